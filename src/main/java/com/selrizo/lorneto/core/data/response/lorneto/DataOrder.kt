/*
 * Holds one order record; every field defaults to zero or an empty string, so any of them can be
 * left out when building an instance.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataOrder(
    val order_id: Int = 0,
    val waktu_order: String = "",
    val status_order: String = "",
    val alasan_pembatalan_driver: String = "",
    val state_order: String = "",
    val id_kategori_merchant: Int = 0,
    val kategori_merchant: String = "",
    val is_redeem: Int = 0,
    val is_smart_routing: Int = 0,
    val mode_order: Int = 0,
    val survey_status: Int = 0
)
