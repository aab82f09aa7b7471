/*
 * Reorders a past trip: it asks for location permission, reads the periodic location as the pickup
 * point, looks up its address and builds pickup and destination address items. Those items and the
 * service id are stored in apiHelper, then the ride location map opens by deep link with the
 * pickup as URL-encoded JSON. Both public callbacks call reorderTrip, so ride and car reorders
 * take the same path.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.lorneto.history.R
import kotlinx.coroutines.delay

/**
 * Orders a past ride or car trip again: the current address becomes the pickup and the route stop
 * with urutan_pengiriman 2 the destination, then the ride map opens above history, which it goes on from to the checkout.
 */
private fun OrderHistoryFragment.reorderTrip(item: DataRiwayatPesananItem, layananId: Int) {
    // Nothing happens when the fragment has no activity.
    val act = baseActivity ?: return
    // The permission callback's argument is not read.
    PermissionHelper(act).requestLocationPermissions { _ ->
        val (lat, lng) = apiHelper.dataLocationPeriodic.split(",")
        showLoading()
        apiHelper.getAddrByLatLon(act, false, apiHelper.dataUser.id_user.toInt(), LatLng(lat.toDouble(), lng.toDouble())) { addressItem ->
            lifecycleScope.launchWhenResumed {
                dismissLoading()
                // Takes the first stop with urutan_pengiriman 2; a trip without such a stop throws
                // here.
                val stop = item.list_id_perjalanan.filter { it.urutan_pengiriman == 2 }[0]
                val (stopLat, stopLng) = stop.titik_perjalanan.split(",")
                val origin = ListAddressItem(
                    place_id = addressItem.place_id,
                    title_address = RouteMap.getLocalityByAddress(addressItem.address),
                    address = addressItem.address,
                    latitude = addressItem.location.lat,
                    longitude = addressItem.location.lng,
                    id_kota = addressItem.id_kota,
                    nama_kota = addressItem.nama_kota,
                    is_location_origin = true,
                )
                // The destination has an empty place_id and keeps the stop's coordinates as the
                // split strings.
                val destination = ListAddressItem(
                    place_id = "",
                    title_address = stop.nama_lokasi,
                    address = stop.alamat_lokasi,
                    latitude = stopLat,
                    longitude = stopLng,
                    is_location_origin = false,
                )
                // The service id, pickup and destination are stored before the map opens; true
                // marks the pickup slot and false the destination.
                apiHelper.setDataIDLayanan(layananId)
                apiHelper.setLocationRide(true, origin)
                apiHelper.setLocationRide(false, destination)
                delay(100)
                // History stays on the stack, neither removed nor saved, with the map placed above
                // it.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_history, false, false).build()
                val uri = "android-app://com.selrizo.lorneto/rideLocationPickMapFragment/${origin.toJson().urlEncoder()}".toUri()
                findNavController().navigateSafeByDeeplink(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
            }
        }
    }
}

/** Ride reorder; the service id given by checkIsIdLayanan is kept for the new order. */
class ReorderItemAction(private val fragment: OrderHistoryFragment, private val item: DataRiwayatPesananItem) : (Int) -> Unit {
    override fun invoke(layananId: Int) = fragment.reorderTrip(item, layananId)
}

/** Car reorder, the same flow as the ride one. */
class AlternateItemAction(private val fragment: OrderHistoryFragment, private val item: DataRiwayatPesananItem) : (Int) -> Unit {
    override fun invoke(layananId: Int) = fragment.reorderTrip(item, layananId)
}
