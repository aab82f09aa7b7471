/*
 * Carries one event as a plain object: an event type fixed at construction, plus optional balance,
 * struk, product, reference, serial-number and payment-detail fields. These stay null, or 0 for
 * balance, until a setter or a direct field write fills them. Every data field is public, so it
 * can be read or written without the accessors.
 */
package com.bm.sc.bebasbayar.message;

import com.bm.sc.bebasbayar.adapter.entity.PaymentDetailEntity;

import java.util.ArrayList;

public class BusMessage {

    public static  final int BALANCE = 1;
    public static  final int SUKSES_TRX =2;
    public static  final int HOLD_SERVICE =3;
    public static  final int ALLOW_SERVICE =4;
    public static  final int QR_GENERATOR_AFTER_PAYMENT =5;
    public static  final int UPDATE_PAYEMENT_DETAILS =6;

    /**
     * A raw ArrayList, so the compiler checks no element type; setStrukmap and getStrukmap store
     * and hand back the same object.
     */
    public ArrayList strukMap;
    public String struk;
    public String productName,reffId,serialNumber;
    public double balance;
    /**
     * Set only by the constructor, which accepts any int and not just the six constants above.
     */
    public final int eventType;

    public PaymentDetailEntity mPaymentDetailEntity;
    public BusMessage(int eventType){
        this.eventType = eventType;
    }

    public double getBalance() {
        return balance;
    }

    public int getEventType() {
        return eventType;
    }

    public String getProductName() {
        return productName;
    }

    public String getReffId() {
        return reffId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStruk() {
        return struk;
    }

    public ArrayList getStrukmap(){
        return strukMap;
    }

    public PaymentDetailEntity getmPaymentDetailEntity() {
        return mPaymentDetailEntity;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReffId(String reffId) {
        this.reffId = reffId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStruk(String struk) {
        this.struk = struk;
    }

    public void setStrukmap(ArrayList map) {
        this.strukMap = map;
    }

    public void setmPaymentDetailEntity(PaymentDetailEntity mPaymentDetailEntity) {
        this.mPaymentDetailEntity = mPaymentDetailEntity;
    }
}
