/*
 * Wraps a DataSearchAll payload as data and extends BaseResponse, and data has no default.
 */
package com.selrizo.lorneto.core.data.response.content.search

import com.selrizo.lorneto.core.data.response.BaseResponse

data class SearchAllResponse (
    val data: DataSearchAll
) : BaseResponse()
