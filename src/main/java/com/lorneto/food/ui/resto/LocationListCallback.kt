/*
 * Receives the reverse-looked-up address and builds two ride locations: one from the stored item,
 * with gaps filled from the lookup, and one from intent extras. After payment data is cleared,
 * both are saved through the fragment's api helper and an analytics event is logged. After a short
 * pause, loading is dismissed and the query URI is navigated to. All of this runs in the
 * fragment's lifecycle scope, only while the fragment is resumed.
 */
package com.lorneto.food.ui.resto

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import kotlinx.coroutines.delay

class LocationListCallback(
    private val fragment: RestoFragment,
    private val item: ListAddressItem,
    private val intent: Intent,
    private val query: String,
) : (ListAddressByLoonglatItem) -> Unit {
    override fun invoke(addr: ListAddressByLoonglatItem) {
        onLocationsLoaded(addr)
    }

    private fun onLocationsLoaded(addr: ListAddressByLoonglatItem) {
        // launchWhenResumed holds the block until the fragment reaches the resumed state, so
        // saving and navigation don't run while it is in the background.
        fragment.lifecycleScope.launchWhenResumed {
            // Fields missing from the stored origin fall back to the looked-up address
            val placeId = item.place_id.ifEmpty { addr.place_id }
            val titleAddress = item.title_address.ifEmpty { RouteMap.getLocalityByAddress(addr.address) }
            val address = item.address.ifEmpty { addr.address }
            // A coordinate string equal to "0.0" counts as unset; for example, an item latitude of
            // "0.0" takes addr.location.lat instead.
            val latitude = if (item.latitude != "0.0") item.latitude else addr.location.lat
            val longitude = if (item.longitude != "0.0") item.longitude else addr.location.lng
            // An id_kota of 0 is likewise treated as unset and replaced by the looked-up city.
            val kotaID = if (item.id_kota != 0) item.id_kota else addr.id_kota
            val kotaName = item.nama_kota.ifEmpty { addr.nama_kota }

            val destination = ListAddressItem(
                place_id = placeId,
                title_address = titleAddress,
                address = address,
                latitude = latitude,
                longitude = longitude,
                nama_kota = kotaName,
                id_kota = kotaID,
                is_location_origin = true
            )

            // Missing string extras become empty strings, and missing coordinates fall back to
            // 0.0, which is stored as the string "0.0".
            val origin = ListAddressItem(
                place_id = intent.getStringExtra("place_id").orEmpty(),
                title_address = intent.getStringExtra("title_address").orEmpty(),
                address = intent.getStringExtra("address").orEmpty(),
                latitude = intent.getDoubleExtra("latitude", 0.0).toString(),
                longitude = intent.getDoubleExtra("longitude", 0.0).toString(),
                is_location_origin = false
            )

            fragment.apiHelper.removeDataPayment()
            // Each item is saved with the flag that matches its is_location_origin value.
            fragment.apiHelper.setLocationRide(true, destination)
            fragment.apiHelper.setLocationRide(false, origin)
            FirebaseHelper.sendLogEventMap(
                fragment.binding.root.context,
                fragment.apiHelper,
                "user_pick_item",
                Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                    put("page", fragment.analyticsPageName)
                    // The picked item id comes from the origin_id extra, or is empty when that
                    // extra is absent.
                    put("picked_item_id", intent.getStringExtra("origin_id").orEmpty())
                    put("status", "merchant_location_picked")
                }
            )
            stopShowingLoading()
        }

    }

    private suspend fun stopShowingLoading() {
        // The loading indicator is dismissed only after this 100 ms pause, and navigation follows
        // the dismissal.
        delay(100)
        fragment.dismissLoading()

        // A navigation failure, such as a query URI that matches no deep link, is reported to
        // Crashlytics rather than crashing the app.
        try {
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(query)).build()
            fragment.findNavController().navigate(request)
        } catch (e: java.lang.Exception) {
            com.selrizo.eatline_core.helpers.FirebaseHelper.sendCrashlytics(e)
        }
    }
}
