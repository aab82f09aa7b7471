/*
 * Opens a page URI after saving a ride route from the user's current place to the post's merchant.
 * It runs only for a non-null, non-blank address string, and it shows loading before requesting
 * location permissions. In the permission callback it parses the periodic location, geocodes it
 * with getAddrByLatLon, and then continues in a coroutine started with launchWhenResumed, so the
 * rest waits until the fragment is resumed. There it builds the origin from the saved origin,
 * filling any unset field from the geocoded result, and builds the destination from the post. It
 * clears payment data, stores both ends, logs a pick event, and then dismisses loading, hands the
 * URI to the listener and dismisses the fragment.
 */
package com.selrizo.eatline_resto.fragments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class RelatedMenuLocationPermissionRequest(
    private val address: String?,
    private val fragment: RelatedMenuFragment,
    private val activity: FragmentActivity,
) : () -> Unit {
    fun onLocationPermissionRequested() {
        // If the string is null or blank, nothing happens and no loading is shown; inside the
        // lambda it is named uri.
        address?.let { uri ->
            if (uri.isNotBlank()) {
                fragment.showLoading()
                val permissionHelper = PermissionHelper(activity)
                permissionHelper.requestLocationPermissions { callback: Boolean ->
                    val location = fragment.apiHelper.dataLocationPeriodic
                    // The saved origin is read when the permission callback runs, not after
                    // geocoding.
                    val originAddress = fragment.apiHelper.dataLocationOrigin
                    // The location is expected as "lat,lng", so "-6.2,106.8" gives -6.2 and 106.8.
                    // Fewer than two parts throws IndexOutOfBoundsException, and non-numeric text
                    // throws NumberFormatException.
                    val list = location.split(",")
                    val latitude = list[0].toDouble()
                    val longitude = list[1].toDouble()
                    // The user id is converted with toInt(). The lambda's address parameter is the
                    // geocoded item and shadows the class's address string.
                    fragment.apiHelper.getAddrByLatLon(
                        activity,
                        true,
                        fragment.apiHelper.dataUser.id_user.toInt(),
                        LatLng(latitude, longitude),
                    ) { address: ListAddressByLoonglatItem ->
                        fragment.lifecycleScope.launchWhenResumed {
                            // Fields missing from the saved origin fall back to the geocoded current location
                            val titleAddress =
                                if (originAddress.title_address.isNotEmpty()) {
                                    originAddress.title_address
                                } else {
                                    // With no saved title, the locality taken from the geocoded
                                    // address text is used.
                                    RouteMap.getLocalityByAddress(address.address)
                                }
                            val formattedAddress =
                                if (originAddress.address.isNotEmpty()) {
                                    originAddress.address
                                } else {
                                    address.address
                                }
                            val finalLatitude =
                                if (originAddress.latitude != 0.0.toString()) {
                                    originAddress.latitude
                                } else {
                                    address.location.lat
                                }
                            val finalLongitude =
                                if (originAddress.longitude != 0.0.toString()) {
                                    originAddress.longitude
                                } else {
                                    address.location.lng
                                }
                            val idKota =
                                if (originAddress.id_kota != 0) {
                                    originAddress.id_kota
                                } else {
                                    address.id_kota
                                }
                            val namaKota =
                                if (originAddress.nama_kota.isNotEmpty()) {
                                    originAddress.nama_kota
                                } else {
                                    address.nama_kota
                                }
                            val originAddressItem =
                                ListAddressItem(
                                    title_address = titleAddress,
                                    address = formattedAddress,
                                    latitude = finalLatitude,
                                    longitude = finalLongitude,
                                    nama_kota = namaKota,
                                    id_kota = idKota,
                                    is_location_origin = true,
                                )
                            // The destination takes the merchant's name, location name and
                            // coordinates as strings; no city fields are set.
                            val destinationAddress =
                                ListAddressItem(
                                    title_address = fragment.post.merchant_name,
                                    address = fragment.post.location_name,
                                    latitude = fragment.post.latitude.toString(),
                                    longitude = fragment.post.longitude.toString(),
                                    is_location_origin = false,
                                )
                            // Payment data is removed before the new route is stored. The
                            // true/false flag of setLocationRide matches is_location_origin on
                            // each item.
                            fragment.apiHelper.removeDataPayment()
                            fragment.apiHelper.setLocationRide(true, originAddressItem)
                            fragment.apiHelper.setLocationRide(false, destinationAddress)
                            val context = fragment.binding.root.context
                            // The device info map is extended with the page, the picked item id
                            // and a status before being logged as "user_pick_item".
                            val hashMap = Device.getDeviceInfoMap(context)
                            hashMap["page"] = fragment.sourceTag
                            hashMap["picked_item_id"] = fragment.post.serverId
                            hashMap["status"] = "merchant_location_picked"
                            FirebaseHelper.sendLogEventMap(
                                context,
                                fragment.apiHelper,
                                "user_pick_item",
                                hashMap,
                            )
                            // This is a suspending 100 ms pause inside the coroutine, not a thread
                            // block; the dismissals and the listener call come after it.
                            delay(100)
                            fragment.dismissLoading()
                            // With no listener the URI is not opened, but the fragment is still
                            // dismissed. dismissAllowingStateLoss does not throw if state was
                            // already saved.
                            fragment.listener?.onPageUriOpened(uri)
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets an instance be passed wherever a () -> Unit is expected.
     */
    override fun invoke() = onLocationPermissionRequested()
}
