/*
 * Shows one order-history entry's destination on a map inside a bottom sheet and offers to reorder
 * it. onViewCreated decodes the entry from JSON into riwayatItem, and only then does
 * setupDestinationMap fill the labels, wait for the map and location permission, and place a
 * destination marker. The reorder button turns the current location into a pickup address and
 * stores the service id, pickup and destination in ApiHelper. It then dismisses the sheet and
 * opens the ride pick-map screen by deep link with the pickup as JSON.
 */
package com.lorneto.history.ui.orderhistory

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseBottomSheetDialogFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.lorneto.history.databinding.FragmentInfoMapBottomSheetDialogBinding
import org.koin.android.ext.android.inject

/**
 * Reads riwayatItem in setupDestinationMap and both reorder callbacks, so it must be assigned in
 * onViewCreated before those run.
 */
class InfoMapBottomSheetDialogFragment: BaseBottomSheetDialogFragment() {

    companion object {
        const val ARG_RIWAYAT = "riwayat_json"

        /**
         * The parameter is stored under ARG_RIWAYAT and later parsed as DataRiwayatPesananItem
         * JSON, so callers must pass that JSON and not a display title.
         */
        fun newInstance(title: String) =
            InfoMapBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_RIWAYAT to title)
            }
    }

    private lateinit var binding: FragmentInfoMapBottomSheetDialogBinding
    private val navArgs by navArgs<InfoMapBottomSheetDialogFragmentArgs>()

    private val apiHelper: ApiHelper by inject()
    /**
     * Starts as an empty item and stays empty when neither argument source parses.
     */
    var riwayatItem = DataRiwayatPesananItem()

    private fun setupDestinationMap(act: Activity) {
        // Expects titik_tujuan as "lat,lng", for example "-6.2,106.8", giving index 0 as latitude
        // and index 1 as longitude.
        val latlngAcc = riwayatItem.titik_tujuan.split(",")
        val latLonDestin = LatLng(latlngAcc[0].toDouble(0.0), latlngAcc[1].toDouble(0.0))

        binding.tvNameMapsDestin.text = riwayatItem.nama_tempat_tujuan
        binding.tvAddrMapsDestin.text = riwayatItem.alamat_tujuan

        // Fixed starting view at zoom 10; showDestinationMarker later replaces it with a zoom-16
        // view on the destination.
        val position: CameraPosition = CameraPosition.builder()
            .target(LatLng(-6.2293867, 106.6894289))
            .zoom(10f)
            .build()

        // The cast requires the child fragment with this id in the layout to be a
        // SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(com.lorneto.history.R.id_2.map_container_reorder) as SupportMapFragment
        mapFragment.getMapAsync { maps ->
            // Show the marker right away when location permission is granted, otherwise ask for it first
            PermissionHelper(act).checkLocationBooleanPermission { granted ->
                if (granted) {
                    showDestinationMarker(act, maps, latLonDestin, position)
                } else {
                    // Both branches end in showDestinationMarker; here it runs only from the
                    // permission request's callback.
                    PermissionHelper(act).requestLocationPermissions {
                        showDestinationMarker(act, maps, latLonDestin, position)
                    }
                }
            }
        }

        // Passes the service id from the same item, so the reorder keeps the original service
        // type.
        binding.btnMapsReorder.setOnSafeClickListener {
            reorderWithGuestCheck(act, riwayatItem.id_jenis_layanan, riwayatItem)
        }
    }

    fun reorderWithGuestCheck(
        act: Activity,
        idLayanan: Int,
        riwayatItem: DataRiwayatPesananItem
    ) {
        apiHelper.checkAsGuestDialog(act) {
            PermissionHelper(act).requestLocationPermissions {
                // Pickup
                val latlong = apiHelper.dataLocationPeriodic.split(",")
                val plat = latlong[0].toDouble()
                val plong = latlong[1].toDouble()

                apiHelper.getAddrByLatLon(
                    act,
                    true,
                    apiHelper.dataUser.id_user.toInt(),
                    LatLng(plat, plong)
                ) { loc ->
                    // Destination
                    val latlngDest = riwayatItem.titik_tujuan.split(",")
                    // The destination coordinates are passed on as the split strings, while the
                    // pickup takes its coordinates from the resolved location.
                    val dlat = latlngDest[0]
                    val dlong = latlngDest[1]

                    val pickup = ListAddressItem(
                        address = loc.address,
                        title_address = RouteMap.getLocalityByAddress(loc.address),
                        latitude = loc.location.lat,
                        longitude = loc.location.lng,
                        id_kota = loc.id_kota,
                        nama_kota = loc.nama_kota,
                        is_location_origin = true
                    )

                    val dest = ListAddressItem(
                        address = riwayatItem.alamat_tujuan,
                        title_address = RouteMap.getLocalityByAddress(riwayatItem.alamat_tujuan),
                        latitude = dlat,
                        longitude = dlong,
                        is_location_origin = false
                    )

                    // The service id and both ride points are stored before navigation, so the
                    // pick-map screen can read them from ApiHelper.
                    apiHelper.setDataIDLayanan(idLayanan)
                    apiHelper.setLocationRide(true, pickup)
                    apiHelper.setLocationRide(false, dest)

                    // Posts the navigation 100 ms later on the main looper instead of running it
                    // inside the address callback.
                    Handler(Looper.getMainLooper()).postDelayed({
                        navigateToPickMap(pickup)
                    }, 100)
                }
            }
        }
    }

    private fun navigateToPickMap(loc: ListAddressItem) {
        // Closes the sheet first, then navigates with this fragment's NavController.
        dismiss()

        // URL-encodes the pickup JSON so it fits as one path segment of the deep-link URI.
        val res = urlEncoder(loc.toJson())

        val request = NavDeepLinkRequest.Builder
            .fromUri("android-app://com.selrizo.lorneto/rideLocationPickMapFragment/$res".toUri())
            .build()
        findNavController().navigateSafeByDeeplink(request)
    }

    fun showDestinationMarker(
        act: Activity,
        mMap: GoogleMap,
        latLonDestin: LatLng,
        camera: CameraPosition,
    ) {
        // Disable Default Lokasi Saya ON MAP
        mMap.uiSettings.isMyLocationButtonEnabled = false

        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(camera))
        // Clearing the map before adding the marker leaves one destination marker even if this
        // runs more than once.
        mMap.clear()

        val icon = Imagery.bitmapDescriptorFromVector(act, com.lorneto.history.R.drawable.ic_pickmap_now)
        val marker = MarkerOptions().position(latLonDestin).icon(icon).title("Lokasi tujuanmu")
        mMap.addMarker(marker)

        val cu = CameraUpdateFactory.newLatLngZoom(latLonDestin, 16f)
        // The zoom-16 move on the destination waits until the map has loaded, so the earlier
        // zoom-10 view is shown first.
        mMap.setOnMapLoadedCallback {
            mMap.moveCamera(cu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoMapBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If baseActivity is null, nothing is parsed and the map and button are not set up.
        baseActivity?.let { act ->
            riwayatItem = try {
                // The fragment argument string takes precedence; navArgs.riwayatObj is used only
                // when that string is null or empty.
                val obj = arguments?.getString(ARG_RIWAYAT, "")

                if (!obj.isNullOrEmpty()) Gson().fromJson(obj, DataRiwayatPesananItem::class.java)
                else {
                    if (navArgs.riwayatObj.isNotNull()) Gson().fromJson(navArgs.riwayatObj, DataRiwayatPesananItem::class.java)
                    else DataRiwayatPesananItem()
                }
            } catch (ex: Exception) {
                DataRiwayatPesananItem()
            }

            setupDestinationMap(act)
        }
    }
}
