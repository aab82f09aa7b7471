/*
 * Mutable user profile on top of BaseModel, where each field starts empty or zero and accountType
 * starts as USER_TYPE_PUBLIC.
 */
package com.selrizo.eatline_core.models

open class EatlineUser : BaseModel() {


    companion object {

        /**
         * The values accountType takes; 2 is the default set below.
         */
        const val USER_TYPE_MERCHANT = 1

        const val USER_TYPE_PUBLIC = 2

        /**
         * Fixed coordinate pair; location_latitude and location_longitude start at 0.0, not at
         * these.
         */
        const val DEFAULT_LAT = -7.9781155

        const val DEFAULT_LONG = 112.6692863

    }

    var name = ""

    var username = ""

    var photo = ""

    var bio = ""

    var ig = ""

    var fb = ""

    var youtube = ""

    var twt = ""

    var tiktok = ""

    var phone = ""

    var birth_date: Long = 0

    var sex: Int = 0

    var token_sosmed = ""

    var email = ""

    var token_ride_hailing = ""

    var token_guest = ""

    var accountType = USER_TYPE_PUBLIC

    var location_name = ""

    var location_city = ""

    var location_latitude = 0.0

    var location_longitude = 0.0

    var payment_point = 0.0

    var business_id = ""

    var saldo_jk = ""

    var users_activation_jk = 0

    var nick_name = ""

    var id_provinsi = 0

    var id_kota = 0

    var nama_kota = ""

    var nama_provinsi = ""

    var alamat = ""

    var kode_pos = ""


}
