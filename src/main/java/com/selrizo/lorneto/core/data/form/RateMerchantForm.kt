/*
 * Data class carrying one merchant rating for an order, built from constructor arguments.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Every field has a default; only version_name and version_code are var, so they can be set after
 * construction.
 */
data class RateMerchantForm(
    val uuid: String = "",
    val order_id: String = "",
    val id_user: String = "",
    val merchant_id: String = "",
    val is_visible: Int = 0,
    val is_video: Int = 0,
    val rating: Int = 0,
    val jenis_ulasan: List<Int> = emptyList(),
    val ulasan: String = "",
    val via: String = "ACI User",

    var version_name: String = "",
    var version_code: String = ""
)
