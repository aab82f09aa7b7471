/*
 * Wraps an address lookup result in the BaseResponseV2 envelope; data is required.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class AddressByLonglatResponse(
    val data: DataListAddrLonglatResponse
) : BaseResponseV2()
