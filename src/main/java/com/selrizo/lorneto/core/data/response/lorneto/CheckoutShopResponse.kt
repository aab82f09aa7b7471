/*
 * Extends BaseResponseV2 with a DataCheckoutShop in data, which has no default value.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CheckoutShopResponse(
    val data: DataCheckoutShop
) : BaseResponseV2()
