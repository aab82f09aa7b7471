/*
 * Carries a ticket's booking state between screens in an Android Bundle. The static
 * composeBookingBundle overloads write the shared fields under fixed string keys, and some add
 * issued, voucher, or route, flight and product extras. The Bundle constructor reads the fields
 * back, so the keys on both sides must match exactly. The copy constructor fills a new holder from
 * an existing one through its getters.
 */
package com.bm.sc.bebasbayar.adapter.holder;

import android.os.Bundle;

import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;

public class TicketDataHolder {

    /**
     * Same as the six-argument form plus the issued flag. The seventh parameter is boolean here
     * and String in the voucher form, so a null seventh argument selects the voucher form.
     */
    public static Bundle composeBookingBundle(String discount, String maskapai, String bookcode, String reffid, boolean haspaid, boolean ispurge, boolean issued) {
        Bundle bundle = TicketDataHolder.composeBookingBundle(discount, maskapai, bookcode, reffid, haspaid, ispurge);
        bundle.putBoolean("issued:tag", issued);
        return bundle;
    }

    public static Bundle composeBookingBundle(String discount, String maskapai, String bookcode, String reffid, boolean haspaid, boolean ispurge, String voucher) {
        Bundle bundle = composeBookingBundle(discount, maskapai, bookcode, reffid, haspaid, ispurge);
        bundle.putString("voucher:tag", voucher);
        return bundle;
    }

    public static Bundle composeBookingBundle(String discount, String maskapai, String bookcode, String reffid, boolean haspaid, boolean ispurge) {
        Bundle bundle = new Bundle();
        bundle.putString("discount:tag", discount);
        bundle.putString("maskapai:tag", maskapai);
        bundle.putString("bookcode:tag", bookcode);
        bundle.putString("reff:tag", reffid);
        bundle.putBoolean("haspaid:tag", haspaid);
        bundle.putBoolean("purge:tag", ispurge);
        return bundle;
    }

    /**
     * Builds its bundle on its own but with the same six keys as the six-argument form, then adds
     * routes, flight and a Serializable product. The Bundle constructor here reads none of these
     * three.
     */
    public static Bundle composeBookingBundle(String discount, String maskapai, String bookcode, String reffid, boolean haspaid, boolean ispurge, String[] routes, String flight, ProdukListEntity product) {
        Bundle bundle = new Bundle();
        bundle.putString("discount:tag", discount);
        bundle.putString("maskapai:tag", maskapai);
        bundle.putString("bookcode:tag", bookcode);
        bundle.putString("reff:tag", reffid);
        bundle.putBoolean("haspaid:tag", haspaid);
        bundle.putBoolean("purge:tag", ispurge);
        bundle.putStringArray("routes:tag", routes);
        bundle.putString("flight:tag", flight);
        bundle.putSerializable("product:tag", product);
        return bundle;
    }

    public boolean haspaid, ispurge, issued;

    public String reffid, discount, bookcode, maskapai, voucherCode;

    /**
     * Each missing key falls back to an empty string or false. A bundle from the six-argument form
     * therefore yields an empty voucher code and issued set to false.
     */
    public TicketDataHolder(Bundle data) {
        this.setBookcode(data.getString("bookcode:tag", ""));
        this.setMaskapai(data.getString("maskapai:tag", ""));
        this.setReffid(data.getString("reff:tag", ""));
        this.setHaspaid(data.getBoolean("haspaid:tag", false));
        this.setIspurge(data.getBoolean("purge:tag", false));
        this.setVoucher_code(data.getString("voucher:tag", ""));
        this.setIssued(data.getBoolean("issued:tag", false));
        this.setDiscount(data.getString("discount:tag", ""));
    }

    public TicketDataHolder(TicketDataHolder data) {
        this.setDiscount(data.getDiscount());
        this.setBookcode(data.getBookcode());
        this.setMaskapai(data.getMaskapai());
        this.setReffid(data.getReffid());
        this.setHaspaid(data.isHaspaid());
        this.setIspurge(data.ispurge());
        this.setIssued(data.issued());
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMaskapai() {
        return maskapai;
    }

    public String getReffid() {
        return reffid;
    }

    public String getVoucher_code() {
        return voucherCode;
    }

    public boolean isHaspaid() {
        return haspaid;
    }

    public boolean issued() {
        return issued;
    }

    public boolean ispurge() {
        return ispurge;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setHaspaid(boolean haspaid) {
        this.haspaid = haspaid;
    }

    public void setIspurge(boolean ispurge) {
        this.ispurge = ispurge;
    }

    public void setIssued(boolean issued) {
        this.issued = issued;
    }

    public void setMaskapai(String maskapai) {
        this.maskapai = maskapai;
    }

    public void setReffid(String reffid) {
        this.reffid = reffid;
    }

    public void setVoucher_code(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
