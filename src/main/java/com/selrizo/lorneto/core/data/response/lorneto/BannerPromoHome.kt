/*
 * Carries one promo banner record with the same fields as BannerHomeFood plus a content field.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every field defaults to zero or an empty string, so a no-argument constructor exists.
 */
data class BannerPromoHome(
    val type : Int = 0,
    val title: String = "",
    val content: String = "",
    val id_kota: Int = 0,
    val banner: String = "",
    val link: String = "",
    val id_merchant : Int = 0,
    val merchant_keyword : String = "",
    val filter_kategori_menu : Int = 0,
    val nama_kategori_menu : String = "",
    val nama_merchant: String = "",

)
