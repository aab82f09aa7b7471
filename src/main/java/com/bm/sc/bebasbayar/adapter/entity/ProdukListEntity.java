/*
 * Describes one entry of a product list, either a row or a header, with identifying codes, display
 * texts, price, icon sources and flags. It moves between Android components as a Parcelable or
 * through Java serialization. Identity and hashing rest on code, name and price alone. Sorting
 * goes by price when orderMode is BY_PRICE and by name otherwise. getMap and toString flatten the
 * fields into text for other code to read, and the Parcel constructor and writeToParcel share one
 * fixed field order that leaves several in-memory fields out.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bm.sc.util.common.Var;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProdukListEntity implements Comparable<ProdukListEntity>, Serializable, Parcelable {

    /**
     * Values for orderMode. compareTo checks only for BY_PRICE, so any other byte, including
     * BY_NAME, sorts by name.
     */
    public static final byte BY_NAME = 0;
    public static final byte BY_PRICE = 1;
    /**
     * Values meant for state, which starts as STATE_ROW. The separate header boolean is not tied
     * to state by anything in this class, so a caller that marks a header row must set both if
     * both are read.
     */
    public static final String STATE_HEADER = "state_header";
    public static final String STATE_ROW = "state_row";

    /**
     * Used by the Android framework to rebuild instances from a Parcel. Each call goes through the
     * Parcel constructor, so unparceled objects get only the fields that writeToParcel writes.
     */
    public static final Creator<ProdukListEntity> CREATOR = new Creator<ProdukListEntity>() {
        @Override
        public ProdukListEntity createFromParcel(Parcel parcel) {
            return new ProdukListEntity(parcel);
        }

        @Override
        public ProdukListEntity[] newArray(int i) {
            return new ProdukListEntity[i];
        }
    };
    public String name;
    public String from;
    public String idPel1;
    public String idPel2;
    public String groupProduk;
    public String produk;
    public String time;
    public String idGroupProduct;
    public String description;
    public Double price = null;
    public Integer drawableRes = null;
    public Integer drawableResId = null;
    public String code;
    public String denom;
    public String subname = null;
    public String nominalUp = null;
    public String nominal = null;
    public String drawableUrl = null;
    /**
     * Default display prefix, including its trailing space, and an empty suffix. Both travel
     * through the Parcel.
     */
    public String pricePrefix = "Rp ";
    public String priceSuffix = "";
    public String state = STATE_ROW;
    /**
     * Held only in memory. writeToParcel never writes it, so it is null after unparceling, and the
     * copy constructor shares the same Drawable instance rather than cloning it.
     */
    public Drawable drawable = null;
    public boolean enabled = true;
    public boolean useFraction = true;
    public boolean useChecked;
    public boolean header;
    /**
     * compareTo reads only the orderMode of the object it is called on, so every element of a list
     * should carry the same mode before sorting.
     */
    public byte orderMode = BY_NAME;
    public String isGangguan;
    /**
     * Like selectorMenu and inputFieldSettings, this is neither written to the Parcel nor copied
     * by the copy constructor, so both paths leave it null.
     */
    public String freeDenomIdProduk;
    public Serializable ariaData;
    public String selectorMenu;
    /**
     * Raw ArrayList. getInputFieldSettings returns it as ArrayList<InputFieldSetting> through an
     * unchecked conversion, so element types are not checked on the way out.
     */
    public ArrayList inputFieldSettings;

    public ProdukListEntity() {

    }

    public ProdukListEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public ProdukListEntity(String code, String from, String drawableUrl, String name) {
        this.code = code;
        this.from = from;
        this.drawableUrl = drawableUrl;
        this.name = name;
    }

    public ProdukListEntity(String code, String name, String drawableUrl) {
        this.code = code;
        this.name = name;
        this.drawableUrl = drawableUrl;
    }

    /**
     * Field-by-field copy. Reference fields such as drawable are shared, not cloned. ariaData,
     * freeDenomIdProduk, selectorMenu and inputFieldSettings are not copied and stay null in the
     * copy.
     */
    public ProdukListEntity(ProdukListEntity obj) {
        this.code = obj.code;
        this.name = obj.name;
        this.from = obj.from;
        this.idPel1 = obj.idPel1;
        this.idPel2 = obj.idPel2;
        this.groupProduk = obj.groupProduk;
        this.price = obj.price;
        this.denom = obj.denom;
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
        this.header = obj.header;
        this.produk = obj.produk;
        this.time = obj.time;
        this.idGroupProduct = obj.idGroupProduct;
        this.description = obj.description;
        this.isGangguan = obj.isGangguan;
    }

    /**
     * Reads in the order writeToParcel writes. Moving any read here misaligns every later field.
     */
    public ProdukListEntity(Parcel in) {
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
        denom = in.readString();
        produk = in.readString();
        time = in.readString();
        enabled = in.readByte() != 0;
        useFraction = in.readByte() != 0;
        useChecked = in.readByte() != 0;
        orderMode = in.readByte();
        state = in.readString();
        header = in.readByte() != 0;
        idGroupProduct = in.readString();
        isGangguan = in.readString();
        description = in.readString();
        // readValue returns null where writeValue was given null, so a missing price or drawable
        // resource id survives the round trip as null instead of 0.
        price = (Double) in.readValue(Double.class.getClassLoader());
        drawableRes = (Integer) in.readValue(Integer.class.getClassLoader());
        drawableResId = (Integer) in.readValue(Integer.class.getClassLoader());
        // drawable, freeDenomIdProduk, selectorMenu and inputFieldSettings are not in the stream
        // and keep their initial null.
        ariaData = in.readSerializable();
    }

    public String getFreeDenomIdProduk() {
        return freeDenomIdProduk;
    }

    public void setFreeDenomIdProduk(String freeDenomIdProduk) {
        this.freeDenomIdProduk = freeDenomIdProduk;
    }

    public String getSelectorMenu() {
        return selectorMenu;
    }

    public void setSelectorMenu(String selectorMenu) {
        this.selectorMenu = selectorMenu;
    }

    public ArrayList<InputFieldSetting> getInputFieldSettings() {
        return inputFieldSettings;
    }

    public void setInputFieldSettings(ArrayList<InputFieldSetting> inputFieldSettings) {
        this.inputFieldSettings = inputFieldSettings;
    }

    public Serializable getAria_data() {
        return ariaData;
    }

    public void setAria_data(Serializable ariaData) {
        this.ariaData = ariaData;
    }


    public String getIs_gangguan() {
        return isGangguan;
    }

    public void setIs_gangguan(String isGangguan) {
        this.isGangguan = isGangguan;
    }

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIdGroupProduct() {
        return idGroupProduct;
    }

    public void setIdGroupProduct(String idGroupProduct) {
        this.idGroupProduct = idGroupProduct;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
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
     * Keys mix styles ("idpel1" in lower case beside "idPel2", "drawable_res", "is_enabled"), and
     * readers must use them exactly. Numbers and booleans are stored as text via String.valueOf,
     * so a null price becomes the string "null" rather than a null value, while null String fields
     * stay null. pricePrefix, priceSuffix, useFraction, orderMode, drawable, ariaData,
     * freeDenomIdProduk, selectorMenu and inputFieldSettings are not included.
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
        map.put("denom", denom);
        map.put("drawable_res", String.valueOf(drawableRes));
        map.put("drawable_resid", String.valueOf(drawableResId));
        map.put("drawable_url", drawableUrl);
        map.put("subname", subname);
        map.put("nominalUp", nominalUp);
        map.put("nominal", nominal);
        map.put("is_enabled", String.valueOf(enabled));
        map.put("isUseChecked", String.valueOf(useChecked));
        map.put("state", state);
        map.put("isHeader", String.valueOf(header));
        map.put("produk", produk);
        map.put("time", time);
        map.put("idGroupProduct", idGroupProduct);
        map.put("description", description);
        map.put("is_gangguan", isGangguan);
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity follows code, name and price only. Every other field, including state and
        // enabled, is ignored.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProdukListEntity)) {
            return false;
        }

        // The argument's code, name and price pass through Var with "" and 0.0 fallbacks, while
        // this object's code and name go raw into String.equals, which returns false for a null
        // argument. Prices are compared with ==, so 0.0 and -0.0 match but NaN never matches
        // itself.
        ProdukListEntity objLog = (ProdukListEntity) obj;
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
        // Uses the same three fields as equals. Example: code "A" (hash 65) and name "" (hash 0)
        // give 31 * 65 + 0 = 2015, and the price term is then mixed in as 2015 * 31 plus its hash.
        int result = Var.toString(code, "").hashCode();
        result = 31 * result + Var.toString(name, "").hashCode();
        // Adding 0.0 turns -0.0 into 0.0, so the two zeros, which equals treats as equal through
        // ==, also get the same hash. Double.hashCode on its own gives them different values.
        result = 31 * result + Double.valueOf(Var.toDouble(price, 0.0) + 0.0).hashCode();
        return result;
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

    public void setName(String name) {
        this.name = name;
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
    public int compareTo(@NonNull ProdukListEntity obj) {
        // In price mode, Double.compare orders -0.0 below 0.0 and NaN above every other value,
        // unlike the == used in equals.
        if (orderMode == ProdukListEntity.BY_PRICE) {
            return Double.compare(Var.toDouble(getPrice(), 0.0), Var.toDouble(obj.getPrice(), 0.0));
        }

        // Name mode uses String.compareTo, which is case-sensitive by character code: "Pulsa" (P =
        // 80) sorts before "pulsa" (p = 112). Entities with the same name but different codes
        // compare as 0 here, although equals says they differ.
        return Var.toString(this.getName(), "").compareTo(Var.toString(obj.getName(), ""));
    }

    @Override
    @NonNull
    public String toString() {
        // Lists every field except inputFieldSettings. String fields are wrapped in quotes even
        // when null, so a null name prints as name='null' and cannot be told apart from the text
        // "null".
        return "ProdukListEntity{" +
                "name='" + name + '\'' +
                ", from='" + from + '\'' +
                ", idPel1='" + idPel1 + '\'' +
                ", idPel2='" + idPel2 + '\'' +
                ", groupProduk='" + groupProduk + '\'' +
                ", produk='" + produk + '\'' +
                ", time='" + time + '\'' +
                ", idGroupProduct='" + idGroupProduct + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", drawable_res=" + drawableRes +
                ", drawable_resid=" + drawableResId +
                ", code='" + code + '\'' +
                ", denom='" + denom + '\'' +
                ", subname='" + subname + '\'' +
                ", nominalUp='" + nominalUp + '\'' +
                ", nominal='" + nominal + '\'' +
                ", drawable_url='" + drawableUrl + '\'' +
                ", price_prefix='" + pricePrefix + '\'' +
                ", price_suffix='" + priceSuffix + '\'' +
                ", state='" + state + '\'' +
                ", drawable=" + drawable +
                ", is_enabled=" + enabled +
                ", use_fraction=" + useFraction +
                ", isUseChecked=" + useChecked +
                ", isHeader=" + header +
                ", order_mode=" + orderMode +
                ", aria_data=" + ariaData +
                ", is_gangguan='" + isGangguan + '\'' +
                ", freeDenomIdProduk='" + freeDenomIdProduk + '\'' +
                ", selectorMenu='" + selectorMenu + '\'' +
                '}';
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

    public String getDenom() {
        return denom;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Mirror of the Parcel constructor. Strings come first, then enabled, useFraction and
     * useChecked as 1/0 bytes, then orderMode, state, header, idGroupProduct, isGangguan,
     * description, price, drawableRes, drawableResId and finally ariaData. Keep both sides in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(denom);
        dest.writeString(produk);
        dest.writeString(time);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (useFraction ? 1 : 0));
        dest.writeByte((byte) (useChecked ? 1 : 0));
        dest.writeByte(orderMode);
        dest.writeString(state);
        dest.writeByte((byte) (header ? 1 : 0));
        dest.writeString(idGroupProduct);
        dest.writeString(isGangguan);
        dest.writeString(description);
        // writeValue stores a type tag with each value, which is what lets readValue hand back
        // null for a null price or resource id.
        dest.writeValue(price);
        dest.writeValue(drawableRes);
        dest.writeValue(drawableResId);
        // ariaData goes through Java serialization, so the object stored there must be
        // serializable all the way down, or this call fails.
        dest.writeSerializable(ariaData);
    }
}
