/*
 * Extends BaseRestoMenu with merchant name, merchant ids, distance and rating, and makes the whole
 * object Parcelable so it can be passed between Android components. writeToParcel writes six
 * inherited fields and then the five merchant fields, and the parcel constructor reads them back
 * in that exact order. CREATOR is the companion Android calls to rebuild single instances and
 * arrays.
 */
package com.selrizo.eatline_resto.models

import android.os.Parcel
import android.os.Parcelable

class RestoMenu : BaseRestoMenu, Parcelable {
    var merchant_name: String = ""
    var merchant_business_id: String = ""
    var merchant_sosmed_id: String = ""
    var distance: Double = 0.0
    var rating: Float = 0f

    constructor()

    /**
     * Null strings from the parcel become empty strings, so no field comes back null; reordering
     * any read without the matching write shifts every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        this.serverId = parcel.readString() ?:""
        this.localId = parcel.readString() ?:""
        this.photo = parcel.readString() ?:""
        this.name = parcel.readString() ?:""
        this.currentPrice = parcel.readDouble()
        this.oriPrice = parcel.readDouble()

        this.merchant_name = parcel.readString() ?: ""
        this.merchant_business_id = parcel.readString() ?: ""
        this.merchant_sosmed_id = parcel.readString() ?: ""
        this.distance = parcel.readDouble()
        this.rating = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.serverId)
        parcel.writeString(this.localId)
        parcel.writeString(this.photo)
        parcel.writeString(this.name)
        // Prices and distance go out as doubles and rating as a float, matching the readDouble and
        // readFloat calls in the constructor.
        parcel.writeDouble(this.currentPrice)
        parcel.writeDouble(this.oriPrice)

        parcel.writeString(this.merchant_name)
        parcel.writeString(this.merchant_business_id)
        parcel.writeString(this.merchant_sosmed_id)
        parcel.writeDouble(this.distance)
        parcel.writeFloat(this.rating)
    }

    override fun describeContents(): Int {
        // Nothing here writes a file descriptor, so no special content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestoMenu> {
        override fun createFromParcel(parcel: Parcel): RestoMenu {
            return RestoMenu(parcel)
        }

        override fun newArray(size: Int): Array<RestoMenu?> {
            return arrayOfNulls(size)
        }
    }
}
