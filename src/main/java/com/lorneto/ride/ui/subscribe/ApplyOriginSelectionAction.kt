/*
 * Zero-argument callback that has the fragment request the current location.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.base.BaseActivity

class ApplyOriginSelectionAction(
    private val fragment: RideSubsLocationFragment,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        // The origin flag is read from the adapter at invoke time, not when the callback is built.
        fragment.requestNowLocation(activity, fragment.adapterSavedLocation.isLocaOrigin)
    }
}
