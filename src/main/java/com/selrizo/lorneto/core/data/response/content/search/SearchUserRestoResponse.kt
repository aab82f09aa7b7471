/*
 * Wraps a DataSearchUserResto payload as data and extends BaseResponse, and data is required.
 */
package com.selrizo.lorneto.core.data.response.content.search

import com.selrizo.lorneto.core.data.response.BaseResponse

data class SearchUserRestoResponse (
    val data: DataSearchUserResto
) : BaseResponse()
