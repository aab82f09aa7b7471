/*
 * Extends BaseResponseV2 with a SubscribeTarifData payload, built by its no-argument constructor
 * by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class SubscribeTarifCekResponse(
    val data: SubscribeTarifData = SubscribeTarifData()
): BaseResponseV2()
