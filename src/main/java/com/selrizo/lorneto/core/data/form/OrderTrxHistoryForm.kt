/*
 * Paged user request with a limit of 10 and a mutable offset starting at 0. The location string
 * defaults to "0,0".
 */
package com.selrizo.lorneto.core.data.form

data class OrderTrxHistoryForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = -1,
    val limit: Int = 10,
    var offset: Int = 0,
    val location: String = "0,0"
)
