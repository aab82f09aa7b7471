/*
 * Holds a status code, a description and a sub-order item; data has no default, so it must be
 * supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataCreateOrderRepaymentResponse(
    val status: Int = 0,
    val deskripsi: String = "",
    val data: DataSubOrderRepaymentItem
)
