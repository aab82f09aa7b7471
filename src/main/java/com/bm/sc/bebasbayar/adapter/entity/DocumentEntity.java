/*
 * Records one document's id, code, name, status and verification note as plain strings. It
 * implements Serializable so the whole object can be stored or passed as one value. All fields are
 * public, have matching getters and setters, and start null, and no status values are checked
 * here.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class DocumentEntity implements Serializable {
    public String id, status, ket_verifikasi, kode_dokumen,nama_dokumen;

    public DocumentEntity() {
    }

    @NotNull
    @Override
    public String toString() {
        // Prints status, code and name first, then id and note, which is not the declaration
        // order. Unset fields appear as null.
        return "DocumentEntity{" +
                "status='" + status + '\'' +
                ", kode_dokumen='" + kode_dokumen + '\'' +
                ", nama_dokumen='" + nama_dokumen + '\'' +
                ", id='" + id + '\'' +
                ", ket_verifikasi='" + ket_verifikasi + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getKet_verifikasi() {
        return ket_verifikasi;
    }

    public String getKode_dokumen() {
        return kode_dokumen;
    }

    public String getNama_dokumen() {
        return nama_dokumen;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKet_verifikasi(String ket_verifikasi) {
        this.ket_verifikasi = ket_verifikasi;
    }

    public void setKode_dokumen(String kode_dokumen) {
        this.kode_dokumen = kode_dokumen;
    }

    public void setNama_dokumen(String nama_dokumen) {
        this.nama_dokumen = nama_dokumen;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
