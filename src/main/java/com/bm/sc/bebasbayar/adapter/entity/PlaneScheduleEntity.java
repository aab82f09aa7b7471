/*
 * One flight option built from an airline, a flight number string and up to four route strings of
 * semicolon-separated fields. The constructor derives the transit count from the '>'-separated
 * segments of the flight number, the total price from field 3 of each route, and the start and end
 * times from fields 8 and 9. compareTo puts positive prices before non-positive ones, then orders
 * by price, transit count, start time and end time, all ascending. Routes, counts and discount are
 * final; price, cashback, times and the load flag can change after construction.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class PlaneScheduleEntity implements Comparable<PlaneScheduleEntity> {
  public final ProdukListEntity airline;
  public final String flightNumber;
  public final String route0;
  public final String route1;
  public final String route2;
  public final String route3;
  public final int transitCount;
  public final Double discountPercent;
  /**
   * Stays "" when the computed route price sum is not positive, which compareTo then reads as 0.
   */
  public String price = "";
  public String transitSum;
  public String cashback = "0";
  public Date estimatedTimeStart;
  public Date estimatedTimeEnd;
  public boolean neverLoaded = true;

  public PlaneScheduleEntity(ProdukListEntity airline, String flightNumber, String[] routes, Double discountPercent) {
    this.airline = airline;
    this.flightNumber = flightNumber;
    // Each of the four route slots takes routes[i] through Var.getIgnoreBound with "" as fallback,
    // so later isEmpty and split calls run on all four slots.
    this.route0 = Var.getIgnoreBound(routes, 0, "");
    this.route1 = Var.getIgnoreBound(routes, 1, "");
    this.route2 = Var.getIgnoreBound(routes, 2, "");
    this.route3 = Var.getIgnoreBound(routes, 3, "");
    this.discountPercent = discountPercent;

    boolean isTransit = !route1.isEmpty() || !route2.isEmpty() || !route3.isEmpty(); // ada rute lanjutan berarti transit

    // One segment per leg: "GA100>GA200" splits into 2 parts, giving transitCount 1, and a number
    // with no '>' gives 1 part and 0 transits.
    int flightCodeSize = this.flightNumber.split(">").length;
    if (flightCodeSize > 0) {
      transitCount = flightCodeSize - 1;
    }
    else {
      transitCount = (route1.isEmpty()? 0 : 1) + (route2.isEmpty()? 0 : 1) + (route3.isEmpty()? 0 : 1);
    }

    // Example: route0 price field 450000 plus route1 120000 gives 570000, stored as the string
    // "570000"; a sum of 0 leaves price at "".
    int calcPrice = calculatePrice();
    if (calcPrice > 0) setPrice(String.valueOf(calcPrice));

    if (!route0.isEmpty()) {
      String[] route = route0.split(";");
      // Field 8 is read as the departure time and field 9 as the arrival, each defaulting to
      // "00:00".
      String timeStart = Var.getIgnoreBound(route, 8, "00:00");
      String timeEnd = Var.getIgnoreBound(route, 9, "00:00");

      // The end time is overwritten by each later non-empty leg, so the last one wins; with route0
      // and route2 filled, route2's field 9 becomes the arrival time.
      if (isTransit) {
        if (!route1.isEmpty()) {
          route = route1.split(";");
          timeEnd = Var.getIgnoreBound(route, 9, "00:00");
        }

        if (!route2.isEmpty()) {
          route = route2.split(";");
          timeEnd = Var.getIgnoreBound(route, 9, "00:00");
        }

        if (!route3.isEmpty()) {
          route = route3.split(";");
          timeEnd = Var.getIgnoreBound(route, 9, "00:00");
        }
      }

      // Parsed with pattern HH:mm alone, so the Dates carry only the time of day.
      this.estimatedTimeStart = DateTime.parse(timeStart, "HH:mm");
      this.estimatedTimeEnd = DateTime.parse(timeEnd, "HH:mm");
    }
  }

  // sum of the price field (index 3) of every route
  public final int calculatePrice() {
    // Sums field 3 of all four routes, each with "0" as fallback; on NumberFormatException it sums
    // them as doubles and truncates, e.g. 100.5 + 200.7 gives 301. Declared final so the
    // constructor's call cannot reach a subclass override.
    String[] route0arr = route0.split(";");
    String[] route1arr = route1.split(";");
    String[] route2arr = route2.split(";");
    String[] route3arr = route3.split(";");

    int sum = 0;
    try {
      sum = Var.toInt(Var.getIgnoreBound(route0arr, 3, "0"), 0);
      sum += Var.toInt(Var.getIgnoreBound(route1arr, 3, "0"), 0);
      sum += Var.toInt(Var.getIgnoreBound(route2arr, 3, "0"), 0);
      sum += Var.toInt(Var.getIgnoreBound(route3arr, 3, "0"), 0);
    }
    catch (NumberFormatException e) {
      // Force convert to int
      double sumD = Var.toDouble(Var.getIgnoreBound(route0arr, 3, "0"), 0);
      sumD += Var.toDouble(Var.getIgnoreBound(route1arr, 3, "0"), 0);
      sumD += Var.toDouble(Var.getIgnoreBound(route2arr, 3, "0"), 0);
      sumD += Var.toDouble(Var.getIgnoreBound(route3arr, 3, "0"), 0);

      sum = (int) sumD;
    }

    return sum;
  }

  public Double getConfig_diskon_persen() {
    return Var.toDouble(discountPercent, 0d);
  }

  @NotNull
  @Override
  public String toString() {
    // The price line recomputes calculatePrice instead of reading the price field, so it ignores
    // any later setPrice call.
    return "Maskapai: " + airline + "\n" +
        "Nomor Penerbangan: " + flightNumber + "\n" +
        "Rute 0: " + route0 + "\n" +
        "Rute 1: " + route1 + "\n" +
        "Rute 2: " + route2 + "\n" +
        "Rute 3: " + route3 + "\n" +
        "Harga: " + calculatePrice();
  }

  @Override
  public int compareTo(@NonNull PlaneScheduleEntity item) {

    // C1. Harga
    double price = Var.toDouble(getPrice(), 0d);
    double priceB = Var.toDouble(item.getPrice(), 0d);

    // Prices come from the price field with 0d as the parse fallback. A non-positive price sorts
    // after a positive one: 0 against 500000 returns 1. Two non-positive prices fall through to
    // Double.compare.
    if (price <= 0 && priceB > 0) return 1;  // lempar yang harganya 0 paling bawah
    if (price > 0 && priceB <= 0) return -1; // naikkan yang harganya lebih dari 0

    int result = Double.compare(price, priceB); // ascending
    if (result != 0) return result;


    // C2. Transit
    // priority: direct == min transit
    int transitA = getTransitCount();
    int transitB = item.getTransitCount();
    // Same price: fewer transits first, so a direct flight (0) precedes one with 1 transit.
    result = Integer.valueOf(transitA).compareTo(transitB); // ascending
    if (result != 0) return result;

    // C3. Time start

    String[] route0arr = route0.split(";");
    // Route0 fields 8 and 9, used when the estimated times cannot be compared.
    String route0ArrTimeStart = Var.getIgnoreBound(route0arr, 8, "00:00");
    String route0ArrTimeEnd = Var.getIgnoreBound(route0arr, 9, "00:00");

    String[] route0arrB = item.getRoute_0().split(";");
    String route0ArrTimeStartB = Var.getIgnoreBound(route0arrB, 8, "00:00");
    String route0ArrTimeEndB = Var.getIgnoreBound(route0arrB, 9, "00:00");

    // timestampA
    Date timeA;
    // Estimated start times are used only when both sides have one; otherwise both sides are
    // parsed from route0, so the two compared times always come from the same source.
    if (estimatedTimeStart != null && item.getEstimated_time_start() != null) {
      // get estimated time start
      timeA = estimatedTimeStart;
    }
    else {
      timeA = DateTime.parse(route0ArrTimeStart, "HH:mm");
    }

    // timestampB
    Date timeB;
    if (estimatedTimeStart != null && item.getEstimated_time_start() != null) {
      // get estimated time start
      timeB = item.getEstimated_time_start();
    }
    else {
      timeB = DateTime.parse(route0ArrTimeStartB, "HH:mm");
    }

    result = timeA.compareTo(timeB); // ascending
    if (result != 0) return result;

    // C4. Time end
    Date timeA1; // timestampA
    // Same rule for end times. The fallback is route0's field 9, the first leg's arrival, while
    // estimatedTimeEnd holds the last leg's arrival for transit flights.
    if (estimatedTimeEnd != null && item.getEstimated_time_end() != null) {
      // get estimated time end
      timeA1 = estimatedTimeEnd;
    }
    else {
      timeA1 = DateTime.parse(route0ArrTimeEnd, "HH:mm");
    }

    Date timeB1; // timestampB
    if (estimatedTimeEnd != null && item.getEstimated_time_end() != null) {
      // get estimated time end
      timeB1 = item.getEstimated_time_end();
    }
    else {
      timeB1 = DateTime.parse(route0ArrTimeEndB, "HH:mm");
    }

    return timeA1.compareTo(timeB1); // ascending
  }

  public String getCashback() {
    return cashback;
  }

  public Date getEstimated_time_end() {
    return estimatedTimeEnd;
  }

  public Date getEstimated_time_start() {
    return estimatedTimeStart;
  }

  public ProdukListEntity getMaskapai() {
    return airline;
  }

  public String getNo_penerbangan() {
    return flightNumber;
  }

  public String getPrice() {
    return price;
  }

  public String getRoute_0() {
    return route0;
  }

  public String getRoute_1() {
    return route1;
  }

  public String getRoute_2() {
    return route2;
  }

  public String getRoute_3() {
    return route3;
  }

  /**
   * Builds a new array on each call, so changing its elements leaves the entity's route fields as
   * they were.
   */
  public String[] getRoutes() {
    return new String[] {route0, route1, route2, route3};
  }

  public int getTransitCount() {
    return transitCount;
  }

  public String getTransitSum() {
    return transitSum;
  }

  public boolean isNeverLoaded() {
    return neverLoaded;
  }

  /**
   * Derived from transitCount, which is final, so no setter changes the result.
   */
  public boolean isTransit() {
    return transitCount > 0;
  }

  public void setCashback(String cashback) {
    this.cashback = cashback;
  }

  public void setEstimated_time_end(Date estimated_time_end) {
    this.estimatedTimeEnd = estimated_time_end;
  }

  public void setEstimated_time_start(Date estimated_time_start) {
    this.estimatedTimeStart = estimated_time_start;
  }

  /**
   * neverLoaded starts true and changes only through this setter.
   */
  public void setIs_never_loaded(boolean is_never_loaded) {
    this.neverLoaded = is_never_loaded;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setTransit(boolean transit) {
    // do nothing
  }

  public void setTransitSum(String transit_sum) {
    this.transitSum = transit_sum;
  }
}
