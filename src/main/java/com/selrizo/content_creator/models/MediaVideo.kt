/*
 * Video clip model adding frame size, selection state and rotation to the editable media fields,
 * serialized through a Parcel.
 */
package com.selrizo.content_creator.models

import android.os.Parcel
import android.os.Parcelable

class MediaVideo() : MediaEditable(),Parcelable{
    var width: Int=0
    var height: Int=0
    var selected : Boolean = false
    var rotation: Int=0

    /**
     * Reads the video's own fields first and the five shared ones after, mirroring writeToParcel;
     * reordering either side would shift every later value.
     */
    constructor(parcel: Parcel) : this() {

        width = parcel.readInt()
        height = parcel.readInt()
        selected = parcel.readByte() != 0.toByte()
        rotation = parcel.readInt()

        startTime = parcel.readLong()
        endTime = parcel.readLong()
        uri = parcel.readString()?:""
        duration = parcel.readLong()
        volume = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(width)
        parcel.writeInt(height)
        // selected is stored as byte 1 or 0 and read back as true for any nonzero byte.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeInt(rotation)

        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(uri)
        parcel.writeLong(duration)
        parcel.writeFloat(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaVideo> {
        override fun createFromParcel(parcel: Parcel): MediaVideo {
            return MediaVideo(parcel)
        }

        override fun newArray(size: Int): Array<MediaVideo?> {
            return arrayOfNulls(size)
        }
    }
}
