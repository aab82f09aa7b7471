/*
 * Parcelable record of one social notification, where only the follow and read flags can be
 * changed in place.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListSocialNotification(
    val id: Int = 0,
    val type: Int = 0,
    val src_id: String = "",
    val id_parent: Int = 0,
    val description: String = "",
    val comment: String = "",
    val src_username: String = "",
    val meta_image: String = "",
    val created_at: String = "",
    var is_follow: Boolean = false,
    var is_read: Boolean = false,
    val src_photo: List<String>?,
    val id_connect: List<Int?>?,
    val username_connect: List<String>?
) : Parcelable
