/*
 * Response extending BaseResponseV2 that carries a DataListAddressResponse payload, which has no
 * default.
 */
package com.selrizo.lorneto.core.data.response

data class ListAddressByLastOrderResponse(
    val data: DataListAddressResponse
) : BaseResponseV2()
