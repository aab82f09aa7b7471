/*
 * Data holder for an OTP sign-in check, carrying the code, tokens, device details, location and
 * app version beside a nested BaseForm.
 */
package com.selrizo.lorneto.core.data.form

import java.util.HashMap

/**
 * Every field has a default, so OTPSigninCheckForm() builds a complete instance; lat and long
 * default to the string "0", and version_code is an Int here, unlike the String in OTPReqForm.
 */
data class OTPSigninCheckForm(
    val primary_credential: BaseForm = BaseForm(),
    val phone_user: String = "",
    val otp : String = "",
    val auth_token : String = "",
    val client_device_spec : HashMap<String, String> = hashMapOf(),
    val email : String = "",
    val fcm_token: String = "",
    val is_paralel: Boolean = false,
    val is_root: Boolean = false,
    val lat: String = "0",
    val long: String = "0",
    val uuid: String = "",
    val version_code: Int = 0,
    val version_name: String = "",
    val via: String = "Example User",
    val mid: String = ""

)
