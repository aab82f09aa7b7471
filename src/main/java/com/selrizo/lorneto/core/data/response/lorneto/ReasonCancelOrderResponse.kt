/*
 * Wraps a list of cancellation reasons in a BaseResponseV2 response.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ReasonCancelOrderResponse(
    val data: List<ListReasonCancel>
): BaseResponseV2()
