/*
 * Holds one entry of a points balance (a date, a note, an amount, the balance left after it and a
 * credit/debit flag) and carries it between Android components as a Parcelable. CREATOR rebuilds
 * instances through the Parcel constructor, which must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PointMutationEntity implements Parcelable {

    public static final Creator<PointMutationEntity> CREATOR = new Creator<PointMutationEntity>() {
        @Override
        public PointMutationEntity createFromParcel(Parcel in) {
            return new PointMutationEntity(in);
        }

        @Override
        public PointMutationEntity[] newArray(int size) {
            return new PointMutationEntity[size];
        }
    };

    public String date; //Tanggal
    public boolean credit; //Kredit or Debit
    public String note; //Keterangan
    public int total; //Total
    public int remainingPoints; //Sisa Point

    public PointMutationEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(note);
        dest.writeInt(total);
        dest.writeInt(remainingPoints);
        // credit is declared second but written last, as a 1/0 byte, so the Parcel constructor
        // also reads it last.
        dest.writeByte((byte) (credit ? 1 : 0));
    }

    public PointMutationEntity(Parcel parcel) {
        date = parcel.readString();
        note = parcel.readString();
        total = parcel.readInt();
        remainingPoints = parcel.readInt();
        // Any nonzero byte reads back as true, so the 1 and 0 written above round-trip to true and
        // false.
        credit = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean getIsKredit() {
        return credit;
    }

    public void setKredit(boolean credit) {
        this.credit = credit;
    }

    public String getKeterangan() {
        return note;
    }

    public void setKeterangan(String note) {
        this.note = note;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSisa_poin() {
        return remainingPoints;
    }

    public void setSisa_poin(int remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

}
