/*
 * Describes one product entry (id, name, denom, hargajual) plus customer, status and display data,
 * and can travel as a Parcelable. It carries two orderings. Its natural order (compareTo) sorts by
 * hargajual and then by name, while its Comparator side (compare) sorts on the isGangguan flag
 * alone. The Parcel constructor and readFromParcel must read the fifteen parcelled values in
 * exactly the order writeToParcel writes them.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Comparator;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class PulsaEntity implements Comparable<PulsaEntity>, Comparator<PulsaEntity>, Parcelable {
    /**
     * String flags meant to be compared with isGangguan. compare relies on "1" sorting after "0"
     * as strings.
     */
    public static final String STATUS_GANGGUAN = "1",
            STATUS_NON_GANGGUAN = "0";
    /**
     * Named int values for status, which starts at STATUS_AVAIL. status is a plain int, so nothing
     * here limits it to these five values.
     */
    public static final int STATUS_PENDING_BY_OTHER = -2, STATUS_SUCCESS_BY_OTHER = -1, STATUS_AVAIL = 0, STATUS_SUCCESS = 1, STATUS_PENDING = 2;

    public String idproduk;
    public String namaproduk;
    public int status = PulsaEntity.STATUS_AVAIL;
    public String denom;
    public String description;
    public String idPelanggan;
    /**
     * cashback and nominalUp stay null unless a setter or the six-argument constructor fills them.
     */
    public String cashback = null;
    public String nominalUp = null;
    public String imgUrl;
    public String images;
    public String tgl;
    public String namaPelanggan;
    public String duration;
    public int hargajual;
    /**
     * resid is a boxed Integer so it can be null. The parcel code uses writeValue and readValue
     * for it so that a null survives the round trip.
     */
    public Integer resid;
    public String isGangguan;
    public String jenis;

    public PulsaEntity(String idproduk, String namaproduk, int hargajual, String denom) {
        this.idproduk = idproduk;
        this.namaproduk = namaproduk;
        this.hargajual = hargajual;
        this.denom = denom;
    }

    public PulsaEntity() {
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getNominalUp() {
        return nominalUp;
    }

    public void setNominalUp(String nominalUp) {
        this.nominalUp = nominalUp;
    }

    public PulsaEntity(String idproduk, String namaproduk, int hargajual, String denom, String cashback, String nominalUp) {
        this.idproduk = idproduk;
        this.namaproduk = namaproduk;
        this.hargajual = hargajual;
        this.denom = denom;
        this.cashback = cashback;
        this.nominalUp = nominalUp;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public Integer getResid() {
        return resid;
    }

    public void setResid(Integer resid) {
        this.resid = resid;
    }

    public String getIs_gangguan() {
        return isGangguan;
    }

    public void setIs_gangguan(String is_gangguan) {
        this.isGangguan = is_gangguan;
    }

    public String getIdproduk() {
        return idproduk;
    }

    public void setIdproduk(String idproduk) {
        this.idproduk = idproduk;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    @NonNull
    @Override
    public String toString() {
        return new ToStringBuilder(PulsaEntity.class)
                .append("Idproduk", idproduk)
                .append("Namaproduk", namaproduk)
                .append("Denom", denom)
                .append("Description", description)
                .append("hargajual", hargajual)
                .append("Jenis", jenis)
                .toString();
    }

    public void setNamaproduk(String namaproduk) {
        this.namaproduk = namaproduk;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDenom() {
        return denom;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getHargajual() {
        return hargajual;
    }

    public void setHargajual(int hargajual) {
        this.hargajual = hargajual;
    }

    public String getNamaPelanggan() {
        return namaPelanggan;
    }

    public void setNamaPelanggan(String namaPelanggan) {
        this.namaPelanggan = namaPelanggan;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    /**
     * Orders by isGangguan, largest first. With pulsa1 at "0" and pulsa2 at "1",
     * "1".compareTo("0") is 1, so pulsa1 sorts after pulsa2 and "1" entries come first. The
     * receiver's own fields are never read, so any instance can serve as the comparator.
     */
    @Override
    public int compare(PulsaEntity pulsa1, PulsaEntity pulsa2) {
        return pulsa2.getIs_gangguan().compareTo(pulsa1.getIs_gangguan());
    }

    @Override
    public int compareTo(@NonNull PulsaEntity pulsa) {
        int hargaCompare = Integer.compare(this.getHargajual(), pulsa.getHargajual());
        if (hargaCompare == 0) {
            return this.getNamaproduk().compareTo(pulsa.getNamaproduk());
        } else {
            return hargaCompare;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(idproduk);
        parcel.writeString(namaproduk);
        parcel.writeString(denom);
        parcel.writeString(tgl);
        parcel.writeString(description);
        parcel.writeString(cashback);
        parcel.writeString(nominalUp);
        parcel.writeString(images);
        parcel.writeString(idPelanggan);
        parcel.writeString(namaPelanggan);
        // writeValue stores a type tag with the value, so a null resid is written as null and read
        // back as null.
        parcel.writeValue(resid);
        parcel.writeInt(hargajual);
        parcel.writeInt(status);
        parcel.writeString(isGangguan);
        parcel.writeString(jenis);
    }

    public void readFromParcel(Parcel source) {
        this.idproduk = source.readString();
        this.namaproduk = source.readString();
        this.denom = source.readString();
        this.tgl = source.readString();
        this.description = source.readString();
        this.cashback = source.readString();
        this.nominalUp = source.readString();
        this.images = source.readString();
        this.idPelanggan = source.readString();
        this.namaPelanggan = source.readString();
        // readValue returns the tagged Integer or null, and the cast does not unbox, so a null
        // passes through unchanged.
        this.resid = (Integer) source.readValue(Integer.class.getClassLoader());
        this.hargajual = source.readInt();
        this.status = source.readInt();
        this.isGangguan = source.readString();
        this.jenis = source.readString();
    }

    /**
     * Same read sequence as readFromParcel. CREATOR builds each entity from a parcel with this
     * constructor.
     */
    public PulsaEntity(Parcel in) {
        this.idproduk = in.readString();
        this.namaproduk = in.readString();
        this.denom = in.readString();
        this.tgl = in.readString();
        this.description = in.readString();
        this.cashback = in.readString();
        this.nominalUp = in.readString();
        this.images = in.readString();
        this.idPelanggan = in.readString();
        this.namaPelanggan = in.readString();
        this.resid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hargajual = in.readInt();
        this.status = in.readInt();
        this.isGangguan = in.readString();
        this.jenis = in.readString();
    }

    public static final Parcelable.Creator<PulsaEntity> CREATOR = new Parcelable.Creator<PulsaEntity>() {
        @Override
        public PulsaEntity createFromParcel(Parcel source) {
            return new PulsaEntity(source);
        }

        @Override
        public PulsaEntity[] newArray(int size) {
            return new PulsaEntity[size];
        }
    };
}
