/*
 * Holds the header of a report: logos, product and billing text, status and totals, optional
 * inquiry discount figures and point figures. It is passed around as a Parcelable and can be
 * duplicated with the copy constructor. writeToParcel, readFromParcel, the Parcel constructor and
 * the copy constructor each handle the same seventeen fields in the same order. A field added to
 * one of them must be added to all four.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportHeadEntity implements Parcelable {
    public String firstLogo;
    public String secondLogo;
    public boolean logoSingle;
    public boolean plnPra;

    public String plnToken;
    public String status;
    /**
     * total and inqTotal are text. inqTotalValue keeps a numeric inquiry total beside inqTotal,
     * and nothing in this class keeps the two in step.
     */
    public String total;
    public String productImage;
    public String productName;
    public String productBilling;

    /**
     * inqDiscountExist and inqDiscount are set separately, and no setter ties the flag to whether
     * the text is present.
     */
    public boolean inqDiscountExist;
    public String inqDiscount;
    public String inqTotal;
    public double inqTotalValue;

    // Empty ("no points") unless set: ReportingMessage.parseHead reads no point figures, and the
    // receipt screens read them as text.
    public String cashbackPoint = "";
    public String usePoint = "";
    public String totalWithPoint = "";

    /**
     * CREATOR rebuilds through the Parcel constructor, so that constructor must keep the same read
     * order as writeToParcel.
     */
    public static final Creator<ReportHeadEntity> CREATOR = new Creator<ReportHeadEntity>() {
        @Override
        public ReportHeadEntity createFromParcel(Parcel source) {
            return new ReportHeadEntity(source);
        }

        @Override
        public ReportHeadEntity[] newArray(int size) {
            return new ReportHeadEntity[size];
        }
    };

    public String getCashbackPoint() {
        return cashbackPoint;
    }

    public void setCashbackPoint(String cashbackPoint) {
        this.cashbackPoint = cashbackPoint;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public String getFirstLogo() {
        return firstLogo;
    }

    public void setFirstLogo(String firstLogo) {
        this.firstLogo = firstLogo;
    }

    public String getSecondLogo() {
        return secondLogo;
    }

    public void setSecondLogo(String secondLogo) {
        this.secondLogo = secondLogo;
    }

    public boolean isLogoSingle() {
        return logoSingle;
    }

    public void setLogoSingle(boolean logoSingle) {
        this.logoSingle = logoSingle;
    }

    public boolean isPlnPra() {
        return plnPra;
    }

    public void setPlnPra(boolean plnPra) {
        this.plnPra = plnPra;
    }

    public String getPlnToken() {
        return plnToken;
    }

    public void setPlnToken(String plnToken) {
        this.plnToken = plnToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBilling() {
        return productBilling;
    }

    public void setProductBilling(String productBilling) {
        this.productBilling = productBilling;
    }

    public boolean isInqDiscountExist() {
        return inqDiscountExist;
    }

    public void setInqDiscountExist(boolean inqDiscountExist) {
        this.inqDiscountExist = inqDiscountExist;
    }

    public String getInqDiscount() {
        return inqDiscount;
    }

    public void setInqDiscount(String inqDiscount) {
        this.inqDiscount = inqDiscount;
    }

    public String getInqTotal() {
        return inqTotal;
    }

    public void setInqTotal(String inqTotal) {
        this.inqTotal = inqTotal;
    }

    public String getTotalWithPoint() {
        return totalWithPoint;
    }

    public void setTotalWithPoint(String totalWithPoint) {
        this.totalWithPoint = totalWithPoint;
    }

    public double getInqTotalValue() {
        return inqTotalValue;
    }

    public void setInqTotalValue(double value) {
        this.inqTotalValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.firstLogo);
        parcel.writeString(this.secondLogo);
        // Each boolean is one byte, 1 or 0, and readers treat any non-zero byte as true.
        parcel.writeByte(this.logoSingle ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.plnPra ? (byte) 1 : (byte) 0);
        parcel.writeString(this.plnToken);
        parcel.writeString(this.status);
        parcel.writeString(this.total);
        parcel.writeString(this.productImage);
        parcel.writeString(this.productName);
        parcel.writeString(this.productBilling);
        parcel.writeByte(this.inqDiscountExist ? (byte) 1 : (byte) 0);
        parcel.writeString(this.inqDiscount);
        parcel.writeString(this.inqTotal);
        // inqTotalValue is written as a double between inqTotal and cashbackPoint. Reading it as
        // any other type would shift every later field.
        parcel.writeDouble(this.inqTotalValue);
        // A point string that was set to null is written as null and reads back as null, not as
        // the empty default.
        parcel.writeString(this.cashbackPoint);
        parcel.writeString(this.usePoint);
        parcel.writeString(this.totalWithPoint);
    }

    /**
     * Reads the same seventeen values as the Parcel constructor, but into an existing instance. It
     * overwrites every field, including the point strings' empty defaults.
     */
    public void readFromParcel(Parcel source) {
        this.firstLogo = source.readString();
        this.secondLogo = source.readString();
        this.logoSingle = source.readByte() != 0;
        this.plnPra = source.readByte() != 0;
        this.plnToken = source.readString();
        this.status = source.readString();
        this.total = source.readString();
        this.productImage = source.readString();
        this.productName = source.readString();
        this.productBilling = source.readString();
        this.inqDiscountExist = source.readByte() != 0;
        this.inqDiscount = source.readString();
        this.inqTotal = source.readString();
        this.inqTotalValue = source.readDouble();
        this.cashbackPoint = source.readString();
        this.usePoint = source.readString();
        this.totalWithPoint = source.readString();
    }

    public ReportHeadEntity() {
    }

    /**
     * Copies all seventeen fields one by one. Every value is a String, boolean or double, so the
     * copy shares no mutable state with the source. A null entity throws NullPointerException on
     * the first read.
     */
    public ReportHeadEntity(ReportHeadEntity entity) {
        this.firstLogo = entity.firstLogo;
        this.secondLogo = entity.secondLogo;
        this.logoSingle = entity.logoSingle;
        this.plnPra = entity.plnPra;
        this.plnToken = entity.plnToken;
        this.status = entity.status;
        this.total = entity.total;
        this.productImage = entity.productImage;
        this.productName = entity.productName;
        this.productBilling = entity.productBilling;
        this.inqDiscountExist = entity.inqDiscountExist;
        this.inqDiscount = entity.inqDiscount;
        this.inqTotal = entity.inqTotal;
        this.inqTotalValue = entity.inqTotalValue;
        this.cashbackPoint = entity.cashbackPoint;
        this.usePoint = entity.usePoint;
        this.totalWithPoint = entity.totalWithPoint;
    }

    /**
     * Field initialisers run before this body, so the point strings read here replace their empty
     * defaults.
     */
    public ReportHeadEntity(Parcel in) {
        this.firstLogo = in.readString();
        this.secondLogo = in.readString();
        this.logoSingle = in.readByte() != 0;
        this.plnPra = in.readByte() != 0;
        this.plnToken = in.readString();
        this.status = in.readString();
        this.total = in.readString();
        this.productImage = in.readString();
        this.productName = in.readString();
        this.productBilling = in.readString();
        this.inqDiscountExist = in.readByte() != 0;
        this.inqDiscount = in.readString();
        this.inqTotal = in.readString();
        this.inqTotalValue = in.readDouble();
        this.cashbackPoint = in.readString();
        this.usePoint = in.readString();
        this.totalWithPoint = in.readString();
    }
}
