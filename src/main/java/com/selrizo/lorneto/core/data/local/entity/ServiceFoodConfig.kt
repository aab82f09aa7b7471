/*
 * Food service settings; keyword_menu_unggulan has no default, so every caller must pass it.
 */
package com.selrizo.lorneto.core.data.local.entity

data class ServiceFoodConfig(
    val food_price_info_jastip: String = "",
    val food_price_info_reguler: String = "",
    val ongkir_info: String = "",
    val show_bonus_poin_toggle: Boolean = false,
    val auto_apply_bonus_poin: String = "",
    val keyword_menu_unggulan: MutableList<String>
)
