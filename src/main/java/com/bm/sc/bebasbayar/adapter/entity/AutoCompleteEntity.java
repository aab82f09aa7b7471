/*
 * Carries a serializable pair of strings, billInfo and billName, which start null and are filled
 * by setters. toString prints both.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AutoCompleteEntity implements Serializable {

    public String billInfo;
    public String billName;

    public AutoCompleteEntity() {
        super();
    }

    @NonNull
    @Override
    public String toString() {
        // The keys use the snake_case spelling of the accessors, and a null field prints as the
        // text null.
        return  "AutoCompleteEntity{" +
                "bill_info='" + billInfo + '\'' +
                ", bill_name='" + billName + '\'' +
                '}';
    }

    public String getBill_info() {
        return billInfo;
    }

    public String getBill_name() {
        return billName;
    }

    public void setBill_info(String billInfo) {
        this.billInfo = billInfo;
    }

    public void setBill_name(String billName) {
        this.billName = billName;
    }
}
