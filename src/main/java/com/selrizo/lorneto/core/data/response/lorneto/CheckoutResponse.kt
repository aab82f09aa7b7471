/*
 * Extends BaseResponseV2; data defaults to a DataVerifikasiItem built with no arguments, so no
 * argument is needed.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CheckoutResponse(
    val data: DataVerifikasiItem = DataVerifikasiItem()
) : BaseResponseV2()
