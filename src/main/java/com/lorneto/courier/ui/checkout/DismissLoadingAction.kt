/*
 * Dismisses the fragment's loading state, then applies its selected promo, in that order.
 */
package com.lorneto.courier.ui.checkout

internal class DismissLoadingAction(
    private val fragment: PromoListCourierFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
        fragment.applySelectedPromo()
    }
}
