/*
 * Parcelable pair of a status flag and a deskripsi string; status defaults to false, and both can
 * be omitted when constructing.
 */
package com.selrizo.lorneto.core.data.response.ride

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IsAvailableItem(
    val status: Boolean = false,
    val deskripsi: String = "",
) :Parcelable
