/*
 * Ignores the Boolean it receives and always calls the ride fragment's initLocation with the
 * stored activity.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.base.BaseActivity

class RideFragmentLocationCallback(
    private val fragment: RideFragment,
    private val activity: BaseActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = fragment.initLocation(activity)
}
