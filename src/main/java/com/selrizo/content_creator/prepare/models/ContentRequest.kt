/*
 * Describes one media item in a posting request; media_type should hold one of the companion
 * constants, and @Keep stops shrinking from renaming the snake_case fields used when serialized.
 */
package com.selrizo.content_creator.prepare.models

import androidx.annotation.Keep

@Keep
class ContentRequest {
    var duration: Long = 0L
    var meta_image: String? = null
    var media_type: String = MEDIA_TYPE_VIDEO
    var mime_type: String = ""
    var url: String = "https://"
    var file_extension: String = ""
    var size: Long = 0L
    var label: ArrayList<LabelRequest> = ArrayList()

    companion object {
        const val MEDIA_TYPE_VIDEO = "video"
        const val MEDIA_TYPE_IMAGE = "image"
        const val MEDIA_TYPE_AUDIO = "audio"
    }
}
