/*
 * Holds one promotional banner entry; each field defaults to zero or an empty string, so an
 * instance can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class BannerPromoShop(
    val type: Int = 0,
    val title: String = "",
    val id_kota: Int = 0,
    val banner: String = "",
    val link: String = "",
    val id_merchant: Int = 0,
    val merchant_keyword: String = "",
    val filter_kategori_menu: Int = 0,
    val nama_kategori_menu: String = "",
    val nama_merchant: String = ""
)
