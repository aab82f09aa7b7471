/*
 * Lets the user pick a point on a Google map and returns a nearby address as a MerchantModel
 * result. A tap on the map, a GPS fix or the location button all lead to showLocationOnMap, which
 * places a single marker and asks the view model for addresses near that point.
 * deliverMerchantModels turns the response into MerchantModel rows for the list. Tapping a row
 * sends an analytics event and finishes with RESULT_OK. currentLocation is shared state: it is set
 * when the map is ready, by GPS fixes and by a debounced camera listener, and onResume recenters
 * the map on it.
 */
package com.selrizo.content_creator.location.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivitySelectLocationMapsBinding
import com.selrizo.content_creator.location.adapters.LocationAdapter
import com.selrizo.eatline_core.activities.BaseActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.MapGestureAnalyticsHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.nlopez.smartlocation.SmartLocation
import org.koin.android.ext.android.inject

/**
 * List rows report clicks through onItemClicked, and the map fragment reports readiness through
 * onMapReady.
 */
class SelectLocationMapsActivity : BaseActivity(), BaseItemInterface, OnMapReadyCallback {
    private val pageName = "select_recom_location_maps"
    private lateinit var binding: ActivitySelectLocationMapsBinding
    /**
     * Resolved on the first read of user, which happens in loadAddressesByLatLng.
     */
    private val userLazy = lazy { DataStoreHelper.getEatlineUserAwait(this) }
    private val adapterLazy = lazy { LocationAdapter(this, arrayListOf(), this) }
    /**
     * Matched in onRequestPermissionsResult to tell this screen's location request apart from
     * others.
     */
    val REQUEST_CODE_PERMISSIONS = 10
    lateinit var supportMapFragment: SupportMapFragment
    lateinit var mMap: GoogleMap
    var fullAddress = ""
    var city = ""
    /**
     * Stays null until the first camera event, when initMapGestureAnalyticsHelper creates it.
     */
    private var gestureAnalyticsHelper: MapGestureAnalyticsHelper? = null
    /**
     * Used for every recenter, while the initial camera in onCreate uses zoom 10.
     */
    val zoom = 16f


    val apiHelper: ApiHelper by inject()
    val mainVM: MainViewModel by inject()

    /**
     * Assigned in onMapReady right after mMap, so code guarded by mMap.isInitialized can read it.
     */
    lateinit var currentLocation: LatLng

    val adapter get() = adapterLazy.value
    val user: EatlineUser? get() = userLazy.value

