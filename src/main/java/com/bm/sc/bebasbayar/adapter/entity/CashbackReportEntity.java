/*
 * Holds one report row of eleven public fields, ten strings and the int nominal, with getters and
 * setters under the same names. Times, dates and the is_transfer flag are kept as plain strings,
 * so no parsing or format check happens here. It implements Serializable without declaring
 * serialVersionUID, so the JVM derives the id from the class shape, and adding, removing or
 * retyping a field stops earlier serialized rows from deserializing.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class CashbackReportEntity implements Serializable {

	public String id_transaksi;
	public String keterangan;
	public int nominal;
	public String id_produk;
	public String produk;
	public String id_outlet;
	public String nama_pemilik;
	public String waktu_transaksi;
	public String is_transfer;
	public String tanggal_transfer;
	public String id_komisi;

	public String getId_komisi() {
		return id_komisi;
	}

	public String getId_transaksi() {
		return id_transaksi;
	}

	public int getNominal() {
		return nominal;
	}

	public String getId_produk() {
		return id_produk;
	}

	public String getProduk() {
		return produk;
	}

	public String getId_outlet() {
		return id_outlet;
	}

	public String getNama_pemilik() {
		return nama_pemilik;
	}

	public String getWaktu_transaksi() {
		return waktu_transaksi;
	}

	public String getKeterangan() {
		return keterangan;
	}

	public String getIs_transfer() {
		return is_transfer;
	}

	public String getTanggal_transfer() {
		return tanggal_transfer;
	}


	public void setId_komisi(String id_komisi) {
		this.id_komisi = id_komisi;
	}

	public void setNominal(int nominal) {
		this.nominal = nominal;
	}

	public void setId_produk(String id_produk) {
		this.id_produk = id_produk;
	}

	public void setProduk(String produk) {
		this.produk = produk;
	}

	public void setId_outlet(String id_outlet) {
		this.id_outlet = id_outlet;
	}

	public void setNama_pemilik(String nama_pemilik) {
		this.nama_pemilik = nama_pemilik;
	}

	public void setWaktu_transaksi(String waktu_transaksi) {
		this.waktu_transaksi = waktu_transaksi;
	}

	public void setKeterangan(String keterangan) {
		this.keterangan = keterangan;
	}

	public void setIs_transfer(String is_transfer) {
		this.is_transfer = is_transfer;
	}

	public void setTanggal_transfer(String tanggal_transfer) {
		this.tanggal_transfer = tanggal_transfer;
	}

	public void setId_transaksi(String id_transaksi) {
		this.id_transaksi = id_transaksi;
	}

	@NotNull
	@Override
	public String toString() {
		return "CashbackReportEntity{" +
				"id_transaksi='" + id_transaksi + '\'' +
				", keterangan='" + keterangan + '\'' +
				", nominal='" + nominal + '\'' +
				", id_produk='" + id_produk + '\'' +
				", produk='" + produk + '\'' +
				", id_outlet='" + id_outlet + '\'' +
				", nama_pemilik='" + nama_pemilik + '\'' +
				", waktu_transaksi='" + waktu_transaksi + '\'' +
				'}';
	}
}
