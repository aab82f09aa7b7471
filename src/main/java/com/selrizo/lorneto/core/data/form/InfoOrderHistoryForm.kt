/*
 * Adds id_merchant and a location String to the id_user and order_id pair, all read-only.
 */
package com.selrizo.lorneto.core.data.form

data class InfoOrderHistoryForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = 0,
    val order_id: Int = 0,
    val id_merchant: Int = 0,
    val location: String = ""
)
