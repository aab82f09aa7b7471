/*
 * A Serializable record of one redeemed voucher: voucherDesc, voucherCode, voucherSubject,
 * voucherNominal, voucherType and voucherExprd. All six are kept as strings exactly as supplied,
 * and no number or date parsing happens here.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class RedeemVoucherEntity implements Serializable {

    public String voucherDesc;
    public String voucherCode;
    public String voucherSubject;
    public String voucherNominal;
    public String voucherType;
    public String voucherExprd;

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherDesc() {
        return voucherDesc;
    }

    public String getVoucherExprd() {
        return voucherExprd;
    }

    public String getVoucherNominal() {
        return voucherNominal;
    }

    public String getVoucherSubject() {
        return voucherSubject;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherDesc(String voucherDesc) {
        this.voucherDesc = voucherDesc;
    }

    public void setVoucherExprd(String voucherExprd) {
        this.voucherExprd = voucherExprd;
    }

    public void setVoucherNominal(String voucherNominal) {
        this.voucherNominal = voucherNominal;
    }

    public void setVoucherSubject(String voucherSubject) {
        this.voucherSubject = voucherSubject;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all six fields in declaration order, each quoted. A null field prints as the word
        // null inside the quotes, for example voucherCode='null'.
        return "RedeemVoucherEntity{" +
                "voucherDesc='" + voucherDesc + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", voucherSubject='" + voucherSubject + '\'' +
                ", voucherNominal='" + voucherNominal + '\'' +
                ", voucherType='" + voucherType + '\'' +
                ", voucherExprd='" + voucherExprd + '\'' +
                '}';
    }
}
