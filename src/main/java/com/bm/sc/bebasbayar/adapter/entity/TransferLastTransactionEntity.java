/*
 * Plain Serializable data holder for a past transfer: transaction id, bank code and name, account
 * name and number, transfer type and time. Every field is a String with a snake_case get/set pair
 * that stores the value unchanged.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class TransferLastTransactionEntity implements Serializable {
    public String id_transaksi;
    public String kode_bank;
    public String nama_bank;
    public String nama_rekening;
    /**
     * A String, so any leading zeros in the account number are kept as given.
     */
    public String nomor_rekening;
    public String jenis_transfer;
    public String waktu_transaksi;

    public String getId_transaksi() {
        return id_transaksi;
    }

    public void setId_transaksi(String id_transaksi) {
        this.id_transaksi = id_transaksi;
    }

    public String getKode_bank() {
        return kode_bank;
    }

    public void setKode_bank(String kode_bank) {
        this.kode_bank = kode_bank;
    }

    public String getNama_bank() {
        return nama_bank;
    }

    public void setNama_bank(String nama_bank) {
        this.nama_bank = nama_bank;
    }

    public String getNama_rekening() {
        return nama_rekening;
    }

    public void setNama_rekening(String nama_rekening) {
        this.nama_rekening = nama_rekening;
    }

    public String getNomor_rekening() {
        return nomor_rekening;
    }

    public void setNomor_rekening(String nomor_rekening) {
        this.nomor_rekening = nomor_rekening;
    }

    public String getJenis_transfer() {
        return jenis_transfer;
    }

    public void setJenis_transfer(String jenis_transfer) {
        this.jenis_transfer = jenis_transfer;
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
        // Prints all seven fields, each wrapped in single quotes; a null field prints as null.
        return "TransferLastTransactionEntity{" +
                "id_transaksi='" + id_transaksi + '\'' +
                ", kode_bank='" + kode_bank + '\'' +
                ", nama_bank='" + nama_bank + '\'' +
                ", nama_rekening='" + nama_rekening + '\'' +
                ", nomor_rekening='" + nomor_rekening + '\'' +
                ", jenis_transfer='" + jenis_transfer + '\'' +
                ", waktu_transaksi='" + waktu_transaksi + '\'' +
                '}';
    }
}
