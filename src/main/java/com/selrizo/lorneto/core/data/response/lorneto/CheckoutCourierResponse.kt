/*
 * Extends BaseResponseV2 with a DataCourierItem in data, which has no default value.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CheckoutCourierResponse(
    val data: DataCourierItem
) : BaseResponseV2()
