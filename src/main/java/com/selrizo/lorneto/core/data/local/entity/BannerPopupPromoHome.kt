/*
 * Holds banner fields as plain strings plus two string lists; days and is_active default to "1",
 * everything else to empty.
 */
package com.selrizo.lorneto.core.data.local.entity

data class BannerPopupPromoHome(
    val image : String = "",
    val days : String = "1",
    val cta : String = "",
    val is_active : String = "1",
    val url : String = "",
    val whitelist_nama_kota : List<String> = ArrayList(),
    val blacklist_user_id : List<String> = ArrayList()
)
