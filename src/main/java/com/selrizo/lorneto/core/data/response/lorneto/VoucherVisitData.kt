/*
 * Models one visit record as flat fields, each with a default value.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class VoucherVisitData(
    val id: Int = 0,
    val uuid: String = "",
    val id_share_link: Int = 0,
    val id_user_visitor: String = "0",
    val visit_at: String = "",
    val via:String ="",
    val version_name: String = "",
    val version_code: String = "",
)
