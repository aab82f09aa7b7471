/*
 * Extends BaseResponse with a required plain String payload in data.
 */
package com.selrizo.lorneto.core.data.response.jogjakita

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ValidatedUserJkResponse(
    val data: String
) : BaseResponse()
