/*
 * Adds an InqPaymentListData payload to BaseResponseV2, with a default so it can be built without
 * arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class InqPaymentListResponse(
    val data: InqPaymentListData = InqPaymentListData()
): BaseResponseV2()
