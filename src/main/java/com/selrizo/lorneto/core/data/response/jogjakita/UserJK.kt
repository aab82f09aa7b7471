/*
 * Holds one user's profile as an immutable Parcelable value, filled by Gson from JSON where the
 * key "nama" maps to name and every other key matches its property name.
 */
package com.selrizo.lorneto.core.data.response.jogjakita

import android.os.Parcelable
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so a JSON object
 * missing a key leaves that field at its default, such as id_user "0" or flag_new_post 1; poin is
 * the only var.
 */
@Parcelize
data class UserJK(
    val id_user: String = "0",
    @SerializedName("nama")
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val username: String = "",
    val photo: String = "",
    val bio: String = "",
    val social_media: String = "",
    val ig: String = "",
    val fb: String = "",
    val youtube: String = "",
    val twt: String = "",
    val tiktok: String = "",
    val follower: Int = 0,
    val following: Int = 0,
    var poin: String = "0",
    val bonus_poin: String = "0",
    val is_redeem: Int = 0,
    val content: Int = 0,
    val registered_from: String = "",
    val lat: Double = 0.0,
    val long: Double = 0.0,
    val alamat: String = "",
    val flag_new_post: Int = 1,
    val interest : List<ListInterest> = ArrayList(),
    val type_user : Int = 2,
    val saldo_jk : String = "0",
    val users_activation_jk : Int = 1,
    val nickname : String = "",
    val gender : String = "",
    val birth_date : String = "",
):Parcelable
