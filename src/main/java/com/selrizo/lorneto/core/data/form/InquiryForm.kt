/*
 * Holds one user's id, bank code, name, image URL, account number and name, and an integer amount,
 * alongside a BaseForm credential.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Every field has a default, so an empty form can be built with no arguments.
 */
data class InquiryForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = 0,
    val bank_code: String = "",
    val bank_name: String = "",
    val bank_image_url: String = "",
    val bank_account_number: String = "",
    val bank_account_name: String = "",
    val amount: Int = 0
)
