/*
 * Parcelable record of one sub-order; every field defaults to an empty string or zero, so it can
 * be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataSubOrderItem(
	val order_id: String = "",
	val url_action: String = "",
	val amount: Int = 0,
	val transaction_expired: String = "",
	val nmid: String = "",
	val link_type: String = ""
): Parcelable
