/*
 * Holds five string settings, each defaulting to empty, so the class can be built with no
 * arguments.
 */
package com.selrizo.lorneto.core.data.local.entity

data class ExtraBonusPoinConfig (
    val after_order: String = "",
    val after_order_ride: String = "",
    val after_order_kurir: String = "",
    val after_order_shop: String = "",
    val persentase_diskon_promo: String = ""
)
