/*
 * Extends BaseResponseV2 with a data field holding one SubscribeListTripItem, built empty by
 * default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class SubscribeListTripResponse(
    val data: SubscribeListTripItem = SubscribeListTripItem(),
): BaseResponseV2()
