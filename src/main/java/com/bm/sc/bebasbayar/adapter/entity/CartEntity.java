/*
 * Carries one cart line (product, member, image, name, prices, quantity and a source id) and
 * converts it to and from two forms: a JSON string through Mapper, and an Android Parcel. getJson
 * and setJson(HashMap) must use the same keys, and writeToParcel and the Parcel constructor must
 * use the same order, since each pair reads back what the other wrote. The no-argument constructor
 * builds an empty instance for setJson or the setters to fill.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.HashMap;

public class CartEntity implements Parcelable {

    //region[FIELD]
    public String sourceId;
    public String productId;
    public String image;
    public String memberId;
    public String productName;
    public double price;
    public double strikePrice;
    public int qty;
    //endregion

    //region[GETTER]
    public String getImage() {
        return image;
    }

    public String getMemberId() {
        return memberId;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getQty() {
        return qty;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getStrikePrice() {
        return strikePrice;
    }
    //endregion


    //region[SETTER]
    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }
    //endregion

    //region[JSON_SERIALIZER]
    public String getJson() {
        // Numbers go in boxed as Double and Integer. The product name is stored under the key
        // "getProductName", which setJson reads back, so renaming that key on one side only drops
        // the name on a round trip.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("memberId", memberId);
        map.put("image", image);
        map.put("getProductName", productName);
        map.put("price", price);
        map.put("strikePrice", strikePrice);
        map.put("sourceId", sourceId);
        map.put("qty", qty);
        return Mapper.mapToJSON(map).toString();
    }

    /**
     * Parses the string into a map with Mapper.jsonToMap and hands it to the map overload below.
     */
    public void setJson(String content) {
        setJson(Mapper.jsonToMap(content));
    }

    public CartEntity() {
    }

    public void setJson(HashMap<String, Object> data) {
        this.productId = (String) data.get("productId");
        this.memberId = (String) data.get("memberId");
        this.image = (String) data.get("image");
        this.productName = (String) data.get("getProductName");
        this.price = Var.toDouble(data.get("price"), 0);
        this.strikePrice = Var.toDouble(data.get("strikePrice"), 0);
        this.qty = Var.toInt(data.get("qty"), 1);
        this.sourceId = (String) data.get("sourceId");
    }
    //endregion

    //region[PARCELABLE_SERIALIZER]
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order, with sourceId before the two doubles, differs from the field order and
        // is the Parcel layout; the Parcel constructor reads in the same order.
        parcel.writeString(this.productId);
        parcel.writeString(this.memberId);
        parcel.writeString(this.image);
        parcel.writeString(this.productName);
        parcel.writeString(this.sourceId);
        parcel.writeDouble(this.price);
        parcel.writeDouble(this.strikePrice);
        parcel.writeInt(this.qty);
    }

    public CartEntity(Parcel in) {
        this.productId = in.readString();
        this.memberId = in.readString();
        this.image = in.readString();
        this.productName = in.readString();
        this.sourceId = in.readString();
        this.price = in.readDouble();
        this.strikePrice = in.readDouble();
        this.qty = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild CartEntity instances from a Parcel.
     */
    public static final Creator<CartEntity> CREATOR = new Creator<CartEntity>() {
        @Override
        public CartEntity createFromParcel(Parcel in) {
            return new CartEntity(in);
        }

        @Override
        public CartEntity[] newArray(int size) {
            return new CartEntity[size];
        }
    };

    //endregion

}
