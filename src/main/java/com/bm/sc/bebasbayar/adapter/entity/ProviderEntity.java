/*
 * Holds one provider group (idGroupProduk, groupProduk, descProduk, prefix, imageUrl) and supports
 * both Java serialization and Android Parcelable. For parcels, writeToParcel, readFromParcel and
 * the Parcel constructor all handle the same four strings in one fixed order.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProviderEntity implements Serializable, Parcelable {

	public String idGroupProduk;
	public String groupProduk;
	public String descProduk;
	public String prefix;
	public String imageUrl;
	/**
	 * Rebuilds each entity through the Parcel constructor, which reads back the strings in the
	 * order writeToParcel wrote them.
	 */
	public static final Creator<ProviderEntity> CREATOR = new Parcelable.Creator<ProviderEntity>() {

		@Override
		public ProviderEntity createFromParcel(Parcel source) {
			return new ProviderEntity(source);
		}

		@Override
		public ProviderEntity[] newArray(int size) {
			return new ProviderEntity[size];
		}
	};

	/**
	 * Reads the values in the order they were written: idGroupProduk, groupProduk, prefix,
	 * imageUrl. Changing the order in any one of the three parcel methods without the others puts
	 * values into the wrong fields.
	 */
	public void readFromParcel(Parcel source) {
		this.idGroupProduk = source.readString();
		this.groupProduk = source.readString();
		this.prefix = source.readString();
		this.imageUrl = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(idGroupProduk);
		parcel.writeString(groupProduk);
		parcel.writeString(prefix);
		parcel.writeString(imageUrl);
	}

	public ProviderEntity() {
	}

	public ProviderEntity(Parcel in) {
		this.idGroupProduk = in.readString();
		this.groupProduk = in.readString();
		this.prefix = in.readString();
		this.imageUrl = in.readString();
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIdGroupProduk() {
		return idGroupProduk;
	}

	public void setIdGroupProduk(String idGroupProduk) {
		this.idGroupProduk = idGroupProduk;
	}

	public String getGroupProduk() {
		return groupProduk;
	}

	public void setGroupProduk(String groupProduk) {
		this.groupProduk = groupProduk;
	}

	public String getDescProduk() {
		return descProduk;
	}

	public void setDescProduk(String descProduk) {
		this.descProduk = descProduk;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

}
