/*
 * Carries coin-related data as one flat Serializable object, with amounts and counts as ints and
 * identifiers, dates, labels and text as strings. All fields are public and start at 0 or null.
 * Their getters and setters do no validation or computation, so each value is exactly what was
 * last assigned. toString reports only the redeem and result fields and the two koin counts.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class KoinEntity implements Serializable {
    /**
     * Counts and prices are int, so they cannot exceed Integer.MAX_VALUE and hold no fractional
     * amounts.
     */
    public int redeem_amount, result_amount, koinBlack, koinBlue, nominal, hargaPerKoin, hargaKoin, jumlahKoin;
    /**
     * tipe_koin and type_koin are two independent fields with their own accessors. Setting one
     * never updates the other, and toString prints only tipe_koin.
     */
    public String id_outlet, id_pembeli, id_transaksi, id_penjual, tanggal, nama_pemilik, redeem_code, result_label, tipe_koin, result_type, promotion_text, image, type_koin;

    public KoinEntity() {
    }

    @NotNull
    @Override
    public String toString() {
        // Covers redeem_code, result_label, tipe_koin, redeem_amount, result_type, result_amount
        // and both koin counts. Ids, prices, dates, image and promotion text are left out, so two
        // differing entities can print the same text.
        return "KoinEntity{" +
                "redeem_code='" + redeem_code + '\'' +
                ", result_label='" + result_label + '\'' +
                ", tipe_koin='" + tipe_koin + '\'' +
                ", redeem_amount=" + redeem_amount +
                ", result_type='" + result_type + '\'' +
                ", result_amount=" + result_amount +
                ", koinBlack=" + koinBlack +
                ", koinBlue=" + koinBlue +
                '}';
    }

    /**
     * hargaKoin is a separate field from hargaPerKoin, and neither is derived from the other or
     * from jumlahKoin.
     */
    public int getHargaKoin() {
        return hargaKoin;
    }

    /**
     * The accessor spelling differs from the field: harga_per_koin here against hargaPerKoin.
     * Bean-style property mapping therefore sees harga_per_koin, while field-based mapping sees
     * hargaPerKoin.
     */
    public int getHarga_per_koin() {
        return hargaPerKoin;
    }

    /**
     * Same split as the price accessors: the property is jumlah_koin while the field is
     * jumlahKoin.
     */
    public int getJumlah_koin() {
        return jumlahKoin;
    }

    public int getKoinBlack() {
        return koinBlack;
    }

    public int getKoinBlue() {
        return koinBlue;
    }

    public String getId_outlet() {
        return id_outlet;
    }

    public String getId_pembeli() {
        return id_pembeli;
    }

    public String getId_transaksi() {
        return id_transaksi;
    }

    public String getId_penjual() {
        return id_penjual;
    }

    public String getImage() {
        return image;
    }

    public String getNama_pemilik() {
        return nama_pemilik;
    }

    public String getPromotion_text() {
        return promotion_text;
    }

    public String getTipe_koin() {
        return tipe_koin;
    }

    public String getType_koin() {
        return type_koin;
    }

    public int getRedeem_amount() {
        return redeem_amount;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public int getResult_amount() {
        return result_amount;
    }

    public String getResult_label() {
        return result_label;
    }

    public String getResult_type() {
        return result_type;
    }

    /**
     * nominal is set only through setNominal or the field and is never computed from koin counts
     * or prices.
     */
    public int getNominal() {
        return nominal;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setHargaKoin(int hargaKoin) {
        this.hargaKoin = hargaKoin;
    }

    public void setHarga_per_koin(int harga_per_koin) {
        this.hargaPerKoin = harga_per_koin;
    }

    public void setJumlah_koin(int jumlah_koin) {
        this.jumlahKoin = jumlah_koin;
    }

    public void setKoinBlack(int koinBlack) {
        this.koinBlack = koinBlack;
    }

    public void setKoinBlue(int koinBlue) {
        this.koinBlue = koinBlue;
    }

    public void setId_outlet(String id_outlet) {
        this.id_outlet = id_outlet;
    }

    public void setId_pembeli(String id_pembeli) {
        this.id_pembeli = id_pembeli;
    }

    public void setId_transaksi(String id_transaksi) {
        this.id_transaksi = id_transaksi;
    }

    public void setId_penjual(String id_penjual) {
        this.id_penjual = id_penjual;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNama_pemilik(String nama_pemilik) {
        this.nama_pemilik = nama_pemilik;
    }

    public void setPromotion_text(String promotion_text) {
        this.promotion_text = promotion_text;
    }

    public void setTipe_koin(String tipe_koin) {
        this.tipe_koin = tipe_koin;
    }

    public void setType_koin(String type_koin) {
        this.type_koin = type_koin;
    }

    public void setRedeem_amount(int redeem_amount) {
        this.redeem_amount = redeem_amount;
    }

    public void setRedeem_code(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public void setResult_amount(int result_amount) {
        this.result_amount = result_amount;
    }

    public void setResult_label(String result_label) {
        this.result_label = result_label;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
