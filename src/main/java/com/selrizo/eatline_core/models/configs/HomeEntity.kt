/*
 * Describes home screen settings: a colour, images, menu keys, and lists of menu entries and promo
 * banners.
 */
package com.selrizo.eatline_core.models.configs

/**
 * Every parameter has a default, so a no-argument constructor exists and any missing value becomes
 * an empty string or list.
 */
data class HomeEntity(
    val color: String = "",
    val image: String = "",
    val image_kode_sakti: String = "",
    val menu_kode_sakti: String = "",
    val menu_kode_sakti_new_install: String = "",
    val menu_sticky_promo: String = "",
    val menu_tunjukkan_istimewamu: String = "",
    val menu: List<MenuConfigHome> = listOf(),
    val banner: List<BannerPromoHome> = listOf()
)
