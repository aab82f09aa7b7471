/*
 * Holds a promo's activation flag, title and subtitle, defaulting to inactive and blank.
 */
package com.selrizo.lorneto.core.data.local.entity

data class PromoDetailRestoConfig(
    val activate: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
)
