/*
 * Immutable payload of contact, device, app-version and location fields, each defaulted so callers
 * set only what they need.
 */
package com.selrizo.lorneto.core.data.form

data class PartPhoneForm (
    val email : String = "",
    val phone_user : String = "",
    val uuid : String = "",
    val via : String = "Acme User",
    val fcm_token : String = "",
    val version_name : String = "",
    val version_code : Int = 0,
    val lat: Long = 0,
    val long: Long = 0
)
