/*
 * Holds one carousel food entry's id, published price, image and name as strings, and passes it
 * between Android components as a Parcelable, with a hash-based id for list adapters.
 */
package com.selrizo.eatline_core.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class BaseCarouselFood () : Parcelable {
    var id_produk:String=""
    var harga_publish:String=""
    var image_produk:String=""
    var nama_produk:String=""
    /**
     * Reads the fields in the same order writeToParcel writes them, so both must change together;
     * a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        id_produk = parcel.readString() ?: ""
        harga_publish = parcel.readString() ?: ""
        image_produk = parcel.readString() ?: ""
        nama_produk = parcel.readString() ?: ""
    }

    fun getAdapterItemId(): Long {
        // For id 7 and image a.jpg the key is "7-a.jpg"; price and name don't affect the id.
        val value = "${id_produk}-${image_produk}"
        return value.hashCode().toLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_produk)
        parcel.writeString(harga_publish)
        parcel.writeString(image_produk)
        parcel.writeString(nama_produk)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseCarouselFood> {
        override fun createFromParcel(parcel: Parcel): BaseCarouselFood {
            return BaseCarouselFood(parcel)
        }

        override fun newArray(size: Int): Array<BaseCarouselFood?> {
            return arrayOfNulls(size)
        }
    }
}
