/*
 * Holds the booking result of a train ticket and converts it to and from a JSON string. toJSON
 * copies the fields into a map under the *_TAG keys and lets Mapper build the JSONObject. fromJSON
 * parses such a string back through Mapper and requires most of those keys to be present. The copy
 * constructor starts a new holder from another holder's reference id and a subset of its fields.
 */
package com.bm.sc.bebasbayar.adapter.holder;

import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainBookDataHolder {

    public static String toJSON(TrainBookDataHolder data) {

        Map<String, Object> map = new HashMap<>();

        map.put(REFF_TAG, data.getReff_id());
        map.put(ADMIN_TAG, data.getAdmin());
        map.put(DESC_TAG, data.getDescription());
        map.put(DATA_TAG, data.getAdditional_data());
        map.put(CASHBACK_TAG, data.getCashback());
        // The paid flag is stored as the string "1" or "0", and fromJSON compares it back against
        // "1".
        map.put(PAID_TAG, data.isPaid() ? "1" : "0");
        map.put(ETIKET_TAG, data.getEtiket());
        map.put(TRX_DATE_TAG, data.getTransaction_date());

        JSONObject json = Mapper.mapToJSON(map);

        return json.toString();

    }

    /**
     * Reference id, admin, cashback, paid, etiket and transaction date must be present, or
     * Objects.requireNonNull throws NullPointerException. An absent description becomes null. The
     * data entry is cast to ArrayList, so a value of another type throws ClassCastException and an
     * absent one leaves the list null.
     */
    public static TrainBookDataHolder fromJSON(String raw) throws JSONException, NullPointerException, ClassCastException {

        Map json = Mapper.jsonToMap(new JSONObject(raw));

        TrainBookDataHolder data = new TrainBookDataHolder(Objects.requireNonNull(json.get(REFF_TAG)).toString());

        data.setAdmin(Objects.requireNonNull(json.get(ADMIN_TAG)).toString());

        final Object description = json.get(DESC_TAG);
        data.setDescription(description != null ? description.toString() : null);

        data.setAdditional_data((ArrayList) json.get(DATA_TAG));
        data.setCashback(Objects.requireNonNull(json.get(CASHBACK_TAG)).toString());
        data.setPaid(Objects.requireNonNull(json.get(PAID_TAG)).toString().equals("1"));
        data.setEtiket(Objects.requireNonNull(json.get(ETIKET_TAG)).toString());
        data.setTransaction_date(Objects.requireNonNull(json.get(TRX_DATE_TAG)).toString());

        return data;

    }

    /**
     * These keys are the field names in the stored JSON, so renaming one makes earlier strings
     * unreadable by fromJSON.
     */
    public static final String ADMIN_TAG = "admin:tag",
            CASHBACK_TAG = "cashback:tag",
            DATA_TAG = "data:tag",
            DESC_TAG = "desc:tag",
            ETIKET_TAG = "tag:etiket",
            PAID_TAG = "paid:tag",
            REFF_TAG = "reff:tag",
            TRX_DATE_TAG = "trx:date";

    public ArrayList<String> additionalData;

    public String admin, cashback, description;

    /**
     * etiket starts as an empty string and paid as false, so a holder built from only a reference
     * id already has these two values.
     */
    public String etiket = "";

    /**
     * The only final field; each constructor sets it once, and the copy constructor takes it from
     * the source.
     */
    public final String reffId;

    public boolean paid = false;

    public String transactionDate;

    public TrainBookDataHolder(String reffId) {

        this.reffId = reffId;

    }

    public TrainBookDataHolder(TrainBookDataHolder source) {

        this(source.getReff_id());

        this.setAdmin(source.getAdmin());
        this.setDescription(source.getDescription());
        // The copy receives the same list instance, so a change made to the list through one
        // holder shows in the other.
        this.setAdditional_data(source.getAdditional_data());
        this.setTransaction_date(source.getTransaction_date());

    }

    public ArrayList<String> getAdditional_data() {
        return additionalData;
    }

    public String getAdmin() {
        return admin;
    }

    public String getCashback() {
        return cashback;
    }

    public String getDescription() {
        return description;
    }

    public String getEtiket() {
        return etiket;
    }

    public String getReff_id() {
        return reffId;
    }

    public String getTransaction_date() {
        return transactionDate;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAdditional_data(ArrayList<String> additional_data) {
        this.additionalData = additional_data;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEtiket(String etiket) {
        this.etiket = etiket;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setTransaction_date(String transaction_date) {
        this.transactionDate = transaction_date;
    }

}
