/*
 * Login request carrying contact, token, device, app version and location fields; lat and long
 * default to "0.0".
 */
package com.selrizo.lorneto.core.data.form

import java.util.HashMap

/**
 * Only email and auth_token are var, so only they can be reassigned after construction; campaign
 * has no default and must always be passed.
 */
data class LoginForm(
    var email: String = "",
    var auth_token: String = "",
    val auth_phone_user: String = "",
    val phone_user: String = "",
    val uuid: String = "",
    val via: String = "ACI User",
    val fcm_token: String = "",
    val version_name: String = "",
    val version_code: Int = 0,
    val lat: String = "0.0",
    val long: String = "0.0",
    val campaign: CampaignData,
    val client_device_spec: HashMap<String, String> = hashMapOf(),
    val is_paralel: Boolean = false,
    val is_root: Boolean = false
)
