/*
 * A menu item shown among related menus, with availability, cart, bookmark and story state, that
 * can be passed in a Parcel. The parcel constructor and writeToParcel share one field order, which
 * mixes inherited fields such as serverId, photo and the prices with the item's own fields.
 */
package com.selrizo.eatline_resto.models

import android.os.Parcel
import android.os.Parcelable

class RelatedMenu(): BaseRestoMenu(), Parcelable {
    companion object CREATOR : Parcelable.Creator<RelatedMenu> {
        /**
         * Fills only the id, name and photo for a review; every other field keeps its default, for
         * example isAvailable true and both prices 0.0.
         */
        fun createReviewData(menuId: String,name: String,photo: String): RelatedMenu{
            val postData= RelatedMenu()
            postData.serverId=menuId
            postData.name=name
            postData.photo=photo
            return postData
        }

        override fun createFromParcel(parcel: Parcel): RelatedMenu {
            return RelatedMenu(parcel)
        }

        override fun newArray(size: Int): Array<RelatedMenu?> {
            return arrayOfNulls(size)
        }
    }
    var description: String = ""
    var isAvailable: Boolean = true
    var isNotEmpty: Boolean = true
    var strikePrice: Int = 0
    var countVarian: Int = 0
    var selected: Boolean = false
    var bookmarked: Boolean = false
    var countStory:Int=0
    var countInCart:Int=0
    var cartId:Int=0
    var recommendation=false

    /**
     * Any null string becomes an empty one, and booleans read as true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this() {
        serverId = parcel.readString() ?: ""
        localId = parcel.readString() ?: ""
        photo = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        strikePrice = parcel.readInt()
        countVarian = parcel.readInt()
        selected = parcel.readByte() != 0.toByte()
        // currentPrice comes before oriPrice here and in writeToParcel, and changing the order on
        // only one side would swap the two prices.
        currentPrice = parcel.readDouble()
        oriPrice = parcel.readDouble()
        bookmarked = parcel.readByte() != 0.toByte()
        countStory = parcel.readInt()
        countInCart = parcel.readInt()
        cartId = parcel.readInt()
        recommendation = parcel.readByte() != 0.toByte()
        isAvailable = parcel.readByte() != 0.toByte()
        isNotEmpty = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes the same sequence the parcel constructor reads, ending with the three boolean flags
     * recommendation, isAvailable and isNotEmpty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverId)
        parcel.writeString(localId)
        parcel.writeString(photo)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(strikePrice)
        parcel.writeInt(countVarian)
        parcel.writeByte((if (selected) 1 else 0).toByte())
        parcel.writeDouble(currentPrice)
        parcel.writeDouble(oriPrice)
        parcel.writeByte((if (bookmarked) 1 else 0).toByte())
        parcel.writeInt(countStory)
        parcel.writeInt(countInCart)
        parcel.writeInt(cartId)
        parcel.writeByte((if (recommendation) 1 else 0).toByte())
        parcel.writeByte((if (isAvailable) 1 else 0).toByte())
        parcel.writeByte((if (isNotEmpty) 1 else 0).toByte())
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
