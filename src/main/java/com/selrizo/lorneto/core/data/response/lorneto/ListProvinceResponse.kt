/*
 * Response type extending BaseResponse whose data defaults to an empty ListProvinceData, so it is
 * never null.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ListProvinceResponse (
    val data : ListProvinceData = ListProvinceData()
): BaseResponse()
