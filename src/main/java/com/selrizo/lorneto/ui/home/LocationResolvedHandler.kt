/*
 * Handles a resolved address by always applying it to the fragment and view. When the address
 * differs from apiHelper.dataLocationTemp, the source is "1" and the home screen is visible, it
 * also schedules a location tooltip on the main looper.
 */
package com.selrizo.lorneto.ui.home

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

class LocationResolvedHandler(
    private val fragment: HomeFragment,
    private val source: String,
    private val activity: BaseActivity,
    private val view: TextView
) : (ListAddressItem) -> Unit {
    fun onLocationResolved(location: ListAddressItem) {
        // The address comparison runs before applyLocation is called.
        if (fragment.apiHelper.dataLocationTemp.address != location.address
            && source == "1" && HomeFragment.visibleToUser
        ) {
            // postDelayed takes milliseconds, so the tooltip check runs 1.5 seconds later on the
            // main thread.
            Handler(Looper.getMainLooper()).postDelayed({ delayedLocationUpdate(fragment, view) }, 1_500)
        }
        fragment.applyLocation(activity, view, location)
    }

    override fun invoke(p1: ListAddressItem) {
        onLocationResolved(p1)
    }

    companion object {
        private fun delayedLocationUpdate(fragment: HomeFragment, view: TextView) {
            // Visibility is checked again here because the screen can be hidden during the delay.
            // The tooltip's action is a LocationRefreshAction, which starts the fragment's
            // countdown.
            if (HomeFragment.visibleToUser) {
                fragment.showTooltipLocation(view, LocationRefreshAction(fragment))
            }
        }
    }
}
