/*
 * When keepShimmer was false at construction, the search shimmer inside the fragment's ride
 * shimmer layout is set to gone.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.extensions.UIExtensions

class HideSearchShimmerOnceAction(
    private val keepShimmer: Boolean,
    private val fragment: LocationFragment
) : Function0<Unit> {
    override fun invoke() {
        if (!keepShimmer) {
            UIExtensions.gone(fragment.binding.layoutShimmerRide.shimmerSearch)
        }
    }
}
