/*
 * Holds one train passenger ticket: train name and class, passenger name and age group, seat,
 * wagon and price. Fields are public and start null, except pax_age and price.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.StringDef;

public class KeretaTicketEntity {
    /**
     * Android lint uses this StringDef to flag values other than ADULT or INFANT where PaxAge is
     * declared. Nothing checks it at runtime, and direct writes to the public field bypass it.
     */
    @StringDef({ADULT, INFANT})
    public @interface PaxAge {}

    public final static String
            ADULT = "adult",
            INFANT = "infant";

    public String train_name, train_class, pax_name, seat_num_col, wagon;
    /**
     * Defaults to ADULT, so a new ticket counts as an adult passenger until changed.
     */
    public String pax_age = ADULT;
    public double price;

    public KeretaTicketEntity() {
    }

    public @PaxAge String getPax_age() {
        return pax_age;
    }

    public String getPax_name() {
        return pax_name;
    }

    public double getPrice() {
        return price;
    }

    public String getSeat_num_col() {
        return seat_num_col;
    }

    public String getTrain_class() {
        return train_class;
    }

    public String getTrain_name() {
        return train_name;
    }

    public String getWagon() {
        return wagon;
    }

    public void setPax_age(@PaxAge String pax_age) {
        this.pax_age = pax_age;
    }

    public void setPax_name(String pax_name) {
        this.pax_name = pax_name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSeat_num_col(String seat_num_col) {
        this.seat_num_col = seat_num_col;
    }

    public void setTrain_class(String train_class) {
        this.train_class = train_class;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public void setWagon(String wagon) {
        this.wagon = wagon;
    }
}
