/*
 * Carries sender and receiver identity, names, photos and types in one Parcelable record.
 */
package com.bm.aci.chat.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Credential(
    var user_id: String,
    val user_name: String,
    val user_name_alias: String,
    val user_photo_path: String,
    var user_type: String = "",
    val user_uuid: String,
    var receiver_id: String,
    val receiver_name: String,
    val receiver_name_alias: String,
    val receiver_photo_path: String,
    var receiver_type: String = "",
    var receiver_uuid: String = "",
    var receiver_is_verified: Boolean = false,
    val order_created: String = ""
) : Parcelable
