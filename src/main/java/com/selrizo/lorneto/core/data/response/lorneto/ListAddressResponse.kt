/*
 * Extends BaseResponseV2 with one required, non-null data property.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ListAddressResponse(
    val data : DataListAddrResponse
) : BaseResponseV2()
