/*
 * Reacts to a tap on a saved location from the adapter: inside the fragment's lifecycle scope it
 * stores the location through the API helper, logs a pick event with device info, then continues
 * the flow after a short pause.
 */
package com.lorneto.ride.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.ride.adapter.RideLastOrderLocationAdapter
import kotlinx.coroutines.delay

class RideLastOrderCallback(private val fragment: LocationFragment) : RideLastOrderLocationAdapter.Callback {
    override fun onClickLocation(view: View, entity: ListAddress) {
        // launchWhenResumed suspends the block whenever the fragment drops below RESUMED, so these
        // steps advance only while it is resumed.
        fragment.lifecycleScope.launchWhenResumed {
            fragment.apiHelper.setLocationRide(false, entity)

            FirebaseHelper.sendLogEventMap(
                fragment.binding.root.context,
                fragment.apiHelper,
                "user_pick_item",
                Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                    put("page", fragment.pageName)
                    put("picked_item_id", entity.id_address.toString())
                    put("status", "saved_location_picked")
                }
            )

            delay(300)
            fragment.proceedWithLocation(false)
        }
    }
}
