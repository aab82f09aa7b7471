/*
 * Describes one flight. The flight number and airline are fixed at construction. The logo defaults
 * to a generic flight icon, and an image URL can be set. Departure and arrival are separate
 * AirplaneRouteEntity objects that are attached later by setters.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;

import com.bm.sc.bebasbayar.R;

public class AirplaneRoute2Entity {

    public final String flightNumber;
    public final String airline;

    /**
     * This icon is kept until setAirline_logo or the Parcel constructor replaces it.
     */
    public int airlineLogo = R.drawable.ic_flight_black_48dp;
    public String drawableUrl;

    public String ariaData;
    public AirplaneRouteEntity departure;
    public AirplaneRouteEntity arrival;

    public AirplaneRoute2Entity(String flightNumber,
                                 String airline) {
        this.flightNumber = flightNumber;
        this.airline = airline;
    }

    /**
     * Reads the flight number, then the airline, then the logo, so the Parcel must hold them in
     * that order. departure, arrival, drawableUrl and ariaData are not read and stay null.
     */
    public AirplaneRoute2Entity(Parcel input) {
        this(input.readString(), input.readString());

        airlineLogo = input.readInt();
    }

    public String getAirline() {
        return airline;
    }

    public int getAirline_logo() {
        return airlineLogo;
    }

    public String getAria_data() {
        return ariaData;
    }

    public AirplaneRouteEntity getArrival() {
        return arrival;
    }

    public AirplaneRouteEntity getDeparture() {
        return departure;
    }

    public String getDrawableUrl() {
        return drawableUrl;
    }

    public String getFlight_number() {
        return flightNumber;
    }

    public void setAirline_logo(int airlineLogo) {
        this.airlineLogo = airlineLogo;
    }

    public void setAria_data(String ariaData) {
        this.ariaData = ariaData;
    }

    public void setArrival(AirplaneRouteEntity arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(AirplaneRouteEntity departure) {
        this.departure = departure;
    }

    public void setDrawableUrl(String drawableUrl) {
        this.drawableUrl = drawableUrl;
    }
}
