/*
 * Wraps a DataDetailRestoV3 payload in a BaseResponseV2; id has a default, but both timing values
 * must be supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class DetailRestoV3Response(
    val data: DataDetailRestoV3,
    val id: String = "",
    val start_request: Double,
    val duration_request: Double
) : BaseResponseV2()
