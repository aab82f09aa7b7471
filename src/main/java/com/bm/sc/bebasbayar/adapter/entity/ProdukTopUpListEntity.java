/*
 * Holds one entry of a top-up product list with codes, display texts, price, icon sources and
 * flags, and passes it between Android components as a Parcelable or through Java serialization.
 * It has the same shape as ProdukListEntity but carries fewer fields, and its Parcel stream leaves
 * out ariaData and drawable. Equality uses code, name and price, hashing uses only code and name,
 * and sorting follows orderMode. getMap and toString flatten selected fields into maps of text.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bm.sc.util.common.Var;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ProdukTopUpListEntity implements Comparable<ProdukTopUpListEntity>, Serializable, Parcelable {

    /**
     * As in ProdukListEntity, compareTo checks only for BY_PRICE, so any other byte, including
     * BY_NAME, sorts by name.
     */
    public static final byte BY_NAME = 0;
    public static final byte BY_PRICE = 1;
    /**
     * Values meant for state, which starts as STATE_ROW.
     */
    public static final String STATE_HEADER = "state_header";
    public static final String STATE_ROW = "state_row";

    public static final Creator<ProdukTopUpListEntity> CREATOR = new Creator<ProdukTopUpListEntity>() {
        @Override
        public ProdukTopUpListEntity createFromParcel(Parcel parcel) {
            return new ProdukTopUpListEntity(parcel);
        }

        @Override
        public ProdukTopUpListEntity[] newArray(int i) {
            return new ProdukTopUpListEntity[i];
        }
    };
    public String name;
    public String from;
    public String idPel1;
    public String idPel2;
    public String groupProduk;
    public Double price = null;
    public Integer drawableRes = null;
    public Integer drawableResId = null;
    public String code;
    public String subname = null;
    public String nominalUp = null;
    public String nominal = null;
    public String drawableUrl = null;
    public String pricePrefix = "Rp ";
    public String priceSuffix = "";
    public String state = STATE_ROW;
    /**
     * Never parceled, so it is null after unparceling. The copy constructor shares the same
     * instance by reference.
     */
    public Drawable drawable = null;
    public boolean enabled = true;
    public boolean useFraction = true;
    public boolean useChecked;
    public byte orderMode = BY_NAME;
    /**
     * Neither written to the Parcel nor copied by the copy constructor, so both paths leave it
     * null. Only Java serialization of the whole object carries it.
     */
    public Serializable ariaData;

    public ProdukTopUpListEntity() {

    }

    public ProdukTopUpListEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Copies every instance field except ariaData. drawable and the other references are shared,
     * not cloned.
     */
    public ProdukTopUpListEntity(ProdukTopUpListEntity obj) {
        this.code = obj.code;
        this.name = obj.name;
        this.from = obj.from;
        this.idPel1 = obj.idPel1;
        this.idPel2 = obj.idPel2;
        this.groupProduk = obj.groupProduk;
        this.price = obj.price;
        this.drawableRes = obj.drawableRes;
        this.drawableResId = obj.drawableResId;
        this.subname = obj.subname;
        this.nominalUp = obj.nominalUp;
        this.nominal = obj.nominal;
        this.drawableUrl = obj.drawableUrl;
        this.pricePrefix = obj.pricePrefix;
        this.priceSuffix = obj.priceSuffix;
        this.drawable = obj.drawable;
        this.enabled = obj.enabled;
        this.useFraction = obj.useFraction;
        this.useChecked = obj.useChecked;
        this.orderMode = obj.orderMode;
        this.state = obj.state;
    }

    /**
     * Reads in exactly the order writeToParcel writes: twelve strings, three 1/0 boolean bytes,
     * the raw orderMode byte, state, then price, drawableRes and drawableResId as values. Change
     * both sides together.
     */
    public ProdukTopUpListEntity(Parcel in) {
        code = in.readString();
        name = in.readString();
        from = in.readString();
        idPel1 = in.readString();
        idPel2 = in.readString();
        groupProduk = in.readString();
        subname = in.readString();
        nominalUp = in.readString();
        nominal = in.readString();
        drawableUrl = in.readString();
        pricePrefix = in.readString();
        priceSuffix = in.readString();
        enabled = in.readByte() != 0;
        useFraction = in.readByte() != 0;
        useChecked = in.readByte() != 0;
        orderMode = in.readByte();
        state = in.readString();
        // readValue gives back null where writeValue was handed null, so an absent price or
        // resource id stays null rather than becoming 0.
        price = (Double) in.readValue(Double.class.getClassLoader());
        drawableRes = (Integer) in.readValue(Integer.class.getClassLoader());
        drawableResId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Serializable getAria_data() {
        return ariaData;
    }

    public void setAria_data(Serializable ariaData) {
        this.ariaData = ariaData;
    }

    public byte getOrder_mode() {
        return orderMode;
    }

    public void setOrder_mode(byte orderMode) {
        this.orderMode = orderMode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isUseChecked() {
        return useChecked;
    }

    public void setUseChecked(boolean useChecked) {
        this.useChecked = useChecked;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public String getNominalUp() {
        return nominalUp;
    }

    public void setNominalUp(String nominalUp) {
        this.nominalUp = nominalUp;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Same keys as ProdukListEntity.getMap, minus denom, isHeader, produk, time, idGroupProduct,
     * description and is_gangguan. String.valueOf turns a null price or resource id into the text
     * "null". pricePrefix, priceSuffix, useFraction, orderMode, drawable and ariaData are left
     * out.
     */
    public Map getMap() {
        HashMap map = new HashMap<>();
        map.put("code", code);
        map.put("name", name);
        map.put("from", from);
        map.put("idpel1", idPel1);
        map.put("idPel2", idPel2);
        map.put("groupProduk", groupProduk);
        map.put("price", String.valueOf(price));
        map.put("drawable_res", String.valueOf(drawableRes));
        map.put("drawable_resid", String.valueOf(drawableResId));
        map.put("drawable_url", drawableUrl);
        map.put("subname", subname);
        map.put("nominalUp", nominalUp);
        map.put("nominal", nominal);
        map.put("is_enabled", String.valueOf(enabled));
        map.put("isUseChecked", String.valueOf(useChecked));
        map.put("state", state);
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is code, name and price. All other fields are ignored.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProdukTopUpListEntity)) {
            return false;
        }

        // The argument's values pass through Var with "" and 0.0 fallbacks, while this object's
        // code and name go raw into String.equals, which returns false for a null argument. Prices
        // are compared with ==, so 0.0 equals -0.0 and NaN equals nothing.
        ProdukTopUpListEntity objLog = (ProdukTopUpListEntity) obj;
        String c = Var.toString(objLog.getCode(), "");
        String n = Var.toString(objLog.getName(), "");
        double p = Var.toDouble(objLog.getPrice(), 0.0);

        if (c.equals(code) && n.equals(name) && p == Var.toDouble(price, 0.0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Price is left out, so entities that differ only in price share a hash and are told apart
        // by equals. Example: code "A" (65) and name "B" (66) give 31 * 65 + 66 = 2081.
        return 31 * Var.toString(code, "").hashCode() + Var.toString(name, "").hashCode();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getDrawable_res() {
        return drawableRes;
    }

    public void setDrawable_res(Integer drawableRes) {
        this.drawableRes = drawableRes;
    }

    public Integer getDrawable_resid() {
        return drawableResId;
    }

    public void setDrawable_resid(Integer drawableResId) {
        this.drawableResId = drawableResId;
    }

    public String getDrawable_url() {
        return drawableUrl;
    }

    public void setDrawable_url(String drawableUrl) {
        this.drawableUrl = drawableUrl;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getPrice_prefix() {
        return pricePrefix;
    }

    public void setPrice_prefix(String pricePrefix) {
        this.pricePrefix = pricePrefix;
    }

    public String getPrice_suffix() {
        return priceSuffix;
    }

    public void setPrice_suffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }

    public boolean is_enabled() {
        return enabled;
    }

    public void setIs_enabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isUse_fraction() {
        return useFraction;
    }

    public void setUse_fraction(boolean useFraction) {
        this.useFraction = useFraction;
    }

    @Override
    public int compareTo(@NonNull ProdukTopUpListEntity obj) {
        // Only this object's orderMode is read. In price mode, Double.compare orders -0.0 below
        // 0.0 and NaN above every other value.
        if (orderMode == ProdukTopUpListEntity.BY_PRICE) {
            return Double.compare(Var.toDouble(getPrice(), 0.0), Var.toDouble(obj.getPrice(), 0.0));
        }

        // Unlike price mode, names are not passed through Var here, so both names must be non-null
        // or String.compareTo throws NullPointerException. The comparison is case-sensitive by
        // character code.
        return this.getName().compareTo(obj.getName());
    }

    @Override
    @NotNull
    public String toString() {
        // Builds a fresh HashMap and returns its toString, so entries print as {key=value, ...} in
        // HashMap iteration order, not in the order they are put. state, pricePrefix, priceSuffix,
        // useFraction, orderMode, drawable and ariaData do not appear.
        HashMap map = new HashMap<>();
        map.put("code", code);
        map.put("name", name);
        map.put("from", from);
        map.put("idpel1", idPel1);
        map.put("idPel2", idPel2);
        map.put("groupProduk", groupProduk);
        map.put("price", String.valueOf(price));
        map.put("drawable_res", String.valueOf(drawableRes));
        map.put("drawable_url", drawableUrl);
        map.put("drawable_resid", String.valueOf(drawableResId));
        map.put("subname", subname);
        map.put("nominalUp", nominalUp);
        map.put("nominal", nominal);
        map.put("is_enabled", String.valueOf(enabled));
        map.put("isUseChecked", String.valueOf(useChecked));
        return map.toString();
    }

    public String getIdPel1() {
        return idPel1;
    }

    public void setIdPel1(String idPel1) {
        this.idPel1 = idPel1;
    }

    public String getIdPel2() {
        return idPel2;
    }

    public void setIdPel2(String idPel2) {
        this.idPel2 = idPel2;
    }

    public String getGroupProduk() {
        return groupProduk;
    }

    public void setGroupProduk(String groupProduk) {
        this.groupProduk = groupProduk;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in exactly the order the Parcel constructor reads. ariaData and drawable are not
        // written.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(from);
        dest.writeString(idPel1);
        dest.writeString(idPel2);
        dest.writeString(groupProduk);
        dest.writeString(subname);
        dest.writeString(nominalUp);
        dest.writeString(nominal);
        dest.writeString(drawableUrl);
        dest.writeString(pricePrefix);
        dest.writeString(priceSuffix);
        // Booleans go out as 1/0 bytes, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (useFraction ? 1 : 0));
        dest.writeByte((byte) (useChecked ? 1 : 0));
        dest.writeByte(orderMode);
        dest.writeString(state);
        // writeValue stores a type tag with each value, which lets readValue return null for a
        // null price or resource id.
        dest.writeValue(price);
        dest.writeValue(drawableRes);
        dest.writeValue(drawableResId);
    }
}
