/*
 * One option within a variant, holding normal and promo prices, a free flag and a changeable
 * selection flag.
 */
package com.selrizo.lorneto.model.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubVarian(
    val name: String,
    val normal_price: Int,
    val promo_price: Int,
    val is_free: Boolean = false,
    var is_selected: Boolean = false
) : Parcelable
