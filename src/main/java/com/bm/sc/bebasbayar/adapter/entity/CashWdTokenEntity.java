/*
 * Holds one token record (product name and id, amount, expiry time, token, admin fee, status,
 * phone, keterangan text and image URL), all as strings, and builds a JSONObject from them with
 * snake_case keys. The fields are public and also settable through setters, so buildJSONObject
 * reflects whatever values are set at the moment it is called.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.util.common.Var;

import org.json.JSONException;
import org.json.JSONObject;

public class CashWdTokenEntity {
    public String produk;
    public String idProduk;
    public String nominal;
    public String timeExpired;
    public String token;
    public String nominalAdmin;
    public String status;
    public String phone;
    public String keterangan;
    public String imageUrl;

    /**
     * Every field goes through Var.toString with "" as the fallback argument, including
     * nominal_admin, whereas CashWdProductEntity falls back to "0" there. On JSONException the
     * stack trace is printed and null is returned, so callers must check the result before use.
     * timeExpired and nominal are copied as strings with no parsing.
     */
    public JSONObject buildJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("produk", Var.toString(produk, ""));
            jsonObject.put("id_produk", Var.toString(idProduk, ""));
            jsonObject.put("nominal", Var.toString(nominal, ""));
            jsonObject.put("time_expired", Var.toString(timeExpired, ""));
            jsonObject.put("token", Var.toString(token, ""));
            jsonObject.put("nominal_admin", Var.toString(nominalAdmin, ""));
            jsonObject.put("phone", Var.toString(phone, ""));
            jsonObject.put("keterangan", Var.toString(keterangan, ""));
            jsonObject.put("status", Var.toString(status, ""));
            jsonObject.put("image_url", Var.toString(imageUrl, ""));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getIdProduk() {
        return idProduk;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNominal() {
        return nominal;
    }

    public String getNominalAdmin() {
        return nominalAdmin;
    }

    public String getPhone() {
        return phone;
    }

    public String getProduk() {
        return produk;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeExpired() {
        return timeExpired;
    }

    public String getToken() {
        return token;
    }

    public void setIdProduk(String idProduk) {
        this.idProduk = idProduk;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setNominalAdmin(String nominalAdmin) {
        this.nominalAdmin = nominalAdmin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeExpired(String timeExpired) {
        this.timeExpired = timeExpired;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
