/*
 * Wraps a single number string in a serializable record that can be built empty or with the value,
 * then read or replaced through its accessor pair.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LoginWhatsappEntity implements Serializable {


	/**
	 * wa_number is null after the no-argument constructor and is stored as given, with no format
	 * check.
	 */
	public String wa_number;


	@NonNull
	@Override
	public String toString() {
		return "LoginWhatsappEntity{" +
				"wa_number='" + wa_number + '\'' +
				'}';
	}

	public LoginWhatsappEntity() {

	}

	public LoginWhatsappEntity(String wa_number) {
		this.wa_number = wa_number;
	}

	public String getWa_number() {
		return wa_number;
	}

	public void setWa_number(String wa_number) {
		this.wa_number = wa_number;
	}
}
