/*
 * Holds a create-order reply: a status code, a description and one required DataSubOrderItem
 * payload.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCreateOrderResponse(
    val status: Int = 0,
    val deskripsi: String = "",
    val data: DataSubOrderItem
): Parcelable
