/*
 * Holds one cancellation reason with mutable reason text and checked flag; @Parcelize makes it
 * Parcelable so it can be passed in a Bundle.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListReasonCancel(
    val id: Int = 0,
    val alasan: String = "",
    var reason: String = "",
    var is_checked: Boolean = false
): Parcelable
