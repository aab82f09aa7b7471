/*
 * Turns a reverse-geocoded current location into a ride booking. Once the fragment is resumed, it
 * builds an origin address from the geocoded item and a destination address from the route stop
 * whose urutan_pengiriman is 2. It stores the service id and both addresses on the fragment's
 * apiHelper, then navigates by deep link to the map pick screen. The class is itself a function of
 * ListAddressByLoonglatItem, so LocationPermissionCallback passes it directly as the callback that
 * receives the resolved address.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import kotlinx.coroutines.delay

class AddressResolvedHandler(
    private val fragment: OrderDetailCarFragment,
    private val rutes: List<RutePerjalananItem>
) : (ListAddressByLoonglatItem)->Unit{

    override fun invoke(p1: ListAddressByLoonglatItem) {
        onAddressResolved(p1)
    }

    fun onAddressResolved(item: ListAddressByLoonglatItem) {
        // launchWhenResumed suspends the block until the fragment is at least resumed and cancels
        // it if the lifecycle is destroyed, so dismissing loading and navigating never run on a
        // paused fragment.
        fragment.lifecycleScope.launchWhenResumed {
            fragment.dismissLoading()
            val items = rutes.filter {
                it.urutan_pengiriman == 2
            }
            // Requires at least one stop with urutan_pengiriman 2; only the first such stop is
            // used, and an empty match throws here.
            val data = items[0]
            // titik_perjalanan is read as "lat,lng", e.g. "-6.2,106.8" gives latitude "-6.2" and
            // longitude "106.8", kept as strings for ListAddressItem.
            val dataLatLong = data.titik_perjalanan.split(",")
            val sLatitude = dataLatLong[0]
            val sLongitude = dataLatLong[1]
            val senderItem = ListAddressItem(
                place_id = item.place_id,
                title_address = RouteMap.getLocalityByAddress(item.address),
                address = item.address,
                latitude = item.location.lat,
                longitude = item.location.lng,
                is_location_origin = true,
                id_kota = item.id_kota,
                nama_kota = item.nama_kota
            )
            // The destination has an empty place_id and no id_kota or nama_kota, and it takes its
            // title from nama_lokasi rather than from a locality derived from the address.
            val shipmentItem = ListAddressItem(
                place_id = "",
                address = data.alamat_lokasi,
                latitude = sLatitude,
                longitude = sLongitude,
                title_address = data.nama_lokasi,
                is_location_origin = false
            )
            fragment.apiHelper.setDataIDLayanan(fragment.dataIDJenisLayanan)

            // set the pickup and destination locations for the ride
            fragment.apiHelper.setLocationRide(true, senderItem)
            fragment.apiHelper.setLocationRide(false, shipmentItem)


            delay(100)
            // Including orderDetailCarFragment in popUpTo removes the order detail screen from the
            // back stack, so going back from the map pick screen does not return here.
            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.orderDetailCarFragment, true).build()
            // Only the origin travels in the deep link path, as JSON passed through urlEncoder;
            // the destination reaches later steps only through apiHelper.
            val deepLink =
                Uri.parse("android-app://com.selrizo.lorneto/rideLocationPickMapFragment/${senderItem.toJson().urlEncoder()}")
            val request = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
            fragment.findNavController().navigateSafeByDeeplink(request, navOptions)

        }
    }

}
