/*
 * Holds one row of a flight route list. The fixed viewType is one of the VT_ constants. Every text
 * field starts as an empty string, so a row can be shown before all its setters run.
 * calendarFlight stays null until it is set, and the logo falls back to the launcher icon.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.bebasbayar.R;

import java.util.Calendar;

public class AirplaneRouteEntity {

    /**
     * These are the only values the shown code gives to viewType. The value is fixed per instance,
     * so changing a row's kind means creating a new entity.
     */
    public final static int VT_HEADER = 0;
    public final static int VT_DEPART = 1;
    public final static int VT_ARRIVE = 2;
    public final static int VT_VOID = 3;

    public final int viewType;

    /**
     * This is the only reference field that is not initialised. Callers of getCalendarFlight get
     * null until setCalendarFlight runs.
     */
    public Calendar calendarFlight;

    /**
     * The empty-string defaults mean these getters return "" rather than null when unset.
     */
    public String previousRouteLastTime = "";
    public String time = "";
    public String airport = "";
    public String voidInfo = "";
    public String flightNumber = "";
    public String airline = "";

    public int airlineLogo = R.mipmap.ic_launcher;

    public AirplaneRouteEntity(int viewType) {
        this.viewType = viewType;
    }

    public String getAirline() {
        return airline;
    }

    public int getAirline_logo() {
        return airlineLogo;
    }

    public String getAirport() {
        return airport;
    }

    public Calendar getCalendarFlight() {
        return calendarFlight;
    }

    public String getFlight_number() {
        return flightNumber;
    }

    public String getPrevious_route_last_time() {
        return previousRouteLastTime;
    }

    public String getTime() {
        return time;
    }

    public int getView_type() {
        return viewType;
    }

    public String getVoid_info() {
        return voidInfo;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAirline_logo(int airlineLogo) {
        this.airlineLogo = airlineLogo;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setCalendarFlight(Calendar calendarFlight) {
        this.calendarFlight = calendarFlight;
    }

    public void setFlight_number(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setPrevious_route_last_time(String previousRouteLastTime) {
        this.previousRouteLastTime = previousRouteLastTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVoid_info(String voidInfo) {
        this.voidInfo = voidInfo;
    }
}
