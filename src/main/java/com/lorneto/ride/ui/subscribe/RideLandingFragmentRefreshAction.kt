/*
 * Boolean callback that ignores its argument and reloads the user location on the fragment, using
 * the given activity.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.base.BaseActivity

class RideLandingFragmentRefreshAction(
    private val fragment: RideLandingFragment,
    private val activity: BaseActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.loadUserLocation(activity)
    }
}
