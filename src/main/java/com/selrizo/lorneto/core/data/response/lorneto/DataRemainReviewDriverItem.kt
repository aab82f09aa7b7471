/*
 * Holds one driver awaiting review, with order, driver, vehicle and order-time details plus menu
 * and merchant summaries.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRemainReviewDriverItem(
    val order_id: Int = 0,
    val id_driver: Int = 0,
    val mode_order: Int = 0,
    val id_jenis_layanan: Int = 0,
    val nama_driver: String = "",
    val image_profil_driver: String = "",
    val nopol_kendaraan: String = "",
    val jenis_kendaraan: String = "",
    val waktu_order: String = "",
    val summary_menu: List<String> = listOf(),
    val summary_merchant: List<String> = listOf(),
    val no_hp_driver : String = ""
)
