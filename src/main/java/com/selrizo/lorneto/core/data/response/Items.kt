/*
 * Parcelable value with two strings and two ints, defaulting to empty strings and zero.
 */
package com.selrizo.lorneto.core.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Items(
    val nama_item: String = "",
    val catatan_item: String = "",
    val jumlah_item: Int = 0,
    val harga_item: Int = 0,
) : Parcelable
