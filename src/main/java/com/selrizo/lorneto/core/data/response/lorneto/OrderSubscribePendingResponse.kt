/*
 * Wraps a required OrderSubsPendingList as data, inheriting BaseResponseV2's members.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class OrderSubscribePendingResponse(
    val data: OrderSubsPendingList
) : BaseResponseV2()
