/*
 * Holds a payment code and a paid flag parsed from a string. The mode is one of the PAY, PRINT and
 * REG constants and starts as REG.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class BPJSInquiryEntity {

    public final static byte PAY = 1;
    public final static byte PRINT = 2;
    public final static byte REG = 3;

    public final String kodeBayar;

    public boolean paid;

    /**
     * The constants are bytes but are stored in an int, so any int can be set through setMode.
     */
    public int mode = REG;

    public BPJSInquiryEntity(String kodeBayar,
                             String isPaid) {
        this.kodeBayar = kodeBayar;

        setIs_paid(isPaid);
    }

    public void setIs_paid(String paid) {
        // Only the exact string "Y" means paid, so "y" or "N" gives false. A null argument throws
        // NullPointerException, including through the constructor.
        this.paid = paid.equals("Y");
    }

    public String getKode_bayar() {
        return kodeBayar;
    }

    public int getMode() {
        return mode;
    }

    public boolean is_paid() {
        return paid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
