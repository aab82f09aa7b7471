/*
 * Holds a driver rating submission with user, driver and transaction ids, a rating, chosen review
 * types, review text and amount.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only version_name and version_code are var, so they can be set after construction; via keeps its
 * fixed default unless passed.
 */
data class RateDriverForm(
    val uuid: String = "",
    val id_user: String = "",
    val id_driver: String = "",
    val id_transaksi_tip: String = "",
    val rating: Int = 0,
    val jenis_ulasan: List<JenisUlasanItem> = emptyList(),
    val ulasan: String = "",
    val amount: String = "",
    val via: String = "ACI User",
    var version_name : String = "",
    var version_code : String = ""
)
