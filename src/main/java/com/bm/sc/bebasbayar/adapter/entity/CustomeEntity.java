/*
 * Holds the fields of one transaction record as plain public strings, each with a matching getter
 * and setter and no validation or conversion. After the no-argument constructor every field is
 * null, so callers fill it field by field, either directly or through the setters. Field names mix
 * snake_case and camelCase, and each accessor copies its field's spelling, so bean-style property
 * names such as merchant_pan and merchantName follow those spellings.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class CustomeEntity {

    public String transaction_datetime;
    public String idOutlet;
    public String merchant_pan;
    public String terminal_id;
    public String terminal_location;
    public String acquirer_id;
    public String customer_pan;
    public String source_of_fund;
    public String receipt_number;
    public String merchantName;
    /**
     * Amounts are kept as text and this class never parses them, so their format is whatever the
     * caller stored.
     */
    public String totBayar;
    public String sisaSaldo;

    public CustomeEntity() {
    }

    public String getAcquirer_id() {
        return acquirer_id;
    }

    public String getCustomer_pan() {
        return customer_pan;
    }

    public String getIdOutlet() {
        return idOutlet;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchant_pan() {
        return merchant_pan;
    }

    public String getReceipt_number() {
        return receipt_number;
    }

    public String getSisaSaldo() {
        return sisaSaldo;
    }

    public String getSource_of_fund() {
        return source_of_fund;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public String getTerminal_location() {
        return terminal_location;
    }

    public String getTotBayar() {
        return totBayar;
    }

    public String getTransaction_datetime() {
        return transaction_datetime;
    }

    public void setAcquirer_id(String acquirer_id) {
        this.acquirer_id = acquirer_id;
    }

    public void setCustomer_pan(String customer_pan) {
        this.customer_pan = customer_pan;
    }

    public void setIdOutlet(String idOutlet) {
        this.idOutlet = idOutlet;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchant_pan(String merchant_pan) {
        this.merchant_pan = merchant_pan;
    }

    public void setReceipt_number(String receipt_number) {
        this.receipt_number = receipt_number;
    }

    public void setSisaSaldo(String sisaSaldo) {
        this.sisaSaldo = sisaSaldo;
    }

    public void setSource_of_fund(String source_of_fund) {
        this.source_of_fund = source_of_fund;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public void setTerminal_location(String terminal_location) {
        this.terminal_location = terminal_location;
    }

    public void setTotBayar(String totBayar) {
        this.totBayar = totBayar;
    }

    public void setTransaction_datetime(String transaction_datetime) {
        this.transaction_datetime = transaction_datetime;
    }
}
