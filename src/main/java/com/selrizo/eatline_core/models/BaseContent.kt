/*
 * Describes one piece of media content: MIME type, plain, HLS and DASH URLs, extension, thumbnail,
 * byte size and duration. A Parceler companion writes the fields to a Parcel and rebuilds the
 * object through the secondary constructor, so the write order, the read order and that
 * constructor's parameter order must all line up. getAdapterItemId derives a list id from a few of
 * the fields.
 */
package com.selrizo.eatline_core.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

// Body properties are parcelled through the companion Parceler
@Keep
@Parcelize
class BaseContent() : Parcelable {
    var content_mime_type: String = ""
    var content_url: String = ""
    var content_url_hls: String = ""
    var content_url_dash: String = ""
    var content_extension: String = ""
    var content_thumbnail:String =""

    var content_size: Long = 0

    var content_duration: Long = 0

    /**
     * Size comes before thumbnail in the parameters, matching the parcel layout that create reads
     * back.
     */
    constructor(mimeType: String, url: String, urlHls: String, urlDash:String, extension: String, size: Long,thumbnail:String, duration: Long) : this() {
        this.content_mime_type = mimeType
        this.content_url = url
        this.content_url_hls = urlHls
        this.content_url_dash = urlDash
        this.content_extension = extension
        this.content_size = size
        this.content_thumbnail = thumbnail
        this.content_duration = duration
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<BaseContent> {
        override fun BaseContent.write(parcel: Parcel, flags: Int) {
            parcel.writeString(content_mime_type)
            parcel.writeString(content_url)
            parcel.writeString(content_url_hls)
            parcel.writeString(content_url_dash)
            parcel.writeString(content_extension)
            parcel.writeLong(content_size)
            parcel.writeString(content_thumbnail)
            parcel.writeLong(content_duration)
        }

        /**
         * Null strings come back as empty; the two longs are read as they are.
         */
        override fun create(parcel: Parcel): BaseContent {
            return BaseContent(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readLong()
            )
        }
    }

    fun getAdapterItemId(): Long {
        // Size and thumbnail are left out, so items that differ only there get the same id.
        val value = "${content_mime_type}-${content_url}-${content_duration}"
        return value.hashCode().toLong()
    }
}
