/*
 * Runs the fragment's location permission check with this activity and the flags true, false,
 * true.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.base.BaseActivity

class ShowAlertLambda(private val fragment: RideLandingFragment, private val activity: BaseActivity) : () -> Unit{
    override fun invoke() {
        fragment.checkLocationPermission(activity, true, false, true)
    }
}
