/*
 * Wraps one non-null ClaimCode as the data payload of a BaseResponseV2 reply.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ClaimCodeResponse(
    val data: ClaimCode
) : BaseResponseV2()
