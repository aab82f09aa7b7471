/*
 * Pairs a status flag with a text; both default, so it builds empty.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataIsAvailableItem(
    val status: Boolean = false,
    val text: String = ""
): Parcelable
