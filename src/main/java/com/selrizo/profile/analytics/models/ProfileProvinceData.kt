/*
 * Plain holder of three defaulted fields; is_active is a String, not a Boolean.
 */
package com.selrizo.profile.analytics.models

data class ProfileProvinceData(
    var id_provinsi: Int = 0,
    var provinsi: String = "",
    var is_active: String = "",
)
