/*
 * Holds one inquiry row as a plain mutable record: every field is public, so it can be filled
 * directly or through the setters, and nothing checks or derives one value from another. Each
 * field has a getter and setter, and several of their names keep snake_case forms such as
 * getId_outlet, so bean-style property names differ from the camelCase field names. toString
 * renders every field for logging.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import org.jetbrains.annotations.NotNull;

public class ListInquiryEntity {

	/**
	 * No constructor fills anything, so every String field starts as null and every int field as 0
	 * until it is set.
	 */
	public String id;
	public String idOutlet;
	public String idProduk;
	public String idPel;
	public String createdDate;
	public String isActive;
	public String idPel2;
	public String image;
	public String idTransaksi;
	/**
	 * idProdukName is the field behind getIdProduk and setIdProduk, while idProduk is reached only
	 * through getId_produk and setId_produk; the two hold separate values, so set the one the
	 * reader expects.
	 */
	public String idProdukName;
	public String namaProduk;
	public String billinfo1;
	public String billinfo2;
	public String billinfo3;
	public String billinfo4;
	/**
	 * These flags are held as Strings, not booleans; no parsing happens here, so whatever text the
	 * source supplied is kept as is.
	 */
	public String isPulsaGame;
	public String isPaid;
	/**
	 * Amounts are plain int: no rule such as the total being the sum of the others is enforced
	 * here, and values above Integer.MAX_VALUE (2147483647) cannot be stored.
	 */
	public int nominal;
	public int nominalUp;
	public int nominalAdmin;
	public int nominalTotal;
	public int cashback;
	public String useNominal;

	@NotNull
	@Override
	public String toString() {
		// Labels partly follow snake_case keys (id_outlet) and partly field names, and
		// idProdukName is printed under the label idProduk; a null String field prints as 'null'
		// inside the quotes.
		return "ListInquiryEntity{" +
				"id='" + id + '\'' +
				", id_outlet='" + idOutlet + '\'' +
				", id_produk='" + idProduk + '\'' +
				", id_pel='" + idPel + '\'' +
				", created_date='" + createdDate + '\'' +
				", is_active='" + isActive + '\'' +
				", id_pel2='" + idPel2 + '\'' +
				", image='" + image + '\'' +
				", idTransaksi='" + idTransaksi + '\'' +
				", idProduk='" + idProdukName + '\'' +
				", namaProduk='" + namaProduk + '\'' +
				", billinfo1='" + billinfo1 + '\'' +
				", billinfo2='" + billinfo2 + '\'' +
				", billinfo3='" + billinfo3 + '\'' +
				", billinfo4='" + billinfo4 + '\'' +
				", isPulsaGame='" + isPulsaGame + '\'' +
				", isPaid='" + isPaid + '\'' +
				", nominal=" + nominal +
				", nominalUp=" + nominalUp +
				", nominalAdmin=" + nominalAdmin +
				", nominalTotal=" + nominalTotal +
				", cashback=" +cashback+
				", useNominal='" + useNominal + '\'' +
				'}';
	}


	public String getBillinfo1() {
		return billinfo1;
	}

	public String getBillinfo2() {
		return billinfo2;
	}

	public String getBillinfo3() {
		return billinfo3;
	}

	public String getBillinfo4() {
		return billinfo4;
	}

	public int getCashback() {
		return cashback;
	}

	/**
	 * The accessor names use created_date while the field is createdDate.
	 */
	public String getCreated_date() {
		return createdDate;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns idProdukName, not the idProduk field.
	 */
	public String getIdProduk() {
		return idProdukName;
	}

	public String getIdTransaksi() {
		return idTransaksi;
	}

	public String getId_outlet() {
		return idOutlet;
	}

	public String getId_pel() {
		return idPel;
	}

	public String getId_pel2() {
		return idPel2;
	}

	/**
	 * Returns the idProduk field; compare getIdProduk, which reads idProdukName.
	 */
	public String getId_produk() {
		return idProduk;
	}

	public String getImage() {
		return image;
	}

	public String getIsPaid() {
		return isPaid;
	}

	public String getIsPulsaGame() {
		return isPulsaGame;
	}

	public String getIs_active() {
		return isActive;
	}

	public String getNamaProduk() {
		return namaProduk;
	}

	public int getNominal() {
		return nominal;
	}

	public int getNominalAdmin() {
		return nominalAdmin;
	}

	public int getNominalTotal() {
		return nominalTotal;
	}

	public int getNominalUp() {
		return nominalUp;
	}

	public String getUseNominal() {
		return useNominal;
	}


	public void setBillinfo1(String billinfo1) {
		this.billinfo1 = billinfo1;
	}

	public void setBillinfo2(String billinfo2) {
		this.billinfo2 = billinfo2;
	}

	public void setBillinfo3(String billinfo3) {
		this.billinfo3 = billinfo3;
	}

	public void setBillinfo4(String billinfo4) {
		this.billinfo4 = billinfo4;
	}

	public void setCashback(int cashback) {
		this.cashback = cashback;
	}

	public void setCreated_date(String created_date) {
		this.createdDate = created_date;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Writes idProdukName; use setId_produk to change idProduk.
	 */
	public void setIdProduk(String idProduk) {
		this.idProdukName = idProduk;
	}

	public void setIdTransaksi(String idTransaksi) {
		this.idTransaksi = idTransaksi;
	}

	public void setId_outlet(String id_outlet) {
		this.idOutlet = id_outlet;
	}

	public void setId_pel(String id_pel) {
		this.idPel = id_pel;
	}

	public void setId_pel2(String id_pel2) {
		this.idPel2 = id_pel2;
	}

	public void setId_produk(String id_produk) {
		this.idProduk = id_produk;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}

	public void setIsPulsaGame(String isPulsaGame) {
		this.isPulsaGame = isPulsaGame;
	}

	public void setIs_active(String is_active) {
		this.isActive = is_active;
	}

	public void setNamaProduk(String namaProduk) {
		this.namaProduk = namaProduk;
	}

	public void setNominal(int nominal) {
		this.nominal = nominal;
	}

	public void setNominalAdmin(int nominalAdmin) {
		this.nominalAdmin = nominalAdmin;
	}

	public void setNominalTotal(int nominalTotal) {
		this.nominalTotal = nominalTotal;
	}

	public void setNominalUp(int nominalUp) {
		this.nominalUp = nominalUp;
	}

	public void setUseNominal(String useNominal) {
		this.useNominal = useNominal;
	}

}
