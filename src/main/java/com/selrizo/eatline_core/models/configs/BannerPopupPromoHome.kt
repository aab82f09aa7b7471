/*
 * Popup banner settings: days and is_active are strings that default to "1", and
 * whitelist_nama_kota and blacklist_user_id default to empty lists.
 */
package com.selrizo.eatline_core.models.configs

data class BannerPopupPromoHome(
    val image: String = "",
    val days: String = "1",
    val cta: String = "",
    val is_active: String = "1",
    val url: String = "",
    val whitelist_nama_kota: List<String> = mutableListOf(),
    val blacklist_user_id: List<String> = mutableListOf()

)
