/*
 * Adds one booking id in data to the shared code and message; as a data class, its equals compares
 * only data.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CreateOrderShopResponse(
    val data: Data = Data()
) : BaseResponseV2() {
    data class Data(val id_booking: String = "")
}
