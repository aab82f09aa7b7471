/*
 * Lets the user pick a point by panning a map under a marker, looks up the address of the camera
 * target, and returns coordinates, address and city to the caller. onCreate adds a map fragment
 * with a starting camera, and each onResume asks that fragment for the map again, so onMapReady
 * can run more than once. onMapReady chooses currentLocation, places the marker and wires the
 * camera listeners. When the camera settles, currentLocation is updated and a one-second delayed
 * address lookup is queued; the GPS button only moves the camera, which leads to the same settle
 * path. Confirming sends the current values back as result extras and finishes.
 */
package com.selrizo.content_creator.prepare.activities

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.app.ActivityCompat
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivitySelectLocationBinding
import com.selrizo.eatline_core.activities.BaseActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.MapGestureAnalyticsHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.nlopez.smartlocation.SmartLocation
import java.util.Locale
import org.koin.android.ext.android.inject

class SelectLocationActivity : BaseActivity(), OnMapReadyCallback {

    lateinit var supportMapFragment: SupportMapFragment
    lateinit var gMap: GoogleMap
    /**
     * Set first in onMapReady and kept on later calls. Read by the address lookup and by confirm;
     * reading it before onMapReady throws.
     */
    lateinit var currentLocation: LatLng
    /**
     * Created on first use, which is in onCameraIdle on the main thread, so posted runnables run
     * on the main thread.
     */
    private val handler by lazy { Handler() }
    /**
     * Null until onMapReady adds it. onResume removes it and the next onMapReady adds a fresh one.
     */
    var marker: Marker? = null
    private val PAGE_NAME = "select_recom_merchant_location"
    val user: EatlineUser? by lazy { DataStoreHelper.getEatlineUserAwait(this) }
    val REQUEST_CODE_PERMISSIONS = 10
    /**
     * Filled by extractAddress and extractDetailAddress, or reset to empty when the lookup throws.
     * Sent back as the "address" and "city" extras.
     */
    var fullAddress = ""
    var city = ""
    private var analyticsHelper: MapGestureAnalyticsHelper? = null
    val apiHelper: ApiHelper by inject()

    // Reverse-geocodes the current location and shows the result
    val addressRunnable: Runnable by lazy {
        // Lazy, so every post and removeCallbacks uses the same instance, which lets onCameraIdle
        // cancel a pending lookup.
        Runnable {
            binding.shimmerAddress.visibility = View.VISIBLE
            binding.shimmerAddressDetail.visibility = View.VISIBLE
            binding.address.text = ""
            binding.addressDetail.text = ""
            // Copies the target before the lookup. The later checks against currentLocation drop
            // results that belong to a point the camera has since left.
            val location = currentLocation
            // Geocoder.getFromLocation blocks on I/O, so it runs on a separate thread, and results
            // go back through runOnUiThread.
            Thread {
                try {
                    val addresses = Geocoder(this, Locale.getDefault()).getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                    runOnUiThread {
                        // If the lookup returns an empty list, the texts stay cleared and the
                        // shimmers stay visible.
                        if (addresses != null && location == currentLocation) {
                            addresses.firstOrNull()?.let {
                                extractAddress(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as an I/O failure of the geocoder, shows the
                    // unknown-location text and clears both stored values, unless the camera has
                    // already moved on.
                    runOnUiThread {
                        if (location == currentLocation) {
                            fullAddress = ""
                            city = ""
                            binding.address.text = "Lokasi tidak diketahui"
                            binding.addressDetail.text = ""
                        }
                    }
                }
            }.start()
        }
    }

    //move the camera based on given location
    private fun moveCameraToLocation(location: Location) {
        val latLng = LatLng(
            location.latitude,
            location.longitude
        )
        // A GPS fix can arrive before onMapReady has set gMap, so the move is skipped in that
        // case.
        if (::gMap.isInitialized) {
            gMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    16f
                )
            )
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onMyLocationClicked(view: View?) {
        goToGPSCurrentLocation()
    }


    /**
     * The analytics helper is created on first use. Both camera callbacks call the init first, so
     * neither finds it null.
     */
    private fun onCameraMoveCanceled(googleMap: GoogleMap) {
        initMapGestureAnalyticsHelper()
        analyticsHelper?.processAnalytics(
            googleMap.cameraPosition.zoom
        )
    }

    private fun onCameraMoveStarted(
        reason: Int,
    ) {
        initMapGestureAnalyticsHelper()
        analyticsHelper?.onStartMove(reason)
    }

    /**
     * Replaces the zoom-10 starting camera from onCreate with currentLocation at zoom 16 once the
     * map has loaded.
     */
    private fun onMapLoaded(googleMap: GoogleMap) {
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLocation,
                16f
            )
        )
    }

    private fun onCameraMove() {
        // The marker is hidden while the camera moves. onCameraIdle moves it to the new target and
        // shows it again.
        marker?.isVisible = false
    }

    private fun onMapTapped(it: LatLng) {
        FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_single_tap", Device.getDeviceInfoMap(binding.root.context).apply {
            put("page", PAGE_NAME)
            put("picked_item_id", "${it.latitude},${it.longitude}")
            put("status", "map_taped")
        })
    }

