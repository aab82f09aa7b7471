/*
 * Groups a promo's discount entries in a list that defaults to empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class PromoDetailResto(
    val diskon_promo : List<PromoResto> = listOf()
)
