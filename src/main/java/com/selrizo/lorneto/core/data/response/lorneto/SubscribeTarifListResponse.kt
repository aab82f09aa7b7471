/*
 * Wraps a SubscribeLanggananList payload in a BaseResponseV2, defaulting to an empty instance.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class SubscribeTarifListResponse(
    val data : SubscribeLanggananList = SubscribeLanggananList()
) : BaseResponseV2()
