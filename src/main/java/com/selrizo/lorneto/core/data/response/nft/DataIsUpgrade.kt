/*
 * Carries a status flag and text, defaulting to false and empty, and is parcelable.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataIsUpgrade(
    val status: Boolean = false,
    val text: String = ""
): Parcelable
