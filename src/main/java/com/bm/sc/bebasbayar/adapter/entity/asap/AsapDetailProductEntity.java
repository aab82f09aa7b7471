/*
 * Describes one product inside a category with its group id, group name, product id, name and a
 * tagihan flag. It can travel as an Android Parcelable or through Java serialization. The Parcel
 * constructor reads the four strings and the flag byte in exactly the order writeToParcel writes
 * them.
 */
package com.bm.sc.bebasbayar.adapter.entity.asap;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AsapDetailProductEntity implements Comparable<AsapDetailProductEntity>, Serializable, Parcelable {
    /**
     * The platform calls this when a list of these is read back, such as the one
     * AsapCategoryProductEntity reads with this class's loader.
     */
    public static final Creator<AsapDetailProductEntity> CREATOR = new Creator() {
        public AsapDetailProductEntity createFromParcel(Parcel parcel) {
            return new AsapDetailProductEntity(parcel);
        }

        public AsapDetailProductEntity[] newArray(int size) {
            return new AsapDetailProductEntity[size];
        }
    };
    public String idGroupProduct;
    public String groupProduct;
    public String idProduct;
    public String nameProduct;
    public boolean tagihan;

    public AsapDetailProductEntity() {
    }

    public AsapDetailProductEntity(Parcel parcel) {
        this.idGroupProduct = parcel.readString();
        this.groupProduct = parcel.readString();
        this.idProduct = parcel.readString();
        this.nameProduct = parcel.readString();
        // A nonzero byte means true, matching the 1 or 0 that writeToParcel stores.
        this.tagihan = parcel.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.idGroupProduct);
        parcel.writeString(this.groupProduct);
        parcel.writeString(this.idProduct);
        parcel.writeString(this.nameProduct);
        parcel.writeByte((byte) (this.tagihan ? 1 : 0));
    }

    public String getGroupProduct() {
        return this.groupProduct;
    }

    public void setGroupProduct(String groupProduct) {
        this.groupProduct = groupProduct;
    }

    public String getIdGroupProduct() {
        return this.idGroupProduct;
    }

    public void setIdGroupProduct(String idGroupProduct) {
        this.idGroupProduct = idGroupProduct;
    }

    public String getIdProduct() {
        return this.idProduct;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public String getNameProduct() {
        return this.nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public boolean isTagihan() {
        return this.tagihan;
    }

    public void setTagihan(boolean tagihan) {
        this.tagihan = tagihan;
    }

    /**
     * Every pair compares as equal, so a stable sort such as Collections.sort keeps the existing
     * order of the list.
     */
    public int compareTo(AsapDetailProductEntity other) {
        return 0;
    }
}
