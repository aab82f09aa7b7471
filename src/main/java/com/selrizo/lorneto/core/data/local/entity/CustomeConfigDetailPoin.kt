/*
 * Settings record whose every field has a default (false, an empty string or a new
 * DataInfoDetailPoin), so it can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeConfigDetailPoin(
    val activate_withdraw_cash: Boolean = false,
    val badge_soon: String = "",
    val title_dialog_menus: String = "",
    val title_empty_bonus_poin: String = "",
    val image_banner: String = "",
    val info_bonus_poin: DataInfoDetailPoin = DataInfoDetailPoin(),
    val info_poin: DataInfoDetailPoin = DataInfoDetailPoin(),
    val info_total_poin: DataInfoDetailPoin = DataInfoDetailPoin(),
)
