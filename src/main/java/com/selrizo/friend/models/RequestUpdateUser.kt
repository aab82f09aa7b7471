/*
 * Holds a user profile update sent as a request body. SerializedName sends id as id_user and name
 * as nama, and every other field goes out under its own property name, with empty strings and zero
 * as defaults.
 */
package com.selrizo.friend.models

import androidx.annotation.Keep
import com.selrizo.eatline_core.models.BaseRequest2
import com.google.gson.annotations.SerializedName

@Keep
class RequestUpdateUser: BaseRequest2() {
    @SerializedName("id_user")
    var id: String = ""
    @SerializedName("nama")
    var name: String = ""
    var email: String = ""
    var phone_user = ""
    var username: String = ""
    var photo: String = ""
    var sosmed: String = ""
    var sosmed_ig: String = ""
    var sosmed_fb: String = ""
    var sosmed_youtube: String = ""
    var sosmed_twitter: String = ""
    var sosmed_tiktok: String = ""
    var bio: String = ""
    var nickname: String = ""
    var gender: String = ""
    var birth_date: String = ""

    var id_kota: Int = 0
    var nama_kota: String = ""
    var id_provinsi: Int = 0
    var nama_provinsi: String = ""
    var alamat: String = ""
    var kode_pos: String = ""

}
