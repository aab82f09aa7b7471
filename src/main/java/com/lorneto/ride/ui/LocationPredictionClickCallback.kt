/*
 * Handles a tap on a search prediction. Once the fragment is resumed, the prediction becomes a
 * ride address stored on the origin or destination side given by its own flag. The pick is logged
 * as an analytics event with device info. After a 300 ms pause, the fragment proceeds with that
 * same side.
 */
package com.lorneto.ride.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.ride.adapter.location.LocationRideSearchListAdapter
import kotlinx.coroutines.delay

class LocationPredictionClickCallback(
    private val fragment: LocationFragment
) : LocationRideSearchListAdapter.Callback {
    override fun onClickListLocation(view: View, entity: PredictionsItem) {
        logError(this, "LOCRIDE ${toJson(entity)}")
        fragment.lifecycleScope.launchWhenResumed {
            // The location is split on commas, and the first two parts become latitude and
            // longitude strings, so "-6.2,106.8" gives "-6.2" and "106.8". Any extra parts are
            // ignored. A value with no comma has one part, and destructuring it throws
            // IndexOutOfBoundsException.
            val (lat, long) = entity.location.split(",")
            val bindedLoc = ListAddressItem(0, entity.place_id, entity.location_name, entity.address, lat, long, id_kota = entity.id_kota,nama_kota =  entity.nama_kota, is_location_origin = entity.is_location_origin)
            fragment.apiHelper.setLocationRide(entity.is_location_origin, bindedLoc)
            // The status label tells origin picks from destination picks in the logged event.
            val status = if (entity.is_location_origin) "search_origin_location_picked" else "search_destination_location_picked"
            // The device info map is extended with the page name, the raw location string as the
            // picked item id, and the status, and is then sent as "user_pick_item".
            val deviceInfo = Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                put("page", fragment.pageName)
                put("picked_item_id", entity.location)
                put("status", status)
            }
            // log predictions item
            FirebaseHelper.sendLogEventMap(fragment.binding.root.context,fragment.apiHelper,
                "user_pick_item",deviceInfo as MutableMap<String, String?>)
            // The pause falls after storing and logging, and before proceedWithLocation runs for
            // the same side.
            delay(300)
            fragment.proceedWithLocation(entity.is_location_origin)
        }
    }
}
