/*
 * Holds one booking as a serializable mutable record with public fields, so an instance can be
 * passed whole wherever Serializable objects are accepted. Times are kept twice, as Date values
 * and as preformatted strings, and nothing here keeps the two in sync.
 * buildJSONObjectForBookingPlane turns the record into a JSONObject with a fixed key set, writing
 * only the string forms of the times and passing each value through a Var helper with a default.
 * toString lists most fields for logging.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import com.bm.sc.util.common.Var;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class ListTicketEntity implements Serializable {


	/**
	 * id_transaksi is a long and is written to JSON as a long under the key id_transaksi.
	 */
	public long id_transaksi;
	public String book_code;
	/**
	 * The Date fields are mutable objects held by reference: the getters return and the setters
	 * store the same instance, so changing a returned Date changes this record.
	 */
	public Date book_expired;
	public Date departure_time;
	public Date arrival_time;
	/**
	 * The _str fields are independent of the Date fields; setting one does not update the other,
	 * and only the _str forms reach the JSON.
	 */
	public String book_expired_str;
	public String departure_time_str;
	public String arrival_time_str;
	public String pax;
	public String pax_name;
	/**
	 * airplaneCode, airplane_name, issued_status and messageDescription are kept here but are not
	 * written by buildJSONObjectForBookingPlane.
	 */
	public String airplaneCode;
	public String airplane_name;
	public String maskapai_code;
	public String train_name;
	public String city_org;
	public String city_dest;
	public String flight_code;
	public String issued_status;
	/**
	 * messageDescription is reached through getMessage_description and setMessage_description.
	 */
	public String messageDescription;
	// TO IDENTIFY TICKET IS /NOT IN PROCESS OF REFUNDING
	public int is_proses_refund;
	// TOTAL INFANT, CHILD & ADULT
	public int count_infant;
	/**
	 * The passenger counts start at 0 and are not checked against pax or each other.
	 */
	public int count_child;
	public int count_adult;
	/**
	 * Both amounts are doubles; no total is computed here from them or from the passenger counts.
	 */
	public double total_discount;
	public double total_nominal;


	@NonNull
	@Override
	public String toString() {
		// toString prints neither is_proses_refund nor messageDescription.
		return "ListTicketEntity{" +
				"arrival_time=" + arrival_time +
				", departure_time=" + departure_time +
				", book_expired=" + book_expired +
				", arrival_time_str='" + arrival_time_str + '\'' +
				", departure_time_str='" + departure_time_str + '\'' +
				", book_expired_str='" + book_expired_str + '\'' +
				", total_nominal=" + total_nominal +
				", id_transaksi=" + id_transaksi +
				", book_code='" + book_code + '\'' +
				", pax='" + pax + '\'' +
				", pax_name='" + pax_name + '\'' +
				", city_org='" + city_org + '\'' +
				", city_dest='" + city_dest + '\'' +
				", airplane_name='" + airplane_name + '\'' +
				", airplaneCode='" + airplaneCode + '\'' +
				", train_name='" + train_name + '\'' +
				", maskapai_code='" + maskapai_code + '\'' +
				", issued_status='" + issued_status + '\'' +
				", flight_code='" + flight_code + '\'' +
				", count_infant=" + count_infant +
				", count_child=" + count_child +
				", count_adult=" + count_adult +
				", total_discount=" + total_discount +
				'}';
	}

	public String getAirplaneCode() {
		return airplaneCode;
	}

	public String getAirplane_name() {
		return airplane_name;
	}

	public Date getArrival_time() {
		return arrival_time;
	}

	public String getArrival_time_str() {
		return arrival_time_str;
	}

	public String getBook_code() {
		return book_code;
	}

	public Date getBook_expired() {
		return book_expired;
	}

	public String getBook_expired_str() {
		return book_expired_str;
	}

	public String getCity_dest() {
		return city_dest;
	}

	public String getCity_org() {
		return city_org;
	}

	public int getCount_adult() {
		return count_adult;
	}

	public int getCount_child() {
		return count_child;
	}

	public int getCount_infant() {
		return count_infant;
	}

	public Date getDeparture_time() {
		return departure_time;
	}

	public String getDeparture_time_str() {
		return departure_time_str;
	}

	public String getFlight_code() {
		return flight_code;
	}

	public long getId_transaksi() {
		return id_transaksi;
	}

	public int getIs_proses_refund() {
		return is_proses_refund;
	}

	public String getIssued_status() {
		return issued_status;
	}

	public String getMaskapai_code() {
		return maskapai_code;
	}

	public String getMessage_description() {
		return messageDescription;
	}

	public String getPax() {
		return pax;
	}

	public String getPax_name() {
		return pax_name;
	}

	public double getTotal_discount() {
		return total_discount;
	}

	public double getTotal_nominal() {
		return total_nominal;
	}

	public String getTrain_name() {
		return train_name;
	}

	public void setAirplaneCode(String airplaneCode) {
		this.airplaneCode = airplaneCode;
	}

	public void setAirplane_name(String airplane_name) {
		this.airplane_name = airplane_name;
	}

	public void setArrival_time(Date arrival_time) {
		this.arrival_time = arrival_time;
	}

	public void setArrival_time_str(String arrival_time_str) {
		this.arrival_time_str = arrival_time_str;
	}

	public void setBook_code(String book_code) {
		this.book_code = book_code;
	}

	public void setBook_expired(Date book_expired) {
		this.book_expired = book_expired;
	}

	public void setBook_expired_str(String book_expired_str) {
		this.book_expired_str = book_expired_str;
	}

	public void setCity_dest(String city_dest) {
		this.city_dest = city_dest;
	}

	public void setCity_org(String city_org) {
		this.city_org = city_org;
	}

	public void setCount_adult(int count_adult) {
		this.count_adult = count_adult;
	}

	public void setCount_child(int count_child) {
		this.count_child = count_child;
	}

	public void setCount_infant(int count_infant) {
		this.count_infant = count_infant;
	}

	public void setDeparture_time(Date departure_time) {
		this.departure_time = departure_time;
	}

	public void setDeparture_time_str(String departure_time_str) {
		this.departure_time_str = departure_time_str;
	}

	public void setFlight_code(String flight_code) {
		this.flight_code = flight_code;
	}

	public void setId_transaksi(long id_transaksi) {
		this.id_transaksi = id_transaksi;
	}

	public void setIs_proses_refund(int is_proses_refund) {
		this.is_proses_refund = is_proses_refund;
	}

	public void setIssued_status(String issued_status) {
		this.issued_status = issued_status;
	}

	public void setMaskapai_code(String maskapai_code) {
		this.maskapai_code = maskapai_code;
	}

	public void setMessage_description(String message_description) {
		this.messageDescription = message_description;
	}

	public void setPax(String pax) {
		this.pax = pax;
	}

	public void setPax_name(String pax_name) {
		this.pax_name = pax_name;
	}

	public void setTotal_discount(double total_discount) {
		this.total_discount = total_discount;
	}

	public void setTotal_nominal(double total_nominal) {
		this.total_nominal = total_nominal;
	}

	public void setTrain_name(String train_name) {
		this.train_name = train_name;
	}

	/**
	 * BUILDER JSON
	 * @return the booking as JSON, or null on a JSON error
	 */
	public JSONObject buildJSONObjectForBookingPlane() {
		// A new JSONObject is built on every call, so the caller can change the result without
		// affecting this record.
		JSONObject json = new JSONObject();
		try {
			// Each put passes the field to a Var helper with a fallback: an empty string for text,
			// 0 for the counts and the id, 0D for the amounts.
			json.put("arrival_time_str", Var.toString(this.arrival_time_str, ""));
			json.put("book_code", Var.toString(this.book_code, ""));
			json.put("book_expired_str", Var.toString(this.book_expired_str, ""));
			json.put("city_dest", Var.toString(this.city_dest, ""));
			json.put("city_org", Var.toString(this.city_org, ""));
			// The counts and id_transaksi are primitives, so they can never be null when handed to
			// Var.toInt and Var.toLong.
			json.put("count_adult", Var.toInt(this.count_adult, 0));
			json.put("count_child", Var.toInt(this.count_child, 0));
			json.put("count_infant", Var.toInt(this.count_infant, 0));
			json.put("departure_time_str", Var.toString(this.departure_time_str, ""));
			json.put("id_transaksi", Var.toLong(this.id_transaksi, 0L));
			json.put("pax", Var.toString(this.pax, ""));
			json.put("pax_name", Var.toString(this.pax_name, ""));
			json.put("total_discount", Var.toDouble(this.total_discount, 0D));
			json.put("total_nominal", Var.toDouble(this.total_nominal, 0D));
			json.put("train_name", Var.toString(this.train_name, ""));
			json.put("maskapai_code", Var.toString(this.maskapai_code, ""));
			json.put("flight_code", Var.toString(this.flight_code, ""));
			// is_proses_refund is an int but goes through Var.toString with an empty-string
			// fallback, unlike the other numbers, which go through numeric helpers; readers of
			// this key must accept it in that form.
			json.put("is_proses_refund", Var.toString(this.is_proses_refund, ""));
			return json;
		} catch (JSONException e) {
			// A JSONException from any put discards the partly filled object before returning.
			e.printStackTrace();
			return null;
		}
	}
}
