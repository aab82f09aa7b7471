/*
 * Wraps the fragment's onBack as a no-argument function value.
 */
package com.lorneto.shop.ui

class OnBackAction(private val fragment:ShopCheckoutFreeInputFragment): () -> Unit {
    override fun invoke() {
        fragment.onBack()
    }
}
