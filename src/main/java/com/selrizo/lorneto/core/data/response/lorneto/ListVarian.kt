/*
 * Holds one option with a price string and an integer availability flag; is_selected is the only
 * var, so selection can be toggled in place.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListVarian (
    val id_varian: Int = 0,
    val varian: String = "",
    val harga: String = "",
    val is_available: Int = 0,
    var is_selected: Boolean = false
): Parcelable
