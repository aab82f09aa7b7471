/*
 * Room entity for the share_media table, one row per shared item, recording its post id, origin,
 * local URL, chooser type, time, share link and the kind of thing shared.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index on origin and local_url speeds up lookups that filter by origin, or by
 * origin and local_url together.
 */
@Entity(
    tableName = "share_media",
    indices = [Index("rowid", unique = true), Index("origin", "local_url")]
)
@Keep
data class ShareMediaEntity(
    @PrimaryKey(autoGenerate = true) var rowid:Int = 0,
    var post_id:String = "",
    var origin:String = "",
    var local_url:String = "",
    var chooser_type:Int = 0,
    var time:Long = 0,
    var share_link:String = "",
    var shared_thing_type:Int = TYPE_POST,
)
{
    /**
     * Codes stored in shared_thing_type; a new row defaults to TYPE_POST (1).
     */
    companion object {
        const val TYPE_POST = 1
        const val TYPE_PROFILE = 2
        const val TYPE_NFT_RANK = 3
        const val TYPE_MERCHANT = 4
        const val TYPE_FOOD = 5
        const val TYPE_POST_NFT = 6
        const val TYPE_STICKY_PROMO = 7
        const val TYPE_QRIS = 8
        const val TYPE_POST_IMAGE = 9
        const val TYPE_POST_NFT_IMAGE = 10
        const val TYPE_POST_WEBVIEW_NFT_IMAGE = 11
        const val TYPE_POST_WEBVIEW_NFT = 12
        const val TYPE_POST_IMAGE_CAROUSEL = 13
    }
}