    private fun onCameraIdle(googleMap: GoogleMap) {
        // The point under the camera centre becomes the selection.
        currentLocation = googleMap.cameraPosition.target
        marker?.position = currentLocation
        marker?.isVisible = true
        binding.btnSelectLocation.isEnabled = true
        // Debounce: if the camera settles at 0 s and again at 0.6 s, the first post is removed, so
        // only one lookup runs, at 1.6 s.
        handler.removeCallbacks(addressRunnable)
        handler.postDelayed(addressRunnable, 1_000L)
    }

    private fun onConfirmLocationClicked(view: View?) {
        com.selrizo.eatline_core.helpers.FirebaseHelper.sendAnalyticsEvent(
            this,
            "eatline_apply_setting", mapOf(
                "page" to PAGE_NAME
            )
        )
        // The result carries the camera target and whatever address text has been stored so far.
        setResult(
            Activity.RESULT_OK, Intent()
                .putExtra("lat", currentLocation.latitude)
                .putExtra("long", currentLocation.longitude)
                .putExtra("address", fullAddress)
                .putExtra("city", city)
        )
        finish()
    }

    fun extractAddress(address: Address) {
        // The detail part begins with ", " when any of its fields is present. For example, a title
        // "A" and a detail ", 12, Foo" give "A, 12, Foo".
        fullAddress = extractAddressTitle(address) + extractDetailAddress(address)
    }

    fun extractAddressTitle(addressData: Address): String {
        val address = StringBuilder()
        if (!addressData.getAddressLine(0).isNullOrBlank()) {
            address.append(addressData.getAddressLine(0))
        }
        val addressTitle = address.toString()
        binding.shimmerAddress.visibility = View.GONE
        binding.address.text = addressTitle
        return addressTitle
    }

    fun extractDetailAddress(address: Address): String {
        val addressDetail = StringBuilder()
        if (!address.featureName.isNullOrBlank()) {
            addressDetail.append(", ").append(address.featureName)
        }
        if (!address.locality.isNullOrBlank()) {
            addressDetail.append(", ").append(address.locality)
        }
        if (!address.subAdminArea.isNullOrBlank()) {
            addressDetail.append(", ").append(address.subAdminArea)
        }

        val lokasi = addressDetail.toString()
        // city comes only from subAdminArea, and is empty when that field is null.
        city = address.subAdminArea ?: ""
        binding.shimmerAddressDetail.visibility = View.GONE
        // Every part is prefixed with ", ", so removePrefix drops the leading separator for
        // display only, e.g. ", 12, Foo" shows "12, Foo". If all parts are blank the string is
        // empty and the detail text stays empty.
        binding.addressDetail.text = lokasi.removePrefix(", ")
        return lokasi
    }

    //logs the tap and moves the camera to a single GPS fix
    fun getGPSLocation() {
        com.selrizo.eatline_core.helpers.FirebaseHelper.sendAnalyticsEvent(
            this,
            "eatline_single_tap", mapOf(
                "status" to "move_map_camera_to_my_location",
                "page" to PAGE_NAME
            )
        )
        // oneFix delivers one location and then stops. The camera move it causes sets off
        // onCameraIdle, which updates the selection and the address.
        SmartLocation.with(this)
            .location()
            .oneFix()
            .start { moveCameraToLocation(it) }
    }

