/*
 * A Parcelable record of one saved number entry, with product, group, outlet and image details and
 * three boolean flags, so instances can pass between Android components in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must list the ten fields in the same order and types,
 * because a Parcel is read back by position. CREATOR hands that constructor to the framework.
 * Equality and hashing use id alone, so entries that differ only in other fields count as the same
 * element in sets and lists.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfNumberEntity implements Parcelable {

    /**
     * String fields start as empty strings and id starts at 0, so two newly built entities are
     * equal until an id is assigned.
     */
    public int id = 0;
    public String idProduk = "";
    public String idGroupProduk = "";
    public String idOutlet = "";
    public String idPel = "";
    public String imgUrl = "";
    public String namaProduk = "";
    public boolean pulsa = false;
    public boolean delete = false;
    public boolean edit = false;

    public static final Creator<SelfNumberEntity> CREATOR = new Creator<SelfNumberEntity>() {
        @Override
        public SelfNumberEntity createFromParcel(Parcel in) {
            return new SelfNumberEntity(in);
        }

        @Override
        public SelfNumberEntity[] newArray(int size) {
            return new SelfNumberEntity[size];
        }
    };

    public SelfNumberEntity() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SelfNumberEntity) {
            SelfNumberEntity entity = (SelfNumberEntity) obj;
            return id == entity.id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a write here needs the same change in the Parcel
        // constructor, or later fields are read from the wrong positions.
        dest.writeInt(this.id);
        dest.writeString(this.idProduk);
        dest.writeString(this.idGroupProduk);
        dest.writeString(this.idOutlet);
        dest.writeString(this.idPel);
        dest.writeString(this.imgUrl);
        dest.writeString(this.namaProduk);
        // Booleans are packed as one byte each, 1 or 0; the constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (this.pulsa ? 1 : 0));
        dest.writeByte((byte) (this.delete ? 1: 0));
        dest.writeByte((byte) (this.edit ? 1 : 0));
    }


    public SelfNumberEntity(Parcel in) {
        this.id = in.readInt();
        // readString returns null when null was written, so a field set to null stays null after
        // the round trip instead of going back to its empty-string default.
        this.idProduk = in.readString();
        this.idGroupProduk = in.readString();
        this.idOutlet = in.readString();
        this.idPel = in.readString();
        this.imgUrl = in.readString();
        this.namaProduk = in.readString();
        this.pulsa = in.readByte() != 0;
        this.delete = in.readByte() != 0;
        this.edit = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getIdGroupProduk() {
        return idGroupProduk;
    }

    public String getIdOutlet() {
        return idOutlet;
    }

    public String getIdPel() {
        return idPel;
    }

    public String getIdProduk() {
        return idProduk;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public boolean isPulsa() {
        return pulsa;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdGroupProduk(String idGroupProduk) {
        this.idGroupProduk = idGroupProduk;
    }

    public void setIdOutlet(String idOutlet) {
        this.idOutlet = idOutlet;
    }

    public void setIdPel(String idPel) {
        this.idPel = idPel;
    }

    public void setIdProduk(String idProduk) {
        this.idProduk = idProduk;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
    }

    public void setPulsa(boolean pulsa) {
        this.pulsa = pulsa;
    }

    public boolean isDelete() {

        return delete;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
