package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One receipt row: a key and a value, each with a colour name ("black", "blue") and a type
 * ("normal", "bold"), and whether a separator follows the row.
 */
public class ReportBodyEntity implements Parcelable {
    public String key;
    public String keyColor;
    public String keyType;
    public String value;
    public String valueColor;
    public String valueType;
    public boolean separator;

    public ReportBodyEntity() {
    }

    public ReportBodyEntity(ReportBodyEntity other) {
        this.key = other.key;
        this.keyColor = other.keyColor;
        this.keyType = other.keyType;
        this.value = other.value;
        this.valueColor = other.valueColor;
        this.valueType = other.valueType;
        this.separator = other.separator;
    }

    public ReportBodyEntity(Parcel in) {
        this.key = in.readString();
        this.keyColor = in.readString();
        this.keyType = in.readString();
        this.value = in.readString();
        this.valueColor = in.readString();
        this.valueType = in.readString();
        this.separator = in.readByte() != 0;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyColor() {
        return keyColor;
    }

    public void setKeyColor(String keyColor) {
        this.keyColor = keyColor;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueColor() {
        return valueColor;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean isSeparator() {
        return separator;
    }

    public void setSeparator(boolean separator) {
        this.separator = separator;
    }

    public static final Parcelable.Creator<ReportBodyEntity> CREATOR = new Parcelable.Creator<ReportBodyEntity>() {
        @Override
        public ReportBodyEntity createFromParcel(Parcel source) {
            return new ReportBodyEntity(source);
        }

        @Override
        public ReportBodyEntity[] newArray(int size) {
            return new ReportBodyEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(keyColor);
        parcel.writeString(keyType);
        parcel.writeString(value);
        parcel.writeString(valueColor);
        parcel.writeString(valueType);
        parcel.writeByte(separator ? (byte) 1 : (byte) 0);
    }
}
