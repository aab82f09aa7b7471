/*
 * Groups an order's rating, user and id_layanan into one data value whose version fields stay
 * mutable.
 */
package com.selrizo.lorneto.core.data.form

data class RateListForm(
    val uuid: String = "",
    val order_id: String = "",
    val id_user: Int = 0,
    val id_layanan: Int = 0,
    val rating: Int = 0,
    val via: String = "Demo User",
    var version_name: String = "",
    var version_code: String = ""
)
