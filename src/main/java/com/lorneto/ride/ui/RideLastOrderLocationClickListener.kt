/*
 * Handles a tap on a last-order location item by making it the ride origin. The work runs in the
 * fragment's lifecycleScope. It stores the tapped entity through apiHelper and logs a
 * user_pick_item analytics event with device info and the picked id. It then reads the origin back
 * and passes it to pickLocation.
 */
package com.lorneto.ride.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.ride.adapter.RideLastOrderLocationAdapter
import kotlinx.coroutines.delay

class RideLastOrderLocationClickListener(private val fragment: RideFragment) :
    RideLastOrderLocationAdapter.Callback {
    override fun onClickLocation(view: View, entity: ListAddress) {
        fragment.apply {
            // launchWhenResumed suspends the block while the fragment is below the resumed state,
            // so the pick only proceeds while the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                apiHelper.setLocationRide(false, entity)

                FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_pick_item",
                    Device.getDeviceInfoMap(binding.root.context).apply {
                        put(
                            "page",
                            pageName
                        )
                        put(
                            "picked_item_id",
                            entity.id_address.toString()
                        )
                        put(
                            "status",
                            "saved_location_picked"
                        )
                    })

                // The origin is read from apiHelper after setLocationRide instead of being built
                // from entity, so pickLocation receives whatever that call stored.
                val dataOri = apiHelper.dataLocationOrigin

                delay(300)
                pickLocation(dataOri, true)
            }
        }
    }
}
