/*
 * Handles a location pick from the profile fragment and then follows a deep link. It shows
 * loading, requests location permission, and inside that callback looks up an address for the
 * periodic coordinates. Once the fragment is resumed, it builds two ride entries: one from the
 * saved origin with looked-up fallbacks, one from the intent extras. It stores both, logs a
 * user_pick_item event, dismisses loading and navigates.
 */
package com.selrizo.profile.fragments

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class RequestLocationAction(
    private val link: String?,
    private val fragment: ProfileFragment,
    private val activity: FragmentActivity,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        // A null or blank link stops here before loading is shown, so nothing needs dismissing.
        if (link.isNullOrBlank()) return

        fragment.showLoading()

        PermissionHelper(activity).apply {
            requestLocationPermissions { permssionGranted ->
                val coordinate = fragment.apiHelper.dataLocationPeriodic.split(",")
                val checkreAddr = fragment.apiHelper.dataLocationOrigin
                val lat = coordinate[0]
                val lng = coordinate[1]
                val latLng = LatLng(lat.toDouble(), lng.toDouble())
                fragment.apiHelper.getAddrByLatLon(
                    activity,
                    true,
                    fragment.apiHelper.dataUser.id_user.toInt(),
                    latLng
                ) {
                    // launchWhenResumed suspends the block until the fragment is resumed, so the
                    // writes, logging and navigation do not run while it is in the background.
                    fragment.lifecycleScope.launchWhenResumed {
                        // Saved origin fields win; empty or "0.0" ones fall back to the looked-up address
                        val destination = ListAddressItem(
                            title_address = if (checkreAddr.title_address.isNotEmpty()) checkreAddr.title_address else RouteMap.getLocalityByAddress(
                                it.address
                            ),
                            address = if (checkreAddr.address.isNotEmpty()) checkreAddr.address else it.address,
                            latitude = if (checkreAddr.latitude != "0.0") checkreAddr.latitude else it.location.lat,
                            longitude = if (checkreAddr.longitude != "0.0") checkreAddr.longitude else it.location.lng,
                            id_kota = if (checkreAddr.id_kota != 0) checkreAddr.id_kota else it.id_kota,
                            nama_kota = if (checkreAddr.nama_kota.isNotEmpty()) checkreAddr.nama_kota else it.nama_kota,
                            is_location_origin = true
                        )
                        // Missing string extras become empty and missing coordinates become 0.0,
                        // whose string form "0.0" is the same sentinel the saved entry above is
                        // checked against.
                        val originRide = ListAddressItem(
                            title_address = intent.getStringExtra("title_address") ?: "",
                            address = intent.getStringExtra("address") ?: "",
                            latitude = intent.getDoubleExtra("latitude", 0.0).toString(),
                            longitude = intent.getDoubleExtra("longitude", 0.0).toString(),
                            is_location_origin = false
                        )
                        // Payment data is cleared before both ride ends are replaced; the true
                        // flag stores the entry marked is_location_origin and false the other.
                        fragment.apiHelper.removeDataPayment()
                        fragment.apiHelper.setLocationRide(true, destination)
                        fragment.apiHelper.setLocationRide(false, originRide)
                        with(fragment) {
                            var map = Device.getDeviceInfoMap(binding.root.context)
                            map["page"] = analyticsPage
                            // An absent origin_id extra is logged as an empty picked_item_id
                            // rather than null.
                            map["picked_item_id"] = intent.getStringExtra("origin_id") ?: ""
                            map["status"] = "merchant_location_picked"

                            FirebaseHelper.sendLogEventMap(
                                binding.root.context,
                                apiHelper,
                                "user_pick_item",
                                map
                            )
                        }
                        // The 100 ms delay suspends the coroutine without blocking the main
                        // thread, then loading is dismissed just before navigating.
                        delay(100)
                        fragment.dismissLoading()
                        // A malformed link, or one no navigation graph destination matches, throws
                        // here and is reported to Crashlytics instead of crashing; loading is
                        // already dismissed either way.
                        try {
                            val uri = Uri.parse(link)
                            val navRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                            fragment.findNavController().navigate(navRequest)
                        } catch (e: Exception) {
                            com.selrizo.eatline_core.helpers.FirebaseHelper.sendCrashlytics(e)
                        }
                    }
                }
            }
        }

    }
}
