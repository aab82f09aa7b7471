/*
 * Holds a regency with its province's id and name, plus an active flag stored as text.
 */
package com.selrizo.profile.analytics.models

data class ProfileRegencyData(
    var id_kota : Int = 0,
    var kota: String = "",
    var id_provinsi: Int = 0,
    var provinsi: String = "",
    var is_active: String = "",
)
