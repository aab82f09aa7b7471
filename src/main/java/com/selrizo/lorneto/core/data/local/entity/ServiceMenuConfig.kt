/*
 * Menu service settings: show_bonus_poin_toggle, defaulting to false, and auto_apply_bonus_poin,
 * defaulting to empty.
 */
package com.selrizo.lorneto.core.data.local.entity

data class ServiceMenuConfig(
    val show_bonus_poin_toggle: Boolean = false,
    val auto_apply_bonus_poin: String = ""
)
