/*
 * Callback that hides the search shimmer view; with keepShimmer true it returns without touching
 * the view.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.extensions.UIExtensions

class HideShimmerSearchAction(private val keepShimmer: Boolean, private val fragment: RideSubsLocationFragment) : () -> Unit {
    override fun invoke() {
        if (keepShimmer) return
        UIExtensions.gone(fragment.binding.layoutShimmerRide.shimmerSearch)
    }
}
