/*
 * Rebuilds a courier delivery from a past order and opens the courier delivery screen. Each stage
 * runs inside the previous stage's callback: first the guest check dialog, then the location
 * permission request, then reverse geocoding of the periodic device location into the origin stop.
 * After that, the delivery stops are rebuilt from the old route, both lists are stored through
 * setLocationCourierAll, and the app deep-links onward. Because of this nesting, navigation can
 * only happen after the address lookup has returned. A loading indicator covers the lookup and is
 * dismissed first thing in its callback.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.android.gms.maps.model.LatLng
import com.lorneto.history.R
import kotlinx.coroutines.delay

class GuestCheckHandler(
  private val fragment: OrderHistoryFragment,
  private val activity: BaseActivity,
  private val item: DataRiwayatPesananItem
) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    val apiHelper = fragment.apiHelper
    // Everything below runs only inside the callback handed to checkAsGuestDialog.
    apiHelper.checkAsGuestDialog(activity) {
      val permissionHelper = PermissionHelper(activity)
      // The permission result is discarded, so the flow continues with whatever value the lambda
      // receives.
      permissionHelper.requestLocationPermissions { _ ->
        val arrLatLon = fragment.apiHelper
          .dataLocationPeriodic
          .split(",")

        fragment.showLoading()
        // dataLocationPeriodic is split on commas into latitude and longitude; "-6.2,106.8" gives
        // latitude -6.2 and longitude 106.8. A string with one part, or a non-numeric part, throws
        // here. The geocoded place_id, address and city then become the single origin stop, and
        // the current user's phone and name are attached to it.
        fragment.apiHelper.getAddrByLatLon(
          context = activity,
          showProgressBar = false,
          userId = fragment.apiHelper.dataUser.id_user.toInt(),
          latLng = LatLng(arrLatLon[0].toDouble(), arrLatLon[1].toDouble()),
          callback = { addressItem ->
            fragment.dismissLoading()
            val itemLocMerchant = ReturnObj.objLocCourierItem(
              isOrigin = true,
              placeId = addressItem.place_id,
              addrs = addressItem.address,
              locality = RouteMap.getLocalityByAddress(addressItem.address),
              namaKota = addressItem.nama_kota,
              idKota = addressItem.id_kota,
              noteAddr = "",
              latLon = LatLng(
                addressItem.location.lat.toDouble(),
                addressItem.location.lng.toDouble()
              ),
              phone = fragment.apiHelper.dataUser.phone,
              name = fragment.apiHelper.dataUser.name
            )
            fragment.lifecycleScope.launchWhenResumed {
              // Only the delivery stops of the previous order's route are reused.
              val listRutePerjalanan: MutableList<RutePerjalananItem> = mutableListOf()
              // The filter lowercases the trip type, so "Delivery" and "DELIVERY" both match. The
              // surviving stops keep their original route order.
              item.list_id_perjalanan.forEach { rutePerjalananItem ->
                if (rutePerjalananItem.tipe_perjalanan.lowercase() == "delivery") {
                  listRutePerjalanan.add(rutePerjalananItem)
                }
              }

              // Each stop's titik_perjalanan is split as "lat,lon" and destructured. Extra parts
              // are ignored, while fewer than two parts throw. Destinations get an empty placeId,
              // unlike the geocoded origin.
              val listDestination = listRutePerjalanan.map { _item ->
                val (latlon1, latlon2) = _item.titik_perjalanan.split(",")
                ReturnObj.objLocCourierItem(
                  isOrigin = false,
                  placeId = "",
                  addrs = _item.alamat_lokasi,
                  locality = _item.nama_lokasi,
                  namaKota = _item.nama_kota,
                  idKota = _item.id_kota,
                  noteAddr = _item.detail_lokasi_pengiriman,
                  latLon = LatLng(
                    latlon1.toDouble(),
                    latlon2.toDouble()
                  ),
                  phone = _item.no_hp,
                  name = _item.nama,
                  itemDetail = _item.nama_barang,
                  note = _item.catatan,
                )
              }

              // The origin goes in as a one-element list, and the destinations follow in route
              // order.
              fragment.apiHelper.setLocationCourierAll(
                mutableListOf(itemLocMerchant), listDestination
              )

              // The delay suspends rather than blocks. Because the block runs under
              // launchWhenResumed, it stays paused while the fragment is not resumed.
              delay(200)

              // The inclusive pop removes order history from the back stack before the courier
              // screen opens.
              val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_history, inclusive = true, saveState = false)
                .build()

              // The smart-routing flag is passed through as a query value; a true flag yields
              // "?isSmartRouting=true".
              val uri = "android-app://com.selrizo.lorneto/courierDeliveryFragment?isSmartRouting=${item.is_smart_routing}".toUri()
              val request =
                NavDeepLinkRequest
                  .Builder
                  .fromUri(uri)
                  .build()
              fragment.findNavController().navigate(request, navOptions)
            }
          }
        )
      }
    }
  }
}
