/*
 * Pairs a product type with its cycle value. Both are strings that start null and are set through
 * the public fields or the setters, with no validation.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class DataDetailCycle {
    public String detail_type_produk,detail_cycles;

    public DataDetailCycle() {
    }

    public String getDetail_cycles() {
        return detail_cycles;
    }

    public String getDetail_type_produk() {
        return detail_type_produk;
    }

    public void setDetail_cycles(String detail_cycles) {
        this.detail_cycles = detail_cycles;
    }

    public void setDetail_type_produk(String detail_type_produk) {
        this.detail_type_produk = detail_type_produk;
    }
}
