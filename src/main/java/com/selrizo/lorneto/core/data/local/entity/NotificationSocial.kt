/*
 * Describes one social notification, stored as a row of the Room table NotificationSocial and also
 * mapped from JSON by Gson.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "NotificationSocial")
data class NotificationSocial constructor(
    @PrimaryKey
    val id: Long = 0L,
    val type: Long = 0L,
    val src_id: String?,
    val id_parent: Long = 0L,
    val description: String = "",
    val comment: String = "",
    val src_username: String?,
    val meta_image: String = "",
    val created_at: String = "",
    var is_follow: Boolean = false,
    val src_photo: List<String>?,
    val id_connect: List<Int>?,
    val username_connect: List<String>?,
    @SerializedName("is_read")
    var isRead: Boolean = false
) {
}
