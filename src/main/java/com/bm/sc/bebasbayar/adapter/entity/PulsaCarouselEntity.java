/*
 * A plain Serializable record for one carousel entry. It holds the strings tgl, image and idPel
 * together with product fields: namaProduk, kdProduk and the int values nominalUp, harga and
 * cashback.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class PulsaCarouselEntity implements Serializable {

    public String tgl;
    public String image;
    public String idPel;

    /**
     * The int fields are 0 until set, so an absent value cannot be told apart from a real zero.
     */
    public int nominalUp;
    public int harga;
    public String namaProduk;
    public String kdProduk;
    public int cashback;

    @NotNull
    @Override
    public String toString() {
        // Prints only tgl, image and idPel. The product fields are left out, so entries for
        // different products can print the same text.
        return "{" +
                "tgl='" + tgl + '\'' +
                ", image='" + image + '\'' +
                ", idPel='" + idPel + '\'' +
                '}';
    }

    public int getCashback() {
        return cashback;
    }

    public int getHarga() {
        return harga;
    }

    public String getIdPel() {
        return idPel;
    }

    public String getImage() {
        return image;
    }

    public String getKdProduk() {
        return kdProduk;
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public int getNominal_up() {
        return nominalUp;
    }

    public String getTgl() {
        return tgl;
    }

    public void setCashback(int cashback) {
        this.cashback = cashback;
    }

    public void setHarga(int harga) {
        this.harga = harga;
    }

    public void setIdPel(String idPel) {
        this.idPel = idPel;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKdProduk(String kdProduk) {
        this.kdProduk = kdProduk;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
    }

    public void setNominal_up(int nominalUp) {
        this.nominalUp = nominalUp;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
}