    fun goToGPSCurrentLocation() {
        // With permission the GPS fix starts right away. Otherwise the result arrives in
        // onRequestPermissionsResult under REQUEST_CODE_PERMISSIONS.
        if (PermissionHelper.allPermissionsGranted(baseContext, PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)) {
            getGPSLocation()
        } else {
            ActivityCompat.requestPermissions(this, PermissionHelper.LOCATION_REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    fun initMapGestureAnalyticsHelper() {
        if (analyticsHelper == null) {
            analyticsHelper = MapGestureAnalyticsHelper(this, PAGE_NAME)
        }
    }

    /**
     * Each read inflates a new layout and reassigns binding. onCreate uses binding right after
     * super.onCreate, so binding must be set by that point.
     */
    override val layout: View
        get() {
            binding = ActivitySelectLocationBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBackLocation.setOnClickListener {
            onBackClicked(it)
        }

        // Starting camera at zoom 10, shown until onMapLoaded moves the camera to currentLocation.
        val cameraPosition = CameraPosition.builder()
            .target(
                LatLng(
                    -6.2293867,
                    106.6894289
                )
            )
            .zoom(10f)
            .build()
        val mapOptions = GoogleMapOptions().camera(cameraPosition)

        supportMapFragment = SupportMapFragment.newInstance(mapOptions)

        supportFragmentManager.beginTransaction()
            .add(R.id.map, supportMapFragment)
            .commit()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        // Fallback order for the start point: the stored user location if present, otherwise the
        // fixed coordinates.
        val defLat = user?.location_latitude ?: -7.9781155
        val defLong = user?.location_longitude ?: 112.6692863
        // An extra is used only when present. A value of 0.0 in either coordinate sends the choice
        // back to the user or fixed default below.
        val lat = if (intent.hasExtra("latitude")) {
            intent.getDoubleExtra("latitude", -7.9781155)
        } else {
            defLat
        }
        val lon = if (intent.hasExtra("longitude")) {
            intent.getDoubleExtra("longitude", 112.6692863)
        } else {
            defLong
        }
        // getMapAsync runs on every resume, so a point already chosen is kept rather than reset to
        // the intent or the defaults.
        currentLocation = if (::currentLocation.isInitialized) {
            currentLocation
        } else if (lat == 0.0 || lon == 0.0) {
            LatLng(defLat, defLong)
        } else {
            LatLng(lat, lon)
        }
        googleMap.setOnCameraMoveCanceledListener {
            onCameraMoveCanceled(googleMap)
        }
        googleMap.setOnCameraMoveStartedListener {
            onCameraMoveStarted(it)
        }
        // A new marker is added on each call because onResume removed the previous one.
        marker = googleMap.addMarker(
            MarkerOptions()
                .position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
        )
        googleMap.setOnMapLoadedCallback { onMapLoaded(googleMap) }
        googleMap.setOnCameraMoveListener { onCameraMove() }
        googleMap.setOnMapClickListener {
            onMapTapped(it)
        }
        googleMap.setOnCameraIdleListener { onCameraIdle(googleMap) }

        binding.btnSelectLocation.setOnClickListener {
            onConfirmLocationClicked(it)
        }
        binding.fabMyLocation.setOnClickListener {
            onMyLocationClicked(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Permissions are checked again rather than read from grantResults. If they are still
            // missing, a dialog offers to open the app settings.
            if (PermissionHelper.allPermissionsGranted(baseContext, PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)) {
                getGPSLocation()
            } else {
                Widgets.showCustomDialog(
                    this,
                    "Tidak Dapat Mengakses Lokasi",
                    "Izinkan aplikasi mengakses lokasi Anda untuk menggunakan fitur ini.",
                    "Izinkan",
                    "Batal",
                    false,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            PermissionHelper.openSetting(this@SelectLocationActivity)
                        }

                        override fun onNegativeButtonClicked() {
                        }

                    }
                )
            }
        } else {
            // Other request codes are passed on to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the marker here keeps getMapAsync from leaving two markers when it calls
        // onMapReady again.
        marker?.remove()
        if (::supportMapFragment.isInitialized) {
            supportMapFragment.getMapAsync(this)
        }
    }

    companion object {
        const val REQ_CODE = 5501
    }

    /**
     * Assigned by the layout getter, so it is set only after that getter has been read.
     */
    lateinit var binding: ActivitySelectLocationBinding
}
