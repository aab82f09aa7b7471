package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A train passenger and the seat held: class, wagon, seat column and number. paxType is "adult"
 * or "infant"; selected marks the passenger whose seat is being changed.
 */
public class TrainPassengerEntity implements Parcelable {
    public String paxId;
    public String paxName;
    public String paxPhone;
    public String trainClass;
    public String wagonNumber;
    public String seatCol;
    public String seatNum;
    public String paxType;
    public boolean selected;

    public TrainPassengerEntity(String paxId, String paxName, String paxPhone, String trainClass, String wagonNumber, String seatCol, String seatNum, String paxType) {
        this.paxId = paxId;
        this.paxName = paxName;
        this.paxPhone = paxPhone;
        this.trainClass = trainClass;
        this.wagonNumber = wagonNumber;
        this.seatCol = seatCol;
        this.seatNum = seatNum;
        this.paxType = paxType;
    }

    public TrainPassengerEntity(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        this.selected = in.readByte() != 0;
    }

    public String getPaxId() {
        return paxId;
    }

    public String getPaxName() {
        return paxName;
    }

    public String getPaxPhone() {
        return paxPhone;
    }

    public String getTrainClass() {
        return trainClass;
    }

    public void setTrainClass(String trainClass) {
        this.trainClass = trainClass;
    }

    public String getWagonNumber() {
        return wagonNumber;
    }

    public void setWagonNumber(String wagonNumber) {
        this.wagonNumber = wagonNumber;
    }

    public String getSeatCol() {
        return seatCol;
    }

    public void setSeatCol(String seatCol) {
        this.seatCol = seatCol;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getPaxType() {
        return paxType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Parcelable.Creator<TrainPassengerEntity> CREATOR = new Parcelable.Creator<TrainPassengerEntity>() {
        @Override
        public TrainPassengerEntity createFromParcel(Parcel source) {
            return new TrainPassengerEntity(source);
        }

        @Override
        public TrainPassengerEntity[] newArray(int size) {
            return new TrainPassengerEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(paxId);
        parcel.writeString(paxName);
        parcel.writeString(paxPhone);
        parcel.writeString(trainClass);
        parcel.writeString(wagonNumber);
        parcel.writeString(seatCol);
        parcel.writeString(seatNum);
        parcel.writeString(paxType);
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
