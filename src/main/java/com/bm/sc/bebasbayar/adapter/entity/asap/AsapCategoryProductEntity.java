/*
 * Holds one product category name with its list of detail products, and can be handled through
 * Java serialization or as an Android Parcelable. writeToParcel writes the name and then the list
 * as a generic value, and the Parcel constructor reads them back in that order. compareTo orders
 * categories by name.
 */
package com.bm.sc.bebasbayar.adapter.entity.asap;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class AsapCategoryProductEntity implements Comparable<AsapCategoryProductEntity>, Serializable, Parcelable {
    public static final Creator<AsapCategoryProductEntity> CREATOR = new Creator() {
        public AsapCategoryProductEntity createFromParcel(Parcel parcel) {
            return new AsapCategoryProductEntity(parcel);
        }

        public AsapCategoryProductEntity[] newArray(int size) {
            return new AsapCategoryProductEntity[size];
        }
    };
    public String produkCategory;
    public ArrayList<AsapDetailProductEntity> listDetailProduct;

    public AsapCategoryProductEntity() {
    }

    /**
     * Reads produkCategory and listDetailProduct back, matching the fields writeToParcel writes.
     */
    @SuppressWarnings("unchecked")
    public AsapCategoryProductEntity(Parcel parcel) {
        this.produkCategory = parcel.readString();
        // Passing the detail class's loader lets readValue rebuild the Parcelable items inside the
        // list; the cast is unchecked.
        this.listDetailProduct = (ArrayList<AsapDetailProductEntity>) parcel.readValue(AsapDetailProductEntity.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.produkCategory);
        parcel.writeValue(this.listDetailProduct);
    }

    public ArrayList<AsapDetailProductEntity> getListDetailProduct() {
        return this.listDetailProduct;
    }

    public void setListDetailProduct(ArrayList<AsapDetailProductEntity> listDetailProduct) {
        this.listDetailProduct = listDetailProduct;
    }

    public String getProdukCategory() {
        return this.produkCategory;
    }

    public void setProdukCategory(String produkCategory) {
        this.produkCategory = produkCategory;
    }

    /**
     * This is a plain String comparison, so ordering is case-sensitive and goes by UTF-16 code
     * unit. A null category on either side throws NullPointerException.
     */
    public int compareTo(AsapCategoryProductEntity other) {
        return this.getProdukCategory().compareTo(other.getProdukCategory());
    }
}
