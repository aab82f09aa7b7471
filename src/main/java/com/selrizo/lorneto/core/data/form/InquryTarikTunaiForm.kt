/*
 * Holds a BaseForm credential with user contact, amount, uuid, source and app version fields.
 */
package com.selrizo.lorneto.core.data.form

/**
 * The via field defaults to "ACI User"; other strings default empty and numbers zero.
 */
data class InquryTarikTunaiForm(
    val primary_credential: BaseForm = BaseForm(),
    val email: String = "",
    val id_user: Int = 0,
    val phone: String = "",
    val amount: Int = 0,
    val uuid: String = "",
    val via: String = "ACI User",
    val version_name: String = "",
    val version_code: Int = 0
)
