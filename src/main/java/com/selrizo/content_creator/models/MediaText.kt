/*
 * Text item that carries only the inherited editable media fields and passes them through a
 * Parcel.
 */
package com.selrizo.content_creator.models

import android.os.Parcel
import android.os.Parcelable

class MediaText() : MediaEditable(),Parcelable{

    /**
     * Reads startTime, endTime, uri, duration and volume in the same order writeToParcel writes
     * them; a null uri becomes empty.
     */
    constructor(parcel: Parcel) : this() {

        startTime = parcel.readLong()
        endTime = parcel.readLong()
        uri = parcel.readString()?:""
        duration = parcel.readLong()
        volume = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(uri)
        parcel.writeLong(duration)
        parcel.writeFloat(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaText> {
        override fun createFromParcel(parcel: Parcel): MediaText {
            return MediaText(parcel)
        }

        override fun newArray(size: Int): Array<MediaText?> {
            return arrayOfNulls(size)
        }
    }
}
