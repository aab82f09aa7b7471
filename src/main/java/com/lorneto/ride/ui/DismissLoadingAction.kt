/*
 * Callable that hides the fragment's loading indicator, then applies its selected promo.
 */
package com.lorneto.ride.ui

class DismissLoadingAction(private val fragment: RidePromoListFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.dismissLoading()
        fragment.applySelectedPromo()
    }
}
