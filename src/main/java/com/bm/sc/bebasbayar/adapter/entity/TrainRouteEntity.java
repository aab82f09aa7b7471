/*
 * A row model for a train route list. viewType fixes the kind of row at construction, while the
 * text fields and the logo stay mutable through public access or setters.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.bebasbayar.R;

/*
* type 0 = info duration
* type 1 = depart
* type 2 = arrive
* type 3 = header schedule
* */
public class TrainRouteEntity {
    /**
     * The constructor stores any int without checking it against these four values.
     */
    public static final int VT_DURATION     = 0;
    public static final int VT_DEPART       = 1;
    public static final int VT_ARRIVE       = 2;
    public static final int VT_HEADER       = 3;


    public final int viewType;

    public String time                 = "";
    public String station_code         = "";
    public String station              = "";
    public String duration_info        = "";
    public String train                = "";
    /**
     * Defaults to the launcher icon until setTrain_logo supplies another drawable; the string
     * fields default to empty strings.
     */
    public int    train_logo           = R.mipmap.ic_launcher;



    /**
     * view_type is final once set, so a row of another kind needs a new instance.
     */
    public TrainRouteEntity(int view_type) {
        this.viewType = view_type;
    }

    public String getDuration_info() {
        return duration_info;
    }

    public String getStation() {
        return station;
    }

    public String getStation_code() {
        return station_code;
    }

    public String getTime() {
        return time;
    }

    public String getTrain() {
        return train;
    }

    public int getTrain_logo() {
        return train_logo;
    }

    public int getView_type() {
        return viewType;
    }

    public void setDuration_info(String duration_info) {
        this.duration_info = duration_info;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setStation_code(String station_code) {
        this.station_code = station_code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    public void setTrain_logo(int train_logo) {
        this.train_logo = train_logo;
    }
}
