/*
 * Groups a BaseForm credential with contact fields and pin, all defaulted.
 */
package com.selrizo.lorneto.core.data.form

data class RegisterScForm(
    val primary_credential: BaseForm = BaseForm(),
    val nama: String = "",
    val phone_user: String = "",
    val email: String = "",
    val pin: String = ""
)
