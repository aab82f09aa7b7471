/*
 * Plain Serializable holder for one payment result: status, transaction type, customer id, numeric
 * transaction id, date, time and response code. Getter and setter names differ from field names,
 * for example getTanggal and setTanggal work on date and getWaktu and setWaktu on time. Date and
 * time are kept as separate strings and are never parsed here.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

public class PaymentDetailEntity implements Serializable {
	public String status;
	public String transactionType;
	public String customerId;
	/**
	 * An int, so it reads as 0 until setId_transaksi is called.
	 */
	public int transactionId;
	public String date;
	public String time;
	public String responseCode;

	public String getId_pelanggan() {
		return customerId;
	}

	public int getId_transaksi() {
		return transactionId;
	}

	public String getJenis_transaksi() {
		return transactionType;
	}

	public String getResponse_code() {
		return responseCode;
	}

	public String getStatus() {
		return status;
	}

	public String getTanggal() {
		return date;
	}

	public String getWaktu() {
		return time;
	}

	public void setId_pelanggan(String id_pelanggan) {
		this.customerId = id_pelanggan;
	}

	public void setId_transaksi(int id_transaksi) {
		this.transactionId = id_transaksi;
	}

	public void setJenis_transaksi(String jenis_transaksi) {
		this.transactionType = jenis_transaksi;
	}

	public void setResponse_code(String response_code) {
		this.responseCode = response_code;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTanggal(String tanggal) {
		this.date = tanggal;
	}

	public void setWaktu(String waktu) {
		this.time = waktu;
	}
}
