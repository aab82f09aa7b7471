/*
 * Models one dashboard item for a bill or purchase: the product, the customer ids and name, the
 * denomination and bill total as both numbers and text, and several flags. Callers fill it through
 * the setters. buildJSONObjectForAsap then copies the fields into a JSONObject under keys named
 * after the fields. Each value passes through a Var conversion with a default, and the method
 * returns null instead of throwing when a put fails with JSONException.
 */
package com.bm.sc.bebasbayar.adapter.entity.asap;

import com.bm.sc.util.common.Var;

import org.json.JSONException;
import org.json.JSONObject;

public class AsapItemDashboardEntity {
    public String idBillingItems;
    public String idProduk;
    public String namaProduk;
    public String idPelanggan;
    public String idPelanggan2;
    public String namaPelanggan;
    public String nominalUp;
    public String denomText;
    public String totalTagihanText;
    public int denom = 0;
    /**
     * denom and totalTagihan sit beside their Text counterparts, but the class does not keep the
     * number and text in step, so callers must set both.
     */
    public int totalTagihan;
    public boolean tagihan;
    public boolean generate;
    public int type;
    public boolean item;
    /**
     * This is an int, whereas AsapDetailProductEntity keeps its group id as a String, so moving
     * ids between the two needs a conversion.
     */
    public int idGroupProduk;
    public boolean isHome;
    public String image;
    public String periode;
    /**
     * fake has a getter and setter, but buildJSONObjectForAsap leaves it out of the JSON.
     */
    public boolean fake;

    public AsapItemDashboardEntity() {
    }

    public int getDenom() {
        return denom;
    }

    public String getDenomText() {
        return denomText;
    }

    public String getIdBillingItems() {
        return idBillingItems;
    }

    public int getIdGroupProduk() {
        return idGroupProduk;
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public String getIdPelanggan2() {
        return idPelanggan2;
    }

    public String getIdProduk() {
        return idProduk;
    }

    public String getImage() {
        return image;
    }

    public String getNamaPelanggan() {
        return namaPelanggan;
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public String getNominalUp() {
        return nominalUp;
    }

    public String getPeriode() {
        return periode;
    }

    public int getTotalTagihan() {
        return totalTagihan;
    }

    public String getTotalTagihanText() {
        return totalTagihanText;
    }

    public int getType() {
        return type;
    }

    public boolean isFake() {
        return fake;
    }

    public boolean isGenerate() {
        return generate;
    }

    public boolean isHome() {
        return isHome;
    }

    public boolean isItem() {
        return item;
    }

    public boolean isTagihan() {
        return tagihan;
    }

    public void setDenom(int denom) {
        this.denom = denom;
    }

    public void setDenomText(String denomText) {
        this.denomText = denomText;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setGenerate(boolean generate) {
        this.generate = generate;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public void setIdBillingItems(String idBillingItems) {
        this.idBillingItems = idBillingItems;
    }

    public void setIdGroupProduk(int idGroupProduk) {
        this.idGroupProduk = idGroupProduk;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
    }

    public void setIdPelanggan2(String idPelanggan2) {
        this.idPelanggan2 = idPelanggan2;
    }

    public void setIdProduk(String idProduk) {
        this.idProduk = idProduk;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public void setNamaPelanggan(String namaPelanggan) {
        this.namaPelanggan = namaPelanggan;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
    }

    public void setNominalUp(String nominalUp) {
        this.nominalUp = nominalUp;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setTagihan(boolean tagihan) {
        this.tagihan = tagihan;
    }

    public void setTotalTagihan(int totalTagihan) {
        this.totalTagihan = totalTagihan;
    }

    public void setTotalTagihanText(String totalTagihanText) {
        this.totalTagihanText = totalTagihanText;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new JSONObject on each call and reads the fields without changing them. The keys
     * are fixed literals, so renaming a field does not change its key unless it is also edited
     * here.
     */
    public JSONObject buildJSONObjectForAsap() {
        JSONObject jsonResult = new JSONObject();
        try {
            // Text fields go through Var.toString with an empty-string default argument.
            jsonResult.put("idBillingItems", Var.toString(idBillingItems, ""));
            jsonResult.put("idProduk", Var.toString(idProduk, ""));
            jsonResult.put("namaProduk", Var.toString(namaProduk, ""));
            jsonResult.put("idPelanggan", Var.toString(idPelanggan, ""));
            jsonResult.put("idPelanggan2", Var.toString(idPelanggan2, ""));
            jsonResult.put("namaPelanggan", Var.toString(namaPelanggan, ""));
            jsonResult.put("nominalUp", Var.toString(nominalUp, ""));
            // Most int keys use 0 as the default argument, but type uses 1 and item uses true, so
            // those two differ from the rest.
            jsonResult.put("denom", Var.toInt(denom, 0));
            jsonResult.put("denomText", Var.toString(denomText, ""));
            jsonResult.put("totalTagihan", Var.toInt(totalTagihan, 0));
            jsonResult.put("totalTagihanText", Var.toString(totalTagihanText, ""));
            jsonResult.put("tagihan", Var.toBoolean(tagihan, false));
            jsonResult.put("generate", Var.toBoolean(generate, false));
            jsonResult.put("type", Var.toInt(type, 1));
            jsonResult.put("item", Var.toBoolean(item, true));
            jsonResult.put("idGroupProduk", Var.toInt(idGroupProduk, 0));
            // The key is isHome, matching the field name rather than the setHome setter.
            jsonResult.put("isHome", Var.toBoolean(isHome, false));
            jsonResult.put("image", Var.toString(image, ""));
            jsonResult.put("periode", Var.toString(periode, ""));
            return jsonResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
