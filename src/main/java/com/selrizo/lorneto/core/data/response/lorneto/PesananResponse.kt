/*
 * Adds a list of voucher items to the shared code and message, each a discount type with integer
 * indexes.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

/**
 * Vouchers applied to an order.
 */
data class PesananResponse(
    val data: List<ItemVoucher> = listOf()
) : BaseResponseV2() {
    data class ItemVoucher(val tipe_diskon: String = "", val index: List<Int> = listOf())
}
