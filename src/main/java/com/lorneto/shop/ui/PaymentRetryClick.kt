/*
 * Click listener for the no-cash payment row that ignores the clicked view and asks the fragment
 * to retry payment.
 */
package com.lorneto.shop.ui

internal class PaymentRetryClick(private val fragment: ShopCheckoutFreeInputFragment) :
    (android.view.View) -> Unit {
    fun handleClick(view: android.view.View) {
        fragment.retryPayment()
    }

    override fun invoke(view: android.view.View) {
        handleClick(view)
    }
}
