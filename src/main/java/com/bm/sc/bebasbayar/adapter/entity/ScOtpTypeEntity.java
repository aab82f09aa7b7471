/*
 * A plain mutable holder for one-time-password delivery settings: six public instance fields, each
 * also reachable through a getter and setter, plus two string constants. Unset fields stay null, 0
 * or false, and no method checks values or links them to each other.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class ScOtpTypeEntity {

    public String type;
    public String phoneToMessage;
    public String hashSmsRetrieve;
    public String initial;
    public int numberWhatsAppOrSms;
    public boolean is_otp_initiate;
    /**
     * Constants only; no method in this class compares type against them.
     */
    public static final String TYPE_WA_MESSAGE = "wa:message";
    public static final String TYPE_WA_NOTIFICATION = "wa:notification";

    public String getHashSmsRetrieve() {
        return hashSmsRetrieve;
    }

    public String getInitial() {
        return initial;
    }

    public int getNumberWhatsAppOrSms() {
        return numberWhatsAppOrSms;
    }

    public String getPhoneToMessage() {
        return phoneToMessage;
    }

    public String getType() {
        return type;
    }

    /**
     * The accessor keeps the field name as written, so its bean-style name comes out as
     * isIs_otp_initiate.
     */
    public boolean isIs_otp_initiate() {
        return is_otp_initiate;
    }

    public void setHashSmsRetrieve(String hashSmsRetrieve) {
        this.hashSmsRetrieve = hashSmsRetrieve;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setIs_otp_initiate(boolean is_otp_initiate) {
        this.is_otp_initiate = is_otp_initiate;
    }

    public void setNumberWhatsAppOrSms(int numberWhatsAppOrSms) {
        this.numberWhatsAppOrSms = numberWhatsAppOrSms;
    }

    public void setPhoneToMessage(String phoneToMessage) {
        this.phoneToMessage = phoneToMessage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
