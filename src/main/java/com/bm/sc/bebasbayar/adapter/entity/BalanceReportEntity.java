/*
 * Holds one row of a balance history: credit, debit and running balance as ints, plus transaction
 * id, date, product, product detail and an enable flag as strings. The no-argument constructor
 * leaves the ints at 0 and the strings null until the setters fill them. The class is
 * Serializable, and toString lists every field.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BalanceReportEntity implements Serializable {

    /**
     * The amounts are ints, so they hold only whole numbers and fail silently past
     * Integer.MAX_VALUE.
     */
    public int credits;
    public int debits;
    public int currentBalance;

    public String transactionId;
    public String mutationDate;
    public String product;
    public String productDetail;
    /**
     * The flag is kept as a String, not a boolean, so callers compare the text themselves.
     */
    public String enableCu;

    public BalanceReportEntity() {
        super();
    }

    @NotNull
    @Override
    public String toString() {
        // The keys follow the accessor spellings, not the field names. For example, credits prints
        // as kredits and productDetail prints as produk2.
        return  "BalanceReportEntity{" +
                "id_transaksi='" + transactionId + '\'' +
                ", tgl_mutasi='" + mutationDate + '\'' +
                ", produk='" + product + '\'' +
                ", produk2='" + productDetail + '\'' +
                ", kredits=" + credits +
                ", debits=" + debits +
                ", current_balance=" + currentBalance +
                ", enable_cu='" + enableCu + '\'' +
                '}';
    }

    /**
     * currentBalance is stored as given and is not worked out from credits and debits.
     */
    public int getCurrent_balance() {
        return currentBalance;
    }

    public int getDebits() {
        return debits;
    }

    public String getEnable_cu() {
        return enableCu;
    }

    public String getId_transaksi() {
        return transactionId;
    }

    public int getKredits() {
        return credits;
    }

    public String getProduk() {
        return product;
    }

    public String getProduk2() {
        return productDetail;
    }

    public String getTgl_mutasi() {
        return mutationDate;
    }

    public void setCurrent_balance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDebits(int debits) {
        this.debits = debits;
    }

    public void setEnable_cu(String enableCu) {
        this.enableCu = enableCu;
    }

    public void setId_transaksi(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setKredits(int credits) {
        this.credits = credits;
    }

    public void setProduk(String product) {
        this.product = product;
    }

    public void setProduk2(String productDetail) {
        this.productDetail = productDetail;
    }

    public void setTgl_mutasi(String mutationDate) {
        this.mutationDate = mutationDate;
    }
}
