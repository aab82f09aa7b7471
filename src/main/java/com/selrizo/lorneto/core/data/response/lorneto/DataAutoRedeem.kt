/*
 * Parcelable status flag plus message; both have defaults, so it can be built without arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataAutoRedeem(
    val status: Boolean = false,
    val message: String = "",
) : Parcelable
