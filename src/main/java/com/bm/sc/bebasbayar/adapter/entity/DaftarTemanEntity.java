/*
 * Carries one entry's outlet, owner, transaction count, total, cycle and level as strings, plus a
 * list of detail rows. It implements Serializable so the whole object can be stored or passed as
 * one value. Fields are public and also reachable through getters and setters, and nothing is
 * validated.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DaftarTemanEntity implements Serializable {
    public String id_outlet,nama_pemilik,notelp_pemilik,jumlah_transaksi,total,cycle,level;

    public DaftarTemanEntity() {
    }

    /**
     * Declared as a raw List. The typed getter and setter expose it as List<DataDetailTransaksi>
     * without checking or copying elements, so the list the caller gives is the one stored.
     */
    public List dataDetailTransaksis;

    @NotNull
    @Override
    public String toString() {
        // Built by concatenation, so unset fields print as the word null and the nested list is
        // rendered by its own toString.
        return "DaftarTemanEntity{" +
                "id_outlet='" + id_outlet + '\'' +
                ", nama_pemilik='" + nama_pemilik + '\'' +
                ", notelp_pemilik='" + notelp_pemilik + '\'' +
                ", jumlah_transaksi='" + jumlah_transaksi + '\'' +
                ", total='" + total + '\'' +
                ", cycle='" + cycle + '\'' +
                ", dataDetailTransaksis=" + dataDetailTransaksis +
                '}';
    }

    public String getCycle() {
        return cycle;
    }

    public List<DataDetailTransaksi> getDataDetailTransaksis() {
        return dataDetailTransaksis;
    }

    public String getId_outlet() {
        return id_outlet;
    }

    public String getJumlah_transaksi() {
        return jumlah_transaksi;
    }

    public String getLevel() {
        return level;
    }

    public String getNama_pemilik() {
        return nama_pemilik;
    }

    public String getNotelp_pemilik() {
        return notelp_pemilik;
    }
    public String getTotal() {
        return total;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDataDetailTransaksis(List<DataDetailTransaksi> dataDetailTransaksis) {
        this.dataDetailTransaksis = dataDetailTransaksis;
    }

    public void setId_outlet(String id_outlet) {
        this.id_outlet = id_outlet;
    }

    public void setJumlah_transaksi(String jumlah_transaksi) {
        this.jumlah_transaksi = jumlah_transaksi;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNama_pemilik(String nama_pemilik) {
        this.nama_pemilik = nama_pemilik;
    }

    public void setNotelp_pemilik(String notelp_pemilik) {
        this.notelp_pemilik = notelp_pemilik;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
