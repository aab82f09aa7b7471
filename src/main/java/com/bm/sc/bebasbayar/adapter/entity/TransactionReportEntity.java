/*
 * Plain data holder for one transaction report record: public snake_case fields with matching
 * get/set pairs, such as getId_transaksi for id_transaksi. It is Serializable, so it can be passed
 * whole between components. No method validates or derives anything; each setter stores its
 * argument as given.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class TransactionReportEntity implements Serializable {
    /**
     * A Date kept next to the waktu_transaksi string; nothing in this class derives one from the
     * other, and toString leaves it out.
     */
    public Date date;
    public String id_transaksi;
    public String reff_id;
    public String waktu_transaksi;
    public String id_produk;
    public String id_group_produk;
    public String produk;
    public String pelanggan;
    public String serial_number;
    /**
     * The only numeric field; it defaults to 0 when it is never set.
     */
    public int nominal;
    public String status;
    /**
     * Held as a String rather than a boolean.
     */
    public String is_enable_cu;
    public String kategori;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getId_transaksi() {
        return id_transaksi;
    }

    public void setId_transaksi(String id_transaksi) {
        this.id_transaksi = id_transaksi;
    }

    public String getReff_id() {
        return reff_id;
    }

    public void setReff_id(String reff_id) {
        this.reff_id = reff_id;
    }

    public String getWaktu_transaksi() {
        return waktu_transaksi;
    }

    public void setWaktu_transaksi(String waktu_transaksi) {
        this.waktu_transaksi = waktu_transaksi;
    }

    public String getId_produk() {
        return id_produk;
    }

    public void setId_produk(String id_produk) {
        this.id_produk = id_produk;
    }

    public String getId_group_produk() {
        return id_group_produk;
    }

    public void setId_group_produk(String id_group_produk) {
        this.id_group_produk = id_group_produk;
    }

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }

    public String getPelanggan() {
        return pelanggan;
    }

    public void setPelanggan(String pelanggan) {
        this.pelanggan = pelanggan;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public int getNominal() {
        return nominal;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_enable_cu() {
        return is_enable_cu;
    }

    public void setIs_enable_cu(String is_enable_cu) {
        this.is_enable_cu = is_enable_cu;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints every field except date, each wrapped in single quotes, nominal included; a null
        // string prints as null inside its quotes.
        return "TransactionReportEntity{" +
                "id_transaksi='" + id_transaksi + '\'' +
                ", reff_id='" + reff_id + '\'' +
                ", waktu_transaksi='" + waktu_transaksi + '\'' +
                ", id_produk='" + id_produk + '\'' +
                ", id_group_produk='" + id_group_produk + '\'' +
                ", produk='" + produk + '\'' +
                ", pelanggan='" + pelanggan + '\'' +
                ", serial_number='" + serial_number + '\'' +
                ", nominal='" + nominal + '\'' +
                ", status='" + status + '\'' +
                ", is_enable_cu='" + is_enable_cu + '\'' +
                ", kategori='" + kategori + '\'' +
                '}';
    }
}
