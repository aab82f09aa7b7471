/*
 * Pairs phone_user with otp, alongside a default BaseForm credential.
 */
package com.selrizo.lorneto.core.data.form

data class OTPCheckForm(
    val primary_credential: BaseForm= BaseForm() ,
    val phone_user :String = "",
    val otp :String = "",
)
