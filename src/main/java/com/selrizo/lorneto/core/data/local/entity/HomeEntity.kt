/*
 * Holds home configuration as strings, a tooltip, and menu and banner lists, each with a default
 * so missing fields come out empty instead of null.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class HomeEntity(
    val color: String = "",
    val image: String = "",
    val image_kode_sakti: String = "",
    val image_referral_general: String = "",
    val image_referral_profile: String = "",
    val menu_kode_sakti: String = "",
    val menu_kode_sakti_new_install: String = "",
    val menu_sticky_promo: String = "",
    val menu_tunjukkan_istimewamu: String = "",
    val tooltip_create_post: TooltipCreatePost = TooltipCreatePost(),
    val menu: List<MenuConfigHome> = emptyList(),
    val banner: List<BannerPromoHome> = emptyList()
)
