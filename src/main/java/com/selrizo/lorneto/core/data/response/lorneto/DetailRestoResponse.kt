/*
 * Wraps a DataDetailResto payload in a BaseResponseV2, adding an id and two request timing values;
 * only data is required.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class DetailRestoResponse(
    val data: DataDetailResto,
    val id: String = "",
    val start_request: Double = 0.0,
    val duration_request: Double = 0.0,
) : BaseResponseV2()
