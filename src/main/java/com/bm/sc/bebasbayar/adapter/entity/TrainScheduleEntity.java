/*
 * Holds one train schedule offer: departure and arrival times, class, carriage, seats left,
 * prices, dates and stations, plus booking values such as day, month, year, passenger count,
 * availability, cashback and discount. Setting a departure or arrival HHmm string also derives a
 * Date on the current day. compareTo sorts schedules by those Dates, or by parsing the HHmm
 * strings when a Date is missing. Instances travel by Java serialization or as a Parcel. The
 * Parcel form carries every field except the two derived Dates, so an unparcelled copy sorts
 * through the string path until its time setters run again.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class TrainScheduleEntity implements Serializable, Parcelable, Comparable<TrainScheduleEntity> {

    /**
     * Class codes recognised by getClassName; every other code, CLASS_INVALID included, maps to
     * "Invalid".
     */
    public static final String CLASS_EXECUTIVE = "E";
    public static final String CLASS_BUSSINESS = "B";
    public static final String CLASS_ECONOMY = "K";
    public static final String CLASS_INVALID = "XXX";

    /**
     * Marker annotation with no members and no retention or target given, placed on the kelas
     * accessors to flag that a CLASS_ code is expected; nothing in this class checks it.
     */
    public @interface TrainClass {
    }

    /**
     * Matches the code exactly and case-sensitively: "K" gives "Ekonomi", but "k" falls to
     * "Invalid". A null code throws NullPointerException, as any switch on a null String does.
     */
    public static String getClassName(@TrainClass final String kelas) {

        switch (kelas) {

            case CLASS_EXECUTIVE:
                return "Eksekutif";

            case CLASS_BUSSINESS:
                return "Bisnis";

            case CLASS_ECONOMY:
                return "Ekonomi";

            default:
                return "Invalid";
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, so every slot
     * starts null.
     */
    public static final Creator<TrainScheduleEntity> CREATOR = new Creator<TrainScheduleEntity>() {

        @Override
        public TrainScheduleEntity createFromParcel(Parcel in) {
            return new TrainScheduleEntity(in);
        }

        @Override
        public TrainScheduleEntity[] newArray(int size) {
            return new TrainScheduleEntity[size];
        }
    };

    public static final String TRAIN_ARS_PREFIX = "ARS";

    /**
     * Raw HHmm strings; when no setter has run, compareTo parses this "0000" default because the
     * derived Dates are still null.
     */
    public String departureTime = "0000";
    public String arrivalTime = "0000";

    /**
     * Set only by setDeparture_time and setArrival_time; null otherwise, including after
     * unparcelling.
     */
    public Date estimatedTimeStart;
    public Date estimatedTimeEnd;
    public String kelas;
    public String subkelas; // -> SUB-CLASS
    public String kodeGerbong;
    public int sisaKursi = 0;
    public String namaGerbong;
    public String priceChild;
    public String priceInfant;
    /**
     * The adult price is an int, while the child and infant prices stay Strings, so the Parcel
     * code writes them with writeString, not writeInt.
     */
    public int price;
    public String departureDate;
    public String arrivalDate;
    public String departureStation;
    public String arrivalStation;

    // == FOR STORING VALUE ===============================================
    public int day;
    public int month;
    public int year;
    public int paxNum;
    /**
     * A fresh instance counts as available, with zero cashback.
     */
    public boolean available = true;
    public int cashback = 0;
    public int userDiscount;

    /**
     * Leaves both times at "0000" and both derived Dates null until the time setters are called.
     */
    public TrainScheduleEntity() {

    }

    /**
     * Stores the raw HHmm string and derives estimatedTimeStart on today's date. "0730" splits
     * into "07" and "30", giving 07:30 today. Seconds and milliseconds are set to zero.
     * A string shorter than two characters throws StringIndexOutOfBoundsException, and null
     * throws NullPointerException.
     */
    public void setDeparture_time(String departureTime) {
        this.departureTime = departureTime;

        Calendar calendar = Calendar.getInstance();
        String hours = departureTime.substring(0, 2);
        String minutes = departureTime.substring(2);

        calendar.set(Calendar.HOUR_OF_DAY, Var.toInt(hours, 0));
        calendar.set(Calendar.MINUTE, Var.toInt(minutes, 0));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        this.estimatedTimeStart = calendar.getTime();
    }

    public String getDeparture_time() {
        return departureTime;
    }

    /**
     * Uses the same HHmm split as setDeparture_time but fills estimatedTimeEnd: "1845" gives 18:45
     * today. An arrival earlier than the departure still lands on the same day, so the end Date
     * can come before the start Date.
     */
    public void setArrival_time(String arrivalTime) {
        this.arrivalTime = arrivalTime;

        Calendar calendar = Calendar.getInstance();
        String hours = arrivalTime.substring(0, 2);
        String minutes = arrivalTime.substring(2);

        calendar.set(Calendar.HOUR_OF_DAY, Var.toInt(hours, 0));
        calendar.set(Calendar.MINUTE, Var.toInt(minutes, 0));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        this.estimatedTimeEnd = calendar.getTime();
    }

    public String getArrival_time() {
        return arrivalTime;
    }

    public void setIs_available(boolean isAvailable) {
        this.available = isAvailable;
    }

    public boolean is_available() {
        return available;
    }

    public void setCashback(int cashback) {
        this.cashback = cashback;
    }

    public int getCashback() {
        return cashback;
    }

    @TrainClass
    public String getKelas() {
        return kelas;
    }

    public void setKelas(@TrainClass String kelas) {
        this.kelas = kelas;
    }

    public String getSubkelas() {
        return subkelas;
    }

    public void setSubkelas(String subkelas) {
        this.subkelas = subkelas;
    }

    public String getKode_gerbong() {
        return kodeGerbong;
    }

    public void setKode_gerbong(String kodeGerbong) {
        this.kodeGerbong = kodeGerbong;
    }

    public int getSisa_kursi() {
        return sisaKursi;
    }

    public void setSisa_kursi(int sisaKursi) {
        this.sisaKursi = sisaKursi;
    }

    public String getNama_gerbong() {
        return namaGerbong;
    }

    public void setNama_gerbong(String namaGerbong) {
        this.namaGerbong = namaGerbong;
    }

    public String getPrice_child() {
        return priceChild;
    }

    public void setPrice_child(String priceChild) {
        this.priceChild = priceChild;
    }

    public String getPrice_infant() {
        return priceInfant;
    }

    public void setPrice_infant(String priceInfant) {
        this.priceInfant = priceInfant;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDeparture_date(String date) {
        this.departureDate = date;
    }

    public String getDeparture_date() {
        return this.departureDate;
    }

    public void setArrival_date(String date) {
        this.arrivalDate = date;
    }

    public String getArrival_date() {
        return this.arrivalDate;
    }

    public String getDeparture_station() {
        return departureStation;
    }

    public void setDeparture_station(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getArrival_station() {
        return arrivalStation;
    }

    public void setArrival_station(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonth() {
        return this.month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return this.day;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getYear() {
        return this.year;
    }

    public void setPax_num(int paxNum) {
        this.paxNum = paxNum;
    }

    public int getPax_num() {
        return this.paxNum;
    }

    public void setUserDiscount(int userDiscount) {
        this.userDiscount = userDiscount;
    }

    public int getUserDiscount() {
        return this.userDiscount;
    }

    public Date getEstimated_time_end() {
        return this.estimatedTimeEnd;
    }

    public Date getEstimated_time_start() {
        return this.estimatedTimeStart;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the Parcel layout: the strings, then the ints, then available as one byte
     * (1 or 0). The Parcel constructor reads in exactly this order, so a field that is added,
     * removed or moved must change both methods together; otherwise every later field is read from
     * the wrong slot. The two estimated Dates are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.priceChild);
        dest.writeString(this.priceInfant);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.kelas);
        dest.writeString(this.subkelas);
        dest.writeString(this.kodeGerbong);
        dest.writeString(this.namaGerbong);
        dest.writeString(this.departureDate);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.departureStation);
        dest.writeString(this.arrivalStation);
        dest.writeInt(this.userDiscount);
        dest.writeInt(this.sisaKursi);
        dest.writeInt(this.price);
        dest.writeInt(this.day);
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        dest.writeInt(this.paxNum);
        dest.writeInt(this.cashback);
        dest.writeByte((byte) (available ? 1 : 0));
    }

    /**
     * Reads back in the order writeToParcel used; any non-zero byte restores available as true.
     */
    public TrainScheduleEntity(Parcel in) {
        this.priceChild = in.readString();
        this.priceInfant = in.readString();
        this.departureTime = in.readString();
        this.arrivalTime = in.readString();
        this.kelas = in.readString();
        this.subkelas = in.readString();
        this.kodeGerbong = in.readString();
        this.namaGerbong = in.readString();
        this.departureDate = in.readString();
        this.arrivalDate = in.readString();
        this.departureStation = in.readString();
        this.arrivalStation = in.readString();
        this.userDiscount = in.readInt();
        this.sisaKursi = in.readInt();
        this.price = in.readInt();
        this.day = in.readInt();
        this.month = in.readInt();
        this.year = in.readInt();
        this.paxNum = in.readInt();
        this.cashback = in.readInt();
        this.available = in.readByte() != 0;
    }

    /**
     * Orders by departure time and uses arrival time only to break ties. For example, "0730"
     * against "0915" gives a negative result, so the 07:30 train sorts first; two "0730"
     * departures then compare by their arrival times.
     */
    @Override
    public int compareTo(@NonNull TrainScheduleEntity scheduler) {

        int result = 0;

        // The Date path runs only when both sides hold a Date; if either lacks one, both sides are
        // compared by parsing their HHmm strings with DateTime.parse.
        result = (estimatedTimeStart != null && scheduler.getEstimated_time_start() != null) ?
                estimatedTimeStart.compareTo(scheduler.getEstimated_time_start()) :
                DateTime.parse(departureTime, "HHmm").compareTo(DateTime.parse(scheduler.getDeparture_time(), "HHmm"));


        if (result == 0) {
            result = (estimatedTimeEnd != null && scheduler.getEstimated_time_end() != null) ?
                    estimatedTimeEnd.compareTo(scheduler.getEstimated_time_end()) :
                    DateTime.parse(arrivalTime, "HHmm").compareTo(DateTime.parse(scheduler.getArrival_time(), "HHmm"));
        }

        return result;
    }
}
