/*
 * Turns a shared map link into a ride checkout. The suspend entry resolves the shortened URL to
 * coordinates and then moves to the UI thread. There the extension shows a loader and geocodes the
 * point. A resumed-only coroutine then stores a merged origin and the shared place as destination,
 * logs the event and deep-links to checkout.
 */
package com.selrizo.lorneto.ui

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.ShareFromMapHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

internal suspend fun shareLinkCoroutine(
    shareFromMapHelper: ShareFromMapHelper,
    link: String,
    name: String,
    origin: MainActivity
) {
    // A link that cannot be resolved gives null, so the destination falls back to 0.0, 0.0 instead
    // of stopping.
    val latlng = shareFromMapHelper.shortenedUrlToCoordinates(link) ?: LatLng(0.0, 0.0)
    "checkDeepLinkHash Latlng: ${latlng.toJson()} || Name $name"
    // The extension calls showLoading and uses the activity's lifecycle scope, so it is run on the
    // main thread.
    origin.runOnUiThread { origin.showAddressForLatLng(latlng, name) }
}

private fun MainActivity.showAddressForLatLng(latlng: LatLng, name: String) {
    showLoading()
    val dataLocationOrigin = apiHelper.dataLocationOrigin
    val idUser = apiHelper.dataUser.id_user.toInt()

    // The geocoded result fills in any origin field that the saved origin leaves blank.
    apiHelper.getAddrByLatLon(this, true, idUser, LatLng(latlng.latitude, latlng.longitude)) { it ->

        lifecycleScope.launchWhenResumed {
            // Each field prefers the saved origin and falls back to the lookup. For example, a
            // saved origin with an empty place_id but latitude "-6.2" keeps "-6.2" and takes
            // place_id from the lookup. Coordinates count as blank only when exactly "0.0", and
            // id_kota only when 0.
            val originData = ListAddressItem(
                place_id =
                if (dataLocationOrigin.place_id.isEmpty()) it.place_id else dataLocationOrigin.place_id,
                title_address =
                if (dataLocationOrigin.title_address.isEmpty()) RouteMap.getLocalityByAddress(it.address) else dataLocationOrigin.title_address,
                address =
                if (dataLocationOrigin.address.isEmpty()) it.address else dataLocationOrigin.address,
                latitude =
                if (dataLocationOrigin.latitude != "0.0") dataLocationOrigin.latitude else it.location.lat,
                longitude =
                if (dataLocationOrigin.longitude != "0.0") dataLocationOrigin.longitude else it.location.lng,
                nama_kota =
                if (dataLocationOrigin.nama_kota.isEmpty()) it.nama_kota else dataLocationOrigin.nama_kota,
                id_kota =
                if (dataLocationOrigin.id_kota != 0) dataLocationOrigin.id_kota else it.id_kota,
                is_location_origin = true
            )

            // The destination is the shared place itself: the name fills both title and address,
            // and place_id stays empty because none is known.
            val destinationData = ListAddressItem(
                place_id = "",
                title_address = name,
                address = name,
                latitude = latlng.latitude.toString(),
                longitude = latlng.longitude.toString(),
                is_location_origin = false
            )

            // Payment data is cleared before both ride endpoints are replaced.
            apiHelper.removeDataPayment()
            // true writes the origin slot and false the destination slot, matching
            // is_location_origin.
            apiHelper.setLocationRide(true, originData)
            apiHelper.setLocationRide(false, destinationData)

            FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_pick_item", Device.getDeviceInfoMap(binding.root.context).apply {
                set("page", "home")
                set("status", "received_from_share_gmaps")
            })


            delay(100)
            // This hides the loader shown at the start, after the ride data has been stored.
            dismissLoading()
            // A navigation failure is only reported to Crashlytics, so the user stays on the
            // current screen with the loader already gone.
            try {
                navController.navigateSafeByDeeplink(
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/ride_checkout".toUri())
                        .build()
                )
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }
}
