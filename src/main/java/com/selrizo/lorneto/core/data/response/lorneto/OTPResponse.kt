/*
 * Wraps a DataOTPResponse in a required data field and inherits BaseResponse's members.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class OTPResponse(
    val data: DataOTPResponse,
) : BaseResponse()
