/*
 * Describes one login option as a serializable record of a resId, a title, a subtitle and a
 * trouble flag, built either empty and filled through the setters or all at once through the
 * four-argument constructor. toString prints all four fields.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LoginMethodEntity implements Serializable {

	/**
	 * With the no-argument constructor resId stays 0, the Strings stay null and is_trouble stays
	 * false until set.
	 */
	public int resId;
	public String title;
	public String subtitle;
	public boolean is_trouble;

	@NonNull
	@Override
	public String toString() {
		return "LoginMethodEntity{" +
				"resId=" + resId +
				", title='" + title + '\'' +
				", subtitle='" + subtitle + '\'' +
				", is_trouble=" + is_trouble +
				'}';
	}

	public LoginMethodEntity() {
	}

	public LoginMethodEntity(int resId, String title, String subtitle, boolean is_trouble) {
		this.resId = resId;
		this.title = title;
		this.subtitle = subtitle;
		this.is_trouble = is_trouble;
	}

	public int getResId() {
		return resId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The getter is named isIs_trouble because bean naming puts "is" in front of the field name
	 * is_trouble.
	 */
	public boolean isIs_trouble() {
		return is_trouble;
	}

	public void setIs_trouble(boolean is_trouble) {
		this.is_trouble = is_trouble;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
