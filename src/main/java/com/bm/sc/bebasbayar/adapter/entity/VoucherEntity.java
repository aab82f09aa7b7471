/*
 * Carries one voucher's data and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is the entry point the platform calls to rebuild instances. Booleans
 * travel as single bytes and products as a string list, while the remaining members are plain
 * getters and setters over the public fields.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoucherEntity implements Parcelable {
    /**
     * Rebuilds vouchers during unparcelling; newArray only allocates, leaving every slot null.
     */
    public static final Creator<VoucherEntity> CREATOR = new Creator() {
        public VoucherEntity createFromParcel(Parcel parcel) {
            return new VoucherEntity(parcel);
        }

        public VoucherEntity[] newArray(int size) {
            return new VoucherEntity[size];
        }
    };
    public String menuPage;
    public String dateExpired;
    public String code;
    public String caption;
    public String description;
    public String sk;
    public String instruction;
    public int poin;
    public boolean purchased;
    public boolean isPulsa;
    /**
     * This is a raw List, but writeToParcel passes it to writeStringList and the constructor fills
     * it with createStringArrayList, so it must hold only strings.
     */
    public List products;
    public String image;
    public String type;
    public int rated;
    public int rateSubmitted;
    public String number;
    public String kodeVoucher;
    public int rate;

    public VoucherEntity() {
    }

    /**
     * Reads must mirror writeToParcel step for step: ten strings, four ints, the product list, a
     * purchased byte, number, then an isPulsa byte. Swapping or adding a read without the matching
     * write shifts every later field and corrupts the object.
     */
    public VoucherEntity(Parcel parcel) {
        this.caption = parcel.readString();
        this.code = parcel.readString();
        this.image = parcel.readString();
        this.description = parcel.readString();
        this.sk = parcel.readString();
        this.instruction = parcel.readString();
        this.type = parcel.readString();
        this.kodeVoucher = parcel.readString();
        this.dateExpired = parcel.readString();
        this.menuPage = parcel.readString();
        this.poin = parcel.readInt();
        this.rate = parcel.readInt();
        this.rateSubmitted = parcel.readInt();
        this.rated = parcel.readInt();
        this.products = parcel.createStringArrayList();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.purchased = parcel.readByte() != 0;
        this.number = parcel.readString();
        this.isPulsa = parcel.readByte() != 0;
    }

    /**
     * None of the fields is a file descriptor, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor, or it is silently lost on transfer.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.caption);
        parcel.writeString(this.code);
        parcel.writeString(this.image);
        parcel.writeString(this.description);
        parcel.writeString(this.sk);
        parcel.writeString(this.instruction);
        parcel.writeString(this.type);
        parcel.writeString(this.kodeVoucher);
        parcel.writeString(this.dateExpired);
        parcel.writeString(this.menuPage);
        parcel.writeInt(this.poin);
        parcel.writeInt(this.rate);
        parcel.writeInt(this.rateSubmitted);
        parcel.writeInt(this.rated);
        parcel.writeStringList(this.products);
        // purchased travels as byte 1 for true and 0 for false, matching the readByte check in the
        // constructor.
        parcel.writeByte((byte) (this.purchased ? 1 : 0));
        parcel.writeString(this.number);
        parcel.writeByte((byte) (this.isPulsa ? 1 : 0));
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate_expired() {
        return this.dateExpired;
    }

    public void setDate_expired(String dateExpired) {
        this.dateExpired = dateExpired;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInstruction() {
        return this.instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getKode_voucher() {
        return this.kodeVoucher;
    }

    public void setKode_voucher(String kodeVoucher) {
        this.kodeVoucher = kodeVoucher;
    }

    public String getMenu_page() {
        return this.menuPage;
    }

    public void setMenu_page(String menuPage) {
        this.menuPage = menuPage;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPoin() {
        return this.poin;
    }

    public void setPoin(int poin) {
        this.poin = poin;
    }

    /**
     * Returns the list the object holds rather than a copy, so changes made by the caller show up
     * in this voucher.
     */
    public List<String> getProducts() {
        return this.products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public int getRate() {
        return this.rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRateSubmitted() {
        return this.rateSubmitted;
    }

    public void setRateSubmitted(int rateSubmitted) {
        this.rateSubmitted = rateSubmitted;
    }

    public int getRated() {
        return this.rated;
    }

    public void setRated(int rated) {
        this.rated = rated;
    }

    public String getSk() {
        return this.sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPurchased() {
        return this.purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean getIsPulsa() {
        return this.isPulsa;
    }

    public void setIsPulsa(boolean isPulsa) {
        this.isPulsa = isPulsa;
    }
}
