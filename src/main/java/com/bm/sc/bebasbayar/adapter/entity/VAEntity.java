/*
 * Holds one bank account record: the bank name is fixed at construction and has no setter, while
 * the account number and holder name stay null until set through the setters or the public fields.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class VAEntity {
    public String nomorRekening;
    public String atasNama;
    public final String namaBank;

    public VAEntity(String namaBank) {
        this.namaBank = namaBank;
    }

    public String getAtas_nama() {
        return atasNama;
    }

    public String getNama_bank() {
        return namaBank;
    }

    public String getNomor_rekening() {
        return nomorRekening;
    }

    public void setAtas_nama(String atasNama) {
        this.atasNama = atasNama;
    }

    public void setNomor_rekening(String nomorRekening) {
        this.nomorRekening = nomorRekening;
    }

}
