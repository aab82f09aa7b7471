/*
 * Sound clip model that adds author, title, links and flags to the editable media fields and can
 * be sent through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so both lists must change together.
 */
package com.selrizo.content_creator.models

import MiveRio.EpEditor
import MiveRio.OnEditorListener
import android.os.Parcel
import android.os.Parcelable

class MediaSound() : MediaEditable(),Parcelable{
    var author: String = ""
    var title : String = ""
    var url : String = ""
    var thumbnail : String = "https://"
    var selected : Boolean = false
    var bookmarked: Boolean = false

    /**
     * Null strings fall back to empty, so thumbnail becomes empty rather than its default when a
     * null was written.
     */
    constructor(parcel: Parcel) : this() {
        serverId = parcel.readString() ?:""
        author = parcel.readString() ?:""
        title = parcel.readString()?:""
        url = parcel.readString()?:""
        selected = parcel.readByte() != 0.toByte()
        bookmarked = parcel.readByte() != 0.toByte()
        thumbnail = parcel.readString()?:""

        startTime = parcel.readLong()
        endTime = parcel.readLong()
        uri = parcel.readString()?:""
        duration = parcel.readLong()
        volume = parcel.readFloat()
    }

    /**
     * Passes this sound's uri, the given filePath and a fixed factor of 2.5 to
     * EpEditor.loudenMusic, which reports back through listener.
     */
    fun loudenMusic(filePath:String,listener: OnEditorListener){
        EpEditor.loudenMusic(uri, filePath, 2.5f,listener);

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverId)
        parcel.writeString(author)
        parcel.writeString(title)
        parcel.writeString(url)
        // Booleans go as bytes 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (bookmarked) 1 else 0)
        parcel.writeString(thumbnail)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(uri)
        parcel.writeLong(duration)
        parcel.writeFloat(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaSound> {
        override fun createFromParcel(parcel: Parcel): MediaSound {
            return MediaSound(parcel)
        }

        override fun newArray(size: Int): Array<MediaSound?> {
            return arrayOfNulls(size)
        }
    }
}
