/*
 * Extends BaseResponseV2 with a data field holding a SubscribeRegisterItem, empty by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class SubscribeRegisterResponse(
    val data: SubscribeRegisterItem = SubscribeRegisterItem(),
): BaseResponseV2()
