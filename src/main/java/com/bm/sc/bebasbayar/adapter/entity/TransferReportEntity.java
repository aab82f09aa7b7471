/*
 * Plain Serializable data holder for one transfer report record: transaction id, description,
 * amount, product id and name, outlet id, owner name and time. Each setter stores its argument as
 * given, and nothing is checked or derived.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class TransferReportEntity implements Serializable {
    public String id_transaksi;
    public String keterangan;
    /**
     * The only int field; it defaults to 0 when it is never set.
     */
    public int nominal;
    public String id_produk;
    public String produk;
    public String id_outlet;
    public String nama_pemilik;
    public String waktu_transaksi;

    public String getId_transaksi() {
        return id_transaksi;
    }

    public void setId_transaksi(String id_transaksi) {
        this.id_transaksi = id_transaksi;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public int getNominal() {
        return nominal;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public String getId_produk() {
        return id_produk;
    }

    public void setId_produk(String id_produk) {
        this.id_produk = id_produk;
    }

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }

    public String getId_outlet() {
        return id_outlet;
    }

    public void setId_outlet(String id_outlet) {
        this.id_outlet = id_outlet;
    }

    public String getNama_pemilik() {
        return nama_pemilik;
    }

    public void setNama_pemilik(String nama_pemilik) {
        this.nama_pemilik = nama_pemilik;
    }

    public String getWaktu_transaksi() {
        return waktu_transaksi;
    }

    public void setWaktu_transaksi(String waktu_transaksi) {
        this.waktu_transaksi = waktu_transaksi;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints all eight fields; nominal appears without quotes, unlike the string fields, and a
        // null string prints as null.
        return "TransferReportEntity{" +
                "id_transaksi='" + id_transaksi + '\'' +
                ", keterangan='" + keterangan + '\'' +
                ", nominal=" + nominal +
                ", id_produk='" + id_produk + '\'' +
                ", produk='" + produk + '\'' +
                ", id_outlet='" + id_outlet + '\'' +
                ", nama_pemilik='" + nama_pemilik + '\'' +
                ", waktu_transaksi='" + waktu_transaksi + '\'' +
                '}';
    }
}
