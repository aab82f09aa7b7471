/*
 * Pairs an Int id with a string, and the defaults allow construction with no arguments.
 */
package com.selrizo.lorneto.core.data.form

data class JenisSubUlasanItem(
    val id_sub_rate_driver: Int = 0,
    val jenis_sub_ulasan: String = ""
)
