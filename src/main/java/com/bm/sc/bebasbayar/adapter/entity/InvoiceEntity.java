/*
 * Represents a payment invoice with a title, description, amount, item list, owner, buyer, and
 * payment and PIN flags. It moves between three forms: the object, a Parcel and a String-keyed
 * Map. The Map constructor and getMap use the same keys, including isNeedPin for the needPin
 * field, so getMap output can rebuild an invoice with the same contents. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and setBuyer turns needPin on as a
 * side effect.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class InvoiceEntity implements Parcelable {
	/**
	 * Only buyer starts as an empty string. title, desc and owner start null, and owner stays null
	 * after the four-argument constructor until setOwner is called.
	 */
	public String title, desc, owner, buyer = "";
	public double nominal;
	public ArrayList items;
	public boolean isPay = false, needPin = false;

	public InvoiceEntity(@NonNull String title, @NonNull String desc, double nominal, @NonNull ArrayList items) {
		this.setTitle(title);
		this.setDesc(desc);
		this.setNominal(nominal);
		this.setItems(items);
	}

	/**
	 * nominal, isPay and isNeedPin may be Strings or boxed values in the map. A missing nominal throws
	 * NullPointerException, and a missing flag reads as false.
	 */
	public InvoiceEntity(@NonNull Map<String, Object> map) {
		this.title = (String) map.get("title");
		this.desc = (String) map.get("desc");
		this.items = (ArrayList) map.get("items");
		this.nominal = Double.parseDouble(String.valueOf(Objects.requireNonNull(map.get("nominal"))));
		// Boolean.valueOf ignores letter case, so "TRUE" and a boxed true both give true, and any
		// other text gives false.
		this.isPay = Boolean.valueOf(String.valueOf(map.get("isPay")));
		this.needPin = Boolean.valueOf(String.valueOf(map.get("isNeedPin")));
		this.owner = (String) map.get("owner");
		this.buyer = (String) map.get("buyer");
	}

	public InvoiceEntity(Parcel parcel) {
		// Reads in the same sequence writeToParcel writes: title, desc, nominal, items, isPay,
		// owner, buyer, needPin. Reordering only one side shifts every field after the change.
		this.title = parcel.readString();
		this.desc = parcel.readString();
		this.nominal = parcel.readDouble();
		this.items = parcel.readArrayList(null);
		this.isPay = parcel.readInt() > 0;
		this.owner = parcel.readString();
		this.buyer = parcel.readString();
		this.needPin = parcel.readInt() > 0;
	}

	public String getBuyer() {
		return buyer;
	}

	public String getDesc() {
		return desc;
	}

	public ArrayList getItems() {
		return items;
	}

	public boolean isNeedPin() {
		return needPin;
	}

	public boolean isPay() {
		return isPay;
	}

	public double getNominal() {
		return nominal;
	}

	public String getOwner() {
		return owner;
	}

	public String getTitle() {
		return title;
	}

	public void setDesc(@NonNull String desc) {
		this.desc = desc;
	}

	public void setPay(boolean pay) {
		isPay = pay;
	}

	public void setNominal(double nominal) {
		this.nominal = nominal;
	}

	public void setItems(@NonNull ArrayList items) {
		this.items = items;
	}

	public void setTitle(@NonNull String title) {
		this.title = title;
	}

	public void setOwner(@NonNull String owner) {
		this.owner = owner;
	}

	// a non-empty buyer requires PIN confirmation
	public void setBuyer(String buyer) {
		this.buyer = buyer;
		// needPin is only raised here and never lowered, so clearing the buyer later leaves PIN
		// confirmation on. A null buyer throws NullPointerException.
		if(!buyer.isEmpty()) this.needPin = true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.title);
		parcel.writeString(this.desc);
		parcel.writeDouble(this.nominal);
		parcel.writeList(this.items);
		parcel.writeInt(this.isPay ? 1 : 0);
		parcel.writeString(this.owner);
		parcel.writeString(this.buyer);
		parcel.writeInt(this.needPin ? 1 : 0);
	}

	public static final Parcelable.Creator<InvoiceEntity> CREATOR = new Parcelable.Creator<InvoiceEntity>() {
		@Override
		public InvoiceEntity createFromParcel(Parcel in) {
			return new InvoiceEntity(in);
		}

		@Override
		public InvoiceEntity[] newArray(int size) {
			return new InvoiceEntity[size];
		}
	};

	public Map getMap() {
		// Example: nominal 15000.0 goes in as a Double, and the Map constructor turns it into
		// "15000.0" and parses it back to 15000.0.
		Map map = new HashMap<>();
		map.put("title", title);
		map.put("desc", desc);
		map.put("items", items);
		map.put("nominal", nominal);
		map.put("isPay", isPay);
		map.put("isNeedPin", needPin);
		map.put("owner", owner);
		map.put("buyer", buyer);
		return map;
	}

	@NotNull
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// Each item's toString goes on its own line, so the items section spans several lines of
		// the summary.
		for(Object item : this.items) {
			str.append(item.toString());
			str.append("\n");
		}

		return  this.title + "\n" +
				"keterangan: " + this.desc + "\n" +
				"items: " + str + "\n" +
				"total: " + this.nominal + "\n" +
				"owner: " + this.owner + "\n" +
				"buyer: " + this.buyer + "\n";
	}
}
