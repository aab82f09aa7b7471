/*
 * Wraps a required ObjOrderIdItem as data, inheriting BaseResponseV2's members.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ObjOrderIdResponse(
    val data: ObjOrderIdItem
) : BaseResponseV2()
