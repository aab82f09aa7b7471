/*
 * Groups a driver rating, tip amount and jenis_ulasan items into one data value.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only the version fields are var, so they can be filled in after construction.
 */
data class RateDriverTipsForm(
    val amount: String = "",
    val retry_pin: String = "",
    val id_driver: String = "",
    val id_user: String = "",
    val jenis_ulasan: List<JenisUlasanItem> = listOf(),
    val rating: Int = 0,
    val ulasan: String = "",
    val uuid: String = "",
    val via: String = "Demo User",
    var version_name: String = "",
    var version_code: String = ""
)
