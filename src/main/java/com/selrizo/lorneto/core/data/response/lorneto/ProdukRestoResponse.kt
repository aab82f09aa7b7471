/*
 * Wraps a list of product data and an id over BaseResponseV2; the two request timing values have
 * no defaults and must be supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ProdukRestoResponse(
    val data: List<DataProdukResto> = listOf(),
    val id: String = "",
    val start_request: Double,
    val duration_request: Double
) : BaseResponseV2()
