/*
 * Carries a footer value string and a terbilang string, each paired with its own boolean flag, and
 * moves all four through a Parcel. writeToParcel, readFromParcel and the Parcel constructor share
 * one fixed order.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportFooterEntity implements Parcelable {
    /**
     * Each string has a paired boolean. Both booleans are false until set, whatever the strings
     * hold.
     */
    public String value;
    public boolean enabled;

    public String terbilang;
    public boolean enableTerbilang;

    public String getTerbilang() {
        return terbilang;
    }

    public void setTerbilang(String terbilang) {
        this.terbilang = terbilang;
    }

    public boolean isEnableTerbilang() {
        return enableTerbilang;
    }

    public void setEnableTerbilang(boolean enableTerbilang) {
        this.enableTerbilang = enableTerbilang;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static final Parcelable.Creator<ReportFooterEntity> CREATOR = new Parcelable.Creator<ReportFooterEntity>() {
        @Override
        public ReportFooterEntity createFromParcel(Parcel source) {
            return new ReportFooterEntity(source);
        }

        @Override
        public ReportFooterEntity[] newArray(int size) {
            return new ReportFooterEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.value = source.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        this.enabled = source.readByte() != 0;
        this.terbilang = source.readString();
        this.enableTerbilang = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is value, enabled, terbilang, enableTerbilang, and both readers must
        // match it exactly or the fields get swapped values.
        parcel.writeString(this.value);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeString(this.terbilang);
        parcel.writeByte(this.enableTerbilang ? (byte) 1 : (byte) 0);
    }

    public ReportFooterEntity() {
    }

    public ReportFooterEntity(Parcel in) {
        this.value = in.readString();
        this.enabled = in.readByte() != 0;
        this.terbilang = in.readString();
        this.enableTerbilang = in.readByte() != 0;
    }
}
