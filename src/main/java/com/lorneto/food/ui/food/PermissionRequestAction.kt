/*
 * When it is given a non-blank deep link, this asks for location permission and builds the ride
 * origin and destination. It stores both, logs a pick event and then navigates to the link. The
 * origin merges the saved origin with an address geocoded from the periodic GPS fix, field by
 * field. The destination comes from the intent extras. Loading is shown before the permission
 * request and is hidden only after the short delay in the coroutine, just before navigation.
 */
package com.lorneto.food.ui.food

import android.content.Intent
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class PermissionRequestAction(
    private val location: String?,
    private val fragment: FoodDetailFragment,
    private val activity: FragmentActivity,
    private val intent: Intent,
) : () -> Unit {

    override fun invoke() {
        // A null or blank location does nothing at all, not even show loading.
        if (!location.isNullOrBlank()) {
            fragment.showLoading()

            val p = PermissionHelper(activity)
            p.requestLocationPermissions { result ->
                val gpsOrigin = fragment.apiHelper.dataLocationPeriodic
                val dataAddress = fragment.apiHelper.dataLocationOrigin
                val latlong = gpsOrigin.split(",")
                val lat = latlong[0]
                val long = latlong[1]
                // The geocoded addr fills only those origin fields that the saved origin leaves
                // empty, as "0.0" or as 0.
                fragment.apiHelper.getAddrByLatLon(activity, true, fragment.apiHelper.dataUser.id_user.toInt(), LatLng(lat.toDouble(), long.toDouble())) { addr ->
                    fragment.lifecycleScope.launchWhenResumed {
                        // Prefer the saved origin, fall back to the geocoded address
                        val alo = ListAddressItem(
                            place_id = if (dataAddress.place_id.length > 0) dataAddress.place_id else addr.place_id,
                            title_address = if (dataAddress.title_address.length > 0) dataAddress.title_address else RouteMap.getLocalityByAddress(addr.address),
                            address = if (dataAddress.address.length > 0) dataAddress.address else addr.address,
                            latitude = if (dataAddress.latitude != "0.0") dataAddress.latitude else addr.location.lat,
                            longitude = if (dataAddress.longitude != "0.0") dataAddress.longitude else addr.location.lng,
                            nama_kota = if (dataAddress.nama_kota.length > 0) dataAddress.nama_kota else addr.nama_kota,
                            id_kota = if (dataAddress.id_kota != 0) dataAddress.id_kota else addr.id_kota,
                            is_location_origin = true
                        )

                        // Missing string extras become empty strings, and missing coordinates
                        // become 0.0, stored as "0.0".
                        val dest = ListAddressItem(
                            place_id = intent.getStringExtra("place_id") ?: "",
                            title_address = intent.getStringExtra("title_address") ?: "",
                            address = intent.getStringExtra("address") ?: "",
                            latitude = (intent.getDoubleExtra("latitude", 0.0)).toString(),
                            longitude = (intent.getDoubleExtra("longitude", 0.0)).toString(),
                            is_location_origin = false
                        )

                        // Clears the payment data, then replaces both ride slots. The boolean
                        // matches each item's is_location_origin flag.
                        fragment.apiHelper.removeDataPayment()
                        fragment.apiHelper.setLocationRide(true, alo)
                        fragment.apiHelper.setLocationRide(false, dest)

                        // firebase
                        FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item", com.selrizo.lorneto.core.utils.Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                            // The event map starts from device info and adds the page name, the
                            // origin_id extra (empty if absent) and a fixed status.
                            put("page", fragment.analyticsPageName)
                            put("picked_item_id", intent.getStringExtra("origin_id") ?: "")
                            put("status", "merchant_location_picked")
                        })

                        // Waits 100 ms inside the coroutine, which runs only while the fragment is
                        // resumed, then hides loading and navigates.
                        delay(100)
                        fragment.dismissLoading()
                        // Navigation errors, such as a URI that no destination matches, go to
                        // Crashlytics and are not rethrown.
                        try {
                            val uri = location.toString().toUri()
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(uri)
                                .build()

                            fragment.findNavController().navigate(request)
                        } catch (e: Exception) {
                            com.selrizo.eatline_core.helpers.FirebaseHelper.sendCrashlytics(e)
                        }
                    }
                }
            }
        }
    }
}
