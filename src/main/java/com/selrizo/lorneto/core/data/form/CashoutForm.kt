/*
 * Holds a cashout request's fields as an immutable data class.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Every field has a default value, so CashoutForm() alone is valid.
 */
data class CashoutForm(
    val primary_credential: BaseForm =  BaseForm(),
    val transaction_id: String = "",
    val id_user: Int = 0,
    val uuid: String = "",
    val via: String = "Orbit User",
    val version_name: String = "",
    val version_code: Int = 0
)
