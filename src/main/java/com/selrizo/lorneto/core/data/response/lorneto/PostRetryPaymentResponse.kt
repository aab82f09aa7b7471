package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

/**
 * data.url is the payment page of the new attempt.
 */
data class PostRetryPaymentResponse(
    val response_status: String = "",
    val data: Data = Data()
) : BaseResponseV2() {
    data class Data(val url: String = "")
}
