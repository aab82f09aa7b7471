/*
 * Data holder for an OTP request: a nested BaseForm plus via, version, uuid and phone strings,
 * each with a default.
 */
package com.selrizo.lorneto.core.data.form

data class OTPReqForm(
    val primary_credential: BaseForm = BaseForm(),
    val via: String = "Example User",
    val version_name: String = "",
    val version_code: String = "",
    val uuid: String = "",
    val phone_user: String= ""
)
