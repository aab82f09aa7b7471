package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

/**
 * Extends BaseResponseV2 like the other lorneto responses, and data has no default.
 */
data class AutoCompleteResponse(
    val data: DataCompleteResponse
) : BaseResponseV2()
