/*
 * Holds one user's profile as read from JSON with Gson and passed between Android components as a
 * Parcelable. Gson fills it by field name; the annotated fields also accept an alternate key, and
 * any key missing from the JSON keeps its constructor default because every parameter has one.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property, including the nested list and referral
 * object. Only phone and poin are var, so they alone can change after parsing; on serialization
 * Gson writes the primary key, for example "id_user" rather than "user_id".
 */
@Parcelize
data class User(
    @SerializedName(value = "id_user", alternate = ["user_id"])
    val id_user: String = "0",
    @SerializedName(value = "name", alternate = ["nama"])
    val name: String = "",
    @SerializedName(value = "phone", alternate = ["phone_user"])
    var phone: String = "",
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
    val interest: List<ListInterest> = arrayListOf(),
    val type_user: Int = 2,
    val saldo_jk: String = "0",
    val refferal_info: ReferralCode = ReferralCode(),
    val users_activation_jk: Int = 0,
    val nickname: String = "",
    val gender: String = "",
    val birth_date: String = "",
    val auto_claim_bonus: Int = 0,
    val id_kota: String = "",
    val nama_kota: String = "",
    val kode_pos: String = "",
    val id_provinsi: String = "",
    val nama_provinsi: String = ""
) : Parcelable
