/*
 * Holds one scheduled auto-debit. The order id, scheduler id and product id are fixed at
 * construction, and the other fields are filled through setters. cta stores one of the CTA_ codes
 * and starts as CTA_DETAIL. compareTo orders events by scheduledTime so lists can be sorted by
 * schedule.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.util.Date;

public class AutoDebitEvent implements Comparable<AutoDebitEvent> {

    /**
     * These are the possible values of cta. Only CTA_DETAIL is used in this class, as the default.
     */
    public final static int CTA_DETAIL = 0;
    public final static int CTA_EDIT = 1;
    public final static int CTA_DELETE = 2;
    public final static int CTA_ENABLE = 3;
    public final static int CTA_DISABLE = 4;
    public final static int CTA_RETRY = 5;
    public final static int CTA_CU = 6;

    /**
     * idOrder and idScheduler are ints, while idProduk is a String.
     */
    public final int idOrder;
    public final int idScheduler;
    public final String idProduk;

    public int cta = CTA_DETAIL;
    public int categoryId;
    /**
     * The end limit is split: untilYear is an int, while untilMonth is a Date.
     */
    public int untilYear;
    public int dateStart;
    public int dateEnd;
    public boolean enable;
    /**
     * The amount is a double, so it carries no fixed decimal scale.
     */
    public double nominal;
    public Date untilMonth;
    public Date scheduledTime;
    public String customerId;
    public String custName;
    public String productName;
    public String subject;
    public String description;
    public String image;
    public String responseCode;
    public String deliveryStatus;
    public Date deliveryTime;

    public AutoDebitEvent(int idOrder,
                          int idScheduler,
                          String idProduk) {
        super();

        this.idOrder = idOrder;
        this.idScheduler = idScheduler;
        this.idProduk = idProduk;
    }

    /**
     * Orders by scheduledTime. Entries without a scheduled time come after those with one and keep
     * their relative order under a stable sort. An example is Collections.sort.
     */
    @Override
    public int compareTo(@NonNull AutoDebitEvent o) {
        // Example: sorting events timed [null, 10:00, 09:00] gives [09:00, 10:00, null]. Two null
        // times compare as 0, and a null time against a set time gives 1 or -1 depending on the
        // side.
        if (scheduledTime == null)
            return o.getScheduled_time() == null ? 0 : 1;
        if (o.getScheduled_time() == null)
            return -1;

        // Both times are set here, so Date ordering by milliseconds decides the result.
        return scheduledTime.compareTo(o.getScheduled_time());
    }

    public int getCta() {
        return cta;
    }

    public String getCust_name() {
        return custName;
    }

    public int getDate_end() {
        return dateEnd;
    }

    public int getDate_start() {
        return dateStart;
    }

    public String getDelivery_status() {
        return deliveryStatus;
    }

    public Date getDelivery_time() {
        return deliveryTime;
    }

    /**
     * This accessor and setId_pelanggan work on customerId. Accessor and field names differ, so a
     * search by field name will not find the callers.
     */
    public String getId_pelanggan() {
        return customerId;
    }

    public String getId_produk() {
        return idProduk;
    }

    public int getId_scheduler() {
        return idScheduler;
    }

    public int getIdkategori() {
        return categoryId;
    }

    public int getIdorder() {
        return idOrder;
    }

    public String getImage() {
        return image;
    }

    /**
     * getKeterangan and setKeterangan work on description, and getIdkategori and setIdkategori
     * work on categoryId.
     */
    public String getKeterangan() {
        return description;
    }

    public double getNominal() {
        return nominal;
    }

    public String getProduct_name() {
        return productName;
    }

    public String getResponse_code() {
        return responseCode;
    }

    public Date getScheduled_time() {
        return scheduledTime;
    }

    public String getSubject() {
        return subject;
    }

    public Date getUntil_month() {
        return untilMonth;
    }

    public int getUntil_year() {
        return untilYear;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setCta(int cta) {
        this.cta = cta;
    }

    public void setCust_name(String custName) {
        this.custName = custName;
    }

    public void setDate_end(int dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDate_start(int dateStart) {
        this.dateStart = dateStart;
    }

    public void setDelivery_status(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDelivery_time(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId_pelanggan(String customerId) {
        this.customerId = customerId;
    }

    public void setIdkategori(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeterangan(String description) {
        this.description = description;
    }

    public void setNominal(double nominal) {
        this.nominal = nominal;
    }

    public void setProduct_name(String productName) {
        this.productName = productName;
    }

    public void setResponse_code(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setScheduled_time(Date scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUntil_month(Date untilMonth) {
        this.untilMonth = untilMonth;
    }

    public void setUntil_year(int untilYear) {
        this.untilYear = untilYear;
    }
}
