/*
 * Extends BaseResponse with a required DataOTPResponseJK payload in data.
 */
package com.selrizo.lorneto.core.data.response.jogjakita

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ValidasiUserJkResponse(
    val data: DataOTPResponseJK
) : BaseResponse()
