/*
 * Holds one outlet listing as a serializable mutable record: a name, an address, a phone number,
 * an integer jarak and a latitude/longitude pair. No field is checked or derived from another, and
 * toString prints them all for logging.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LoketFastpayEntity implements Serializable {

	/**
	 * jarak is an int, so it holds whole numbers only, and it is not computed from the coordinates
	 * here.
	 */
	public int jarak;
	public String nama_loket;
	public String alamat_loket;
	public String no_hp_loket;
	/**
	 * latitude and longitude default to 0.0, which cannot be told apart from a real point at 0,0,
	 * and their range is not checked.
	 */
	public double latitude;
	public double longitude;

	@NonNull
	@Override
	public String toString() {
		return "LoketFastpayEntity{" +
				"jarak=" + jarak +
				", nama_loket='" + nama_loket + '\'' +
				", alamat_loket='" + alamat_loket + '\'' +
				", no_hp_loket='" + no_hp_loket + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				'}';
	}

	public String getAlamat_loket() {
		return alamat_loket;
	}

	public int getJarak() {
		return jarak;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getNama_loket() {
		return nama_loket;
	}

	public String getNo_hp_loket() {
		return no_hp_loket;
	}

	public void setAlamat_loket(String alamat_loket) {
		this.alamat_loket = alamat_loket;
	}

	public void setJarak(int jarak) {
		this.jarak = jarak;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setNama_loket(String nama_loket) {
		this.nama_loket = nama_loket;
	}

	public void setNo_hp_loket(String no_hp_loket) {
		this.no_hp_loket = no_hp_loket;
	}
}
