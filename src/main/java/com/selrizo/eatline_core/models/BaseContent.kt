package com.selrizo.eatline_core.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

// Only the empty primary constructor is parcelled; body properties are not written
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
     * Arguments come in a different order from the fields: size precedes thumbnail, so positional
     * callers must follow this signature.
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

    /**
     * The id depends only on mime type, url and duration, so items differing just in HLS, DASH or
     * thumbnail URLs share an id.
     */
    fun getAdapterItemId(): Long {
        val value = "${content_mime_type}-${content_url}-${content_duration}"
        return value.hashCode().toLong()
    }
}
