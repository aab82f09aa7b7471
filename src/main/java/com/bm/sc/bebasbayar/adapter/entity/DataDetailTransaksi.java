/*
 * Describes one product-level detail row with a type, a counter and a cycle, all strings set
 * directly or through setters. It is the element type used by DaftarTemanEntity's typed list
 * accessors.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

public class DataDetailTransaksi {

    public String detail_type_produk,detail_counters,detail_cycles;

    public DataDetailTransaksi() {
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenates all three fields in declaration order, printing null for unset ones, so a
        // nested list of these reads clearly inside DaftarTemanEntity.toString.
        return "DataDetailTransaksi{" +
                "detail_type_produk='" + detail_type_produk + '\'' +
                ", detail_counters='" + detail_counters + '\'' +
                ", detail_cycles='" + detail_cycles + '\'' +
                '}';
    }

    public String getDetail_counters() {
        return detail_counters;
    }

    public String getDetail_cycles() {
        return detail_cycles;
    }

    public String getDetail_type_produk() {
        return detail_type_produk;
    }

    public void setDetail_counters(String detail_counters) {
        this.detail_counters = detail_counters;
    }

    public void setDetail_cycles(String detail_cycles) {
        this.detail_cycles = detail_cycles;
    }

    public void setDetail_type_produk(String detail_type_produk) {
        this.detail_type_produk = detail_type_produk;
    }
}
