/*
 * Receives the order's voucher items and passes them straight to the fragment's showDiscountInfo.
 */
package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.data.response.lorneto.PesananResponse

internal class SubmitItemsAction(private val fragment: CheckoutDetailFragment) :
    (List<PesananResponse.ItemVoucher>) -> Unit {
    override operator fun invoke(items: List<PesananResponse.ItemVoucher>) {
        fragment.showDiscountInfo(items)
    }
}
