/*
 * Holds one tracking event with a status, position, message, name and time. All fields are public
 * and stay null until set.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.util.Date;

public class ExpeditionEntity {
    public String status,posisi,pesan,exp_name;
    /**
     * Kept as a mutable java.util.Date that getWaktu and setWaktu pass through as the same
     * instance, so changing the returned Date also changes this entity.
     */
    public Date waktu;

    public ExpeditionEntity() {
    }

    public String getExp_name() {
        return exp_name;
    }

    public String getPesan() {
        return pesan;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getStatus() {
        return status;
    }

    public Date getWaktu() {
        return waktu;
    }

    public void setExp_name(String exp_name) {
        this.exp_name = exp_name;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWaktu(Date waktu) {
        this.waktu = waktu;
    }
}