    /**
     * Each read inflates a fresh binding and reassigns the field, so binding refers to the views
     * of the last returned root.
     */
    override val layout: Any get() {
        binding = ActivitySelectLocationMapsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBackLocation.setOnClickListener {
            finish()
        }
        binding.rvLocationList.adapter = adapter
        // The start camera is set before the map exists, and onMapReady then moves to the same
        // target at zoom 16.
        val camPos = CameraPosition.builder()
            .target(LatLng(-6.2293867, 106.6894289))
            .zoom(10f)
            .build()
        val options = GoogleMapOptions()
            .camera(camPos)
        // The fragment is created with these options, and the callback is requested before the
        // fragment is added into the iconMaps container.
        supportMapFragment = SupportMapFragment.newInstance(options)
        supportMapFragment.getMapAsync(this)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.iconMaps, supportMapFragment)
            .commit()
    }

    override fun onItemClicked(
        position: Int,
        item: BaseModel?
    ) {
        if (item is MerchantModel) {
            FirebaseHelper.sendAnalyticsEvent(
                this, "eatline_pick_item", mapOf(
                    "page" to pageName,
                    "picked_item_id" to "${item.latitude},${item.longitude}",
                    "status" to "related_location_picked"

                )
            )
            returnPickedLocation(item)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Starts as the initial camera target until a GPS fix or the camera sync replaces it.
        currentLocation = googleMap.cameraPosition.target
        googleMap.setOnCameraMoveCanceledListener {
            initMapGestureAnalyticsHelper()
            gestureAnalyticsHelper?.processAnalytics(googleMap.cameraPosition.zoom)
        }
        googleMap.setOnCameraMoveStartedListener {
            initMapGestureAnalyticsHelper()
            gestureAnalyticsHelper?.onStartMove(it)
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoom))
        // The handler and runnable debounce camera updates on the main thread.
        val handler = Handler(Looper.getMainLooper())
        // Stores the camera target once the camera has stopped moving for a while
        val syncRunnable = Runnable {
            val target = googleMap.cameraPosition.target
                ?: LatLng(0.0, 0.0)
            currentLocation = LatLng(target.latitude, target.longitude)
        }
        // Each move event cancels the pending sync and reposts it, so currentLocation updates only
        // 800 ms after the last move; moves at 0, 300 and 500 ms give one sync at 1300 ms.
        googleMap.setOnCameraMoveListener {
            handler.removeCallbacks(syncRunnable)
            handler.postDelayed(syncRunnable, 800L)
        }
        googleMap.setOnMapClickListener { latLng ->
            showLocationOnMap(latLng)
        }
        // Runs once when the map is ready, and may show the permission prompt instead of moving
        // the map.
        goToGPSCurrentLocation()
        binding.fabMyLocation.setOnClickListener {
            goToGPSCurrentLocation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Permissions are checked again through PermissionHelper instead of reading
            // grantResults.
            if (PermissionHelper.allPermissionsGranted(
                    baseContext,
                    PermissionHelper.LOCATION_REQUIRED_PERMISSIONS
                )
            ) {
                getGPSLocation()
            } else {
                // Offers the system settings when permission is denied; the negative button leaves
                // the map where it is.
                Widgets.showCustomDialog(
                    this,
                    "Tidak Dapat Mengakses Lokasi",
                    "Izinkan aplikasi mengakses lokasi Anda untuk menggunakan fitur ini.",
                    "Izinkan",
                    "Batal",
                    false,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            PermissionHelper.openSetting(this@SelectLocationMapsActivity)
                        }

                        override fun onNegativeButtonClicked() {}
                    }
                )
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun getGPSLocation() {
        // The event is sent before the fix is requested, so it is recorded even if no fix arrives.
        FirebaseHelper.sendAnalyticsEvent(
            this,
            "eatline_single_tap", mapOf(
                "status" to "move_map_camera_to_my_location",
                "page" to pageName
            )
        )
        // A single fix updates currentLocation, and the map is redrawn only if it is already
        // ready.
        SmartLocation.with(this).location().oneFix().start {
            val lat = it.latitude
            val lng = it.longitude
            currentLocation = LatLng(lat, lng)
            if (::mMap.isInitialized) {
                showLocationOnMap(currentLocation)
            }
        }
    }

    private fun goToGPSCurrentLocation() {
        // With permissions granted this goes straight to the fix; otherwise the fix waits for
        // onRequestPermissionsResult.
        if (PermissionHelper.allPermissionsGranted(baseContext, PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)) {
            getGPSLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                PermissionHelper.LOCATION_REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The guard matters because onResume can run before onMapReady has assigned mMap and
        // currentLocation.
        if (::mMap.isInitialized) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoom))
        }
    }

    override fun onDestroy() {
        // Stops the SmartLocation request that getGPSLocation started, before the activity is torn
        // down.
        SmartLocation.with(this).location().stop()
        super.onDestroy()
    }

    private fun initMapGestureAnalyticsHelper() {
        if (gestureAnalyticsHelper == null) {
            gestureAnalyticsHelper = MapGestureAnalyticsHelper(this, pageName)
        }
    }


    /**
     * The caller reads the chosen row from the extra "pick_location_maps".
     */
    fun returnPickedLocation(model: MerchantModel) {
        val intent = Intent()
        intent.putExtra("pick_location_maps", model)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun loadAddressesByLatLng(latLng: LatLng) {
        // When no user is stored, nothing is requested and the list keeps its rows.
        user?.let {
            // Any exception while building the form or calling the view model is printed, and the
            // list stays unchanged.
            try {
                val form = BaseForm(
                    location = "${latLng.latitude},${latLng.longitude}",
                    version_name = apiHelper.versionName,
                    version_code = apiHelper.versionCode,
                    device_id = Device.getDeviceUUID(this).toString(),
                    via = "Sample User"
                )
                val dataRequest = AutoCompleteForm(
                    base = form,
                    user_id = it.serverId.toInt(),
                    latitude = latLng.latitude.toString(),
                    longitude = latLng.longitude.toString()
                )
                val postS = mainVM.postEatlineAddressByLonglats(
                    token = apiHelper.tokenGlobal,
                    form = dataRequest
                )

                // Only the SUCCESS code changes the list, so any other code keeps the previous
                // rows.
                when (postS.code) {
                    RC().SUCCESS -> {
                        val result = postS.data.longlats
                        // The whole list is replaced, so rows from an earlier point never mix with
                        // the new ones.
                        deliverMerchantModels(ArrayList(result.toList())) {
                            adapter.list.clear()
                            adapter.list.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showLocationOnMap(latLng: LatLng) {
        // Clearing first keeps at most one marker on the map.
        mMap.clear()
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        mMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(Imagery.bitmapDescriptorFromVector(this, R.drawable.ic_location_marker))
        )
        // Each tap or fix therefore triggers a new address request for that exact point.
        loadAddressesByLatLng(latLng)
    }

    fun deliverMerchantModels(
        datas: ArrayList<ListAddressByLoonglatItem>,
        then: (ArrayList<MerchantModel>) -> Unit
    ) {
        val result = ArrayList<MerchantModel>()
        datas.forEach {
            // The display name joins the first two comma-separated parts with no separator; "A, B,
            // C" gives "A B" because the second part keeps its leading space, and an address
            // without commas stays whole.
            var merchantName = it.address
            val split = merchantName.split(",")
            if (split.isNotEmpty()) {
                if (split.size >= 2) {
                    merchantName = split[0] + split[1]
                }
            }
            // Every row keeps the full address as location_name and gets the same no_app_owned and
            // flag_post values.
            result.add(
                MerchantModel().apply {
                    latitude = it.location.lat.toDouble(0.0)
                    longitude = it.location.lng.toDouble(0.0)
                    merchant_name = merchantName
                    location_name = it.address
                    distance = it.distance.toLong()
                    no_app_owned = true
                    flag_post = 11
                }
            )
        }
        // Called once with every converted row, including when the input is empty.
        then(result)
    }

    companion object {
        const val REQ_CODE = 5502
    }
}
