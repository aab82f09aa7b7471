/*
 * Holds one product's strings (id, minimum, maximum and gap amounts, name, image URL and admin
 * fee) and builds a JSONObject from them with snake_case keys.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.util.common.Var;

import org.json.JSONException;
import org.json.JSONObject;

public class CashWdProductEntity {

    public String idProduk;
    public String minNominal;
    public String maxNominal;
    public String gapNominal;
    public String produk;
    public String imageUrl;
    public String nominalAdmin;

    /**
     * Each field passes through Var.toString with "" as the fallback argument, except
     * nominal_admin, which gets "0". If JSONObject.put throws JSONException, the stack trace is
     * printed and the method returns null, so a caller must handle a null result. Amounts stay
     * strings in the JSON; nothing here converts them to numbers.
     */
    public JSONObject buildJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id_produk", Var.toString(idProduk, ""));
            jsonObject.put("min_nominal", Var.toString(minNominal, ""));
            jsonObject.put("max_nominal", Var.toString(maxNominal, ""));
            jsonObject.put("gap_nominal", Var.toString(gapNominal, ""));
            jsonObject.put("produk", Var.toString(produk, ""));
            jsonObject.put("image_url", Var.toString(imageUrl, ""));
            jsonObject.put("nominal_admin", Var.toString(nominalAdmin, "0"));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getGapNominal() {
        return gapNominal;
    }

    public String getIdProduk() {
        return idProduk;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMaxNominal() {
        return maxNominal;
    }

    public String getMinNominal() {
        return minNominal;
    }

    public String getNominalAdmin() {
        return nominalAdmin;
    }

    public String getProduk() {
        return produk;
    }

    public void setGapNominal(String gapNominal) {
        this.gapNominal = gapNominal;
    }

    public void setIdProduk(String idProduk) {
        this.idProduk = idProduk;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxNominal(String maxNominal) {
        this.maxNominal = maxNominal;
    }

    public void setMinNominal(String minNominal) {
        this.minNominal = minNominal;
    }

    public void setNominalAdmin(String nominalAdmin) {
        this.nominalAdmin = nominalAdmin;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }
}
