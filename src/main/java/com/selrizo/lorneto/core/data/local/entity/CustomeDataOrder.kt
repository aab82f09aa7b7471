/*
 * Immutable data class holding one order's state, with equality and copy() based on all listed
 * properties.
 */
package com.selrizo.lorneto.core.data.local.entity

/**
 * driver_info and info_route have no defaults, so every caller must pass both; status_bayar
 * defaults to -1, not 0.
 */
data class CustomeDataOrder(
    val order_id: Int = 0,
    val state_order: String = "",
    val order_status : String= "",
    val notif_type : String = "",
    val status_bayar: Int = -1,
    val type: Int = 0,
    val status_driver: Int = 0,
    val driver_info: CustomeDriverInfo,
    val info_route: CustomeRouteInfo,
    val total_jarak_tempuh: Int = 0,
    val cancel_detail: String = "",
    val eta_min: String = "",
    val eta_max: String = "",
)
