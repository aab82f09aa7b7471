/*
 * Carries one transaction record (amounts, one item, merchant, buyer and shipping details) and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read fields in exactly the same order and with the same types,
 * because a Parcel holds no field names. CREATOR is the hook Android uses to call that
 * constructor. Only processId is fixed at construction; every other field is public and also
 * reachable through snake_case accessors. waktuTransaksi and detailStep are not written to the
 * Parcel, so a copy rebuilt from one holds null for both.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class BookHistoryEntity implements Parcelable {

    /**
     * Final, so it is set only by one of the two constructors and has no setter; it is the first
     * value in the Parcel.
     */
    public final int processId;
    public String idReffTransaction;
    public String kodeVoucher;
    public Date waktuTransaksi;
    public int step;
    public int statusEscrow;
    public double totalPembelian;
    public double nominalAdmin;
    public double nominalVoucher;

    public String itemname;
    public String itemcover;
    public String itemNote;
    public double itemPrice;
    public int itemQty;
    public int itemWeight;
    public int itemId;

    public String namaMerchant;
    public String sellerShop;
    public String sellerId;

    public String buyerName;
    public String buyerPhone;
    public String buyerAddress;

    public String expeditionType;
    public String expeditionName;
    public String expeditionCode;
    public String expeditionNoresi;
    /**
     * Boxed Double rather than double so that "no price" can be held as null; the Parcel format
     * marks that case with a leading byte.
     */
    public Double expeditionPrice;

    /**
     * Raw ArrayList with no element type, so callers must cast what they take out of it; it is
     * never written to the Parcel.
     */
    public ArrayList detailStep;

    /**
     * Leaves every field except processId at its default: null for objects and 0 for numbers.
     */
    public BookHistoryEntity(int processId) {
        this.processId = processId;
    }

    /**
     * Unboxes expeditionPrice, so it throws NullPointerException whenever the field is null. That
     * is its state after the int constructor, and after reading a Parcel whose flag byte was 0.
     */
    public double getExpedition_price() {
        return expeditionPrice;
    }

    /**
     * Autoboxes the double, so after this call expeditionPrice is never null.
     */
    public void setExpedition_price(double expeditionPrice) {
        this.expeditionPrice = expeditionPrice;
    }

    /**
     * describe the kinds of special objects contained in this Parcelable's marshaled
     * representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Zero because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the wire format. Adding, removing or reordering a write without
        // the same change in the Parcel constructor shifts every later read onto the wrong bytes.
        dest.writeInt(this.processId);
        dest.writeString(this.idReffTransaction);
        dest.writeString(this.kodeVoucher);
        dest.writeInt(this.step);
        dest.writeInt(this.statusEscrow);
        dest.writeDouble(this.totalPembelian);
        dest.writeDouble(this.nominalAdmin);
        dest.writeDouble(this.nominalVoucher);
        dest.writeString(this.itemname);
        dest.writeString(this.itemcover);
        dest.writeString(this.itemNote);
        dest.writeDouble(this.itemPrice);
        dest.writeInt(this.itemQty);
        dest.writeInt(this.itemWeight);
        dest.writeInt(this.itemId);
        dest.writeString(this.namaMerchant);
        dest.writeString(this.sellerShop);
        dest.writeString(this.sellerId);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerPhone);
        dest.writeString(this.buyerAddress);
        dest.writeString(this.expeditionType);
        dest.writeString(this.expeditionName);
        dest.writeString(this.expeditionCode);
        dest.writeString(this.expeditionNoresi);
        // writeDouble cannot take null, so a flag byte goes first: 0 means absent with no double
        // following, 1 means a double follows. For example, a price of 15000.0 is written as byte
        // 1 then 15000.0, while null is the single byte 0.
        if (this.expeditionPrice==null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.expeditionPrice);
        }
    }

    /**
     * Reads back in the same order writeToParcel wrote; strings written as null come back as null.
     */
    public BookHistoryEntity(Parcel in) {
        this.processId = in.readInt();
        this.idReffTransaction = in.readString();
        this.kodeVoucher = in.readString();
        this.step = in.readInt();
        this.statusEscrow = in.readInt();
        this.totalPembelian = in.readDouble();
        this.nominalAdmin = in.readDouble();
        this.nominalVoucher = in.readDouble();
        this.itemname = in.readString();
        this.itemcover = in.readString();
        this.itemNote = in.readString();
        this.itemPrice = in.readDouble();
        this.itemQty = in.readInt();
        this.itemWeight = in.readInt();
        this.itemId = in.readInt();
        this.namaMerchant = in.readString();
        this.sellerShop = in.readString();
        this.sellerId = in.readString();
        this.buyerName = in.readString();
        this.buyerPhone = in.readString();
        this.buyerAddress = in.readString();
        this.expeditionType = in.readString();
        this.expeditionName = in.readString();
        this.expeditionCode = in.readString();
        this.expeditionNoresi = in.readString();
        // Reads the flag byte first, so the next readDouble happens only when a value was written;
        // any non-zero byte counts as present.
        if (in.readByte() == 0) {
            this.expeditionPrice = null;
        } else {
            this.expeditionPrice = in.readDouble();
        }
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel; without it,
     * unparceling this class fails.
     */
    public static final Creator<BookHistoryEntity> CREATOR = new Creator<BookHistoryEntity>() {
        @Override
        public BookHistoryEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the bytes in writeToParcel
            // order.
            return new BookHistoryEntity(source);
        }

        @Override
        public BookHistoryEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Android to fill when it
            // unparcels an array of these records.
            return new BookHistoryEntity[size];
        }
    };

    public String getBuyer_address() {
        return buyerAddress;
    }

    public String getBuyer_name() {
        return buyerName;
    }

    public String getBuyer_phone() {
        return buyerPhone;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList getDetail_step() {
        return detailStep;
    }

    public String getExpedition_code() {
        return expeditionCode;
    }

    public String getExpedition_name() {
        return expeditionName;
    }

    public String getExpedition_noresi() {
        return expeditionNoresi;
    }

    public String getExpedition_type() {
        return expeditionType;
    }

    public String getId_reff_transaction() {
        return idReffTransaction;
    }

    public int getItem_id() {
        return itemId;
    }

    public String getItem_note() {
        return itemNote;
    }

    public double getItem_price() {
        return itemPrice;
    }

    public int getItem_qty() {
        return itemQty;
    }

    public int getItem_weight() {
        return itemWeight;
    }

    public String getItemcover() {
        return itemcover;
    }

    public String getItemname() {
        return itemname;
    }

    public String getKode_voucher() {
        return kodeVoucher;
    }

    public String getNama_merchant() {
        return namaMerchant;
    }

    public double getNominal_admin() {
        return nominalAdmin;
    }

    public double getNominal_voucher() {
        return nominalVoucher;
    }

    /**
     * The only getter without a matching setter, since processId is final.
     */
    public int getProcess_id() {
        return processId;
    }

    public String getSeller_id() {
        return sellerId;
    }

    public String getSeller_shop() {
        return sellerShop;
    }

    public int getStatus_escrow() {
        return statusEscrow;
    }

    public int getStep() {
        return step;
    }

    public double getTotal_pembelian() {
        return totalPembelian;
    }

    public Date getWaktu_transaksi() {
        return waktuTransaksi;
    }

    public void setBuyer_address(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyer_name(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyer_phone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setDetail_step(ArrayList detailStep) {
        this.detailStep = detailStep;
    }

    public void setExpedition_code(String expeditionCode) {
        this.expeditionCode = expeditionCode;
    }

    public void setExpedition_name(String expeditionName) {
        this.expeditionName = expeditionName;
    }

    public void setExpedition_noresi(String expeditionNoresi) {
        this.expeditionNoresi = expeditionNoresi;
    }

    public void setExpedition_type(String expeditionType) {
        this.expeditionType = expeditionType;
    }

    public void setId_reff_transaction(String idReffTransaction) {
        this.idReffTransaction = idReffTransaction;
    }

    public void setItem_id(int itemId) {
        this.itemId = itemId;
    }

    public void setItem_note(String itemNote) {
        this.itemNote = itemNote;
    }

    public void setItem_price(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItem_qty(int itemQty) {
        this.itemQty = itemQty;
    }

    public void setItem_weight(int itemWeight) {
        this.itemWeight = itemWeight;
    }

    public void setItemcover(String itemcover) {
        this.itemcover = itemcover;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setKode_voucher(String kodeVoucher) {
        this.kodeVoucher = kodeVoucher;
    }

    public void setNama_merchant(String namaMerchant) {
        this.namaMerchant = namaMerchant;
    }

    public void setNominal_admin(double nominalAdmin) {
        this.nominalAdmin = nominalAdmin;
    }

    public void setNominal_voucher(double nominalVoucher) {
        this.nominalVoucher = nominalVoucher;
    }

    public void setSeller_id(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSeller_shop(String sellerShop) {
        this.sellerShop = sellerShop;
    }

    public void setStatus_escrow(int statusEscrow) {
        this.statusEscrow = statusEscrow;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTotal_pembelian(double totalPembelian) {
        this.totalPembelian = totalPembelian;
    }

    public void setWaktu_transaksi(Date waktuTransaksi) {
        this.waktuTransaksi = waktuTransaksi;
    }
}
