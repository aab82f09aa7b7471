/*
 * Fetches the courier's current address, stores it with every delivery stop as the courier route,
 * then moves to the delivery screen. The flow is asynchronous: a loading indicator covers the
 * reverse-geocode call, and its callback builds the start point. A coroutine tied to the
 * fragment's lifecycle then builds the waypoints, saves both lists and navigates.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import java.util.ArrayList

class LocationFetchHandler(
    private val fragment: OrderDetailCourierFragment,
    private val activity: Activity,
    private val response: InfoOrderHistoryResponse,
    private val order: DataOrder
) {
    operator fun invoke(enabled: Boolean) {

        val (lat, lng) = fragment.apiHelper.dataLocationPeriodic.split(",")

        fragment.showLoading()

        // The start point uses the coordinates returned with the address, not the periodic ones
        // parsed above.
        fragment.apiHelper.getAddrByLatLon(
            activity,
            false,
            fragment.apiHelper.dataUser.id_user.toInt(),
            LatLng(lat.toDouble(), lng.toDouble())
        ) { addressData ->

            fragment.dismissLoading()

            // Simpan titik keberangkatan
            val updatedStartPoint =
                ReturnObj.objLocCourierItem(
                    true,
                    addressData.place_id,
                    addressData.address,
                    RouteMap.getLocalityByAddress(addressData.address),
                    addressData.nama_kota,
                    addressData.id_kota,
                    "",
                    LatLng(
                        addressData.location.lat.toDouble(), addressData.location.lng.toDouble()
                    ),
                    phone = fragment.apiHelper.dataUser.phone,
                    fragment.apiHelper.dataUser.name
                )

            // Simpan semua titik
            fragment.lifecycleScope.launchWhenResumed {

                // The enclosing launchWhenResumed block starts only once the fragment is resumed
                // and is suspended while it is not. Only stops whose type equals "delivery"
                // ignoring case become waypoints, and each titik_perjalanan is parsed as "lat,lng"
                // in the same way as the periodic location.
                val updatedWayPoints: ArrayList<DataItemCourier> = ArrayList(
                    response.data.rute_perjalanan
                        .asSequence()
                        .filter { it.tipe_perjalanan.lowercase() == "delivery" }
                        .mapTo(ArrayList()) { routeItem ->
                            val (lat, lng) = routeItem.titik_perjalanan.split(",")

                            // Waypoints pass false as the first argument and an empty place id,
                            // where the start point passes true and the geocoded place id.
                            ReturnObj.objLocCourierItem(
                                false,
                                "",
                                routeItem.alamat_lokasi,
                                routeItem.nama_lokasi,
                                routeItem.nama_kota,
                                routeItem.id_kota,
                                routeItem.detail_lokasi_pengiriman,
                                LatLng(lat.toDouble(), lng.toDouble()),
                                phone = routeItem.no_hp,
                                routeItem.nama,
                                routeItem.nama_barang,
                                routeItem.catatan
                            )
                        }
                )

                // The start point goes in as a single-element list, and the waypoints follow in
                // route order.
                fragment.apiHelper.setLocationCourierAll(
                    mutableListOf(updatedStartPoint),
                    updatedWayPoints
                )

                // A 200 ms pause between saving the route and navigating; it suspends the
                // coroutine rather than blocking the main thread.
                delay(200)

                // Setelah selesai cari lokasi periodik → mutlak pindahkan halaman ke Delivery
                val optionNav = NavOptions.Builder()
                    .setPopUpTo(R.id.orderDetailCourierFragment, true)
                    .build()

                val link =
                    "android-app://com.selrizo.lorneto/courierDeliveryFragment?isSmartRouting=${order.is_smart_routing}"
                val req = NavDeepLinkRequest.Builder.fromUri(link.toUri()).build()
                // popUpTo with inclusive true removes the order detail fragment from the back
                // stack, so back from the delivery screen does not return to it.
                fragment.findNavController().navigate(req, optionNav)
            }
        }
    }
}
