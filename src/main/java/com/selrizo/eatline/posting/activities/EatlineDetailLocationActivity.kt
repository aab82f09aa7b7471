/*
 * Shows a single location on a map with a marker and lets the user either close the screen or
 * return a ride request to the caller. onCreate builds the map fragment with a placeholder camera,
 * and onMapReady then resolves the real coordinates from intent extras, the stored user or
 * hardcoded defaults. That method places the marker and moves the camera. Camera start and cancel
 * events feed a lazily created gesture-analytics helper, and the ride button logs an analytics
 * event before finishing with a result.
 */
package com.selrizo.eatline.posting.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.ActivityEatlineLocationBinding
import com.selrizo.eatline_core.activities.BaseActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.MapGestureAnalyticsHelper
import com.selrizo.eatline_core.models.EatlineUser
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class EatlineDetailLocationActivity: BaseActivity(), OnMapReadyCallback {

    lateinit var binding: ActivityEatlineLocationBinding

    lateinit var supportMapFragment: SupportMapFragment
    lateinit var mMap: GoogleMap
    lateinit var currentLocation: LatLng

    /**
     * Evaluated on the first read of user, which happens in onMapReady, then cached for the
     * activity's lifetime; it may be null.
     */
    private val userLazy: Lazy<EatlineUser?> = lazy {
        return@lazy DataStoreHelper.getEatlineUserAwait(this)
    }
    val user get() = userLazy.value

    private var mapGestureHelper: MapGestureAnalyticsHelper? = null
    private val pageName = "detail_merchant_location"

    /**
     * Each read inflates a new binding and assigns it, so binding is only initialized once this
     * getter has run; onCreate uses binding only after super.onCreate.
     */
    override val layout: Any get() {
        binding = ActivityEatlineLocationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnBackLocation.setOnClickListener {
            onBackClicked(it)
        }

        // This camera is only the initial view; onMapReady replaces it with currentLocation at
        // zoom 16.
        val options = GoogleMapOptions()
            .camera(
                CameraPosition.builder()
                    .target(LatLng(-6.2293867, 106.6894289))
                    .zoom(12f)
                    .build()
            )
        supportMapFragment = SupportMapFragment.newInstance(options)
        // onMapReady is called back once the map is available, after the fragment is added below.
        supportMapFragment.getMapAsync(this)
        supportFragmentManager.beginTransaction().add(R.id.mapLocation, supportMapFragment).commit()
    }

    /**
     * Created on the first camera event and then reused, so each gesture reaches the same helper
     * instance.
     */
    fun initMapGestureAnalyticsHelper() {
        if (mapGestureHelper == null) {
            mapGestureHelper = MapGestureAnalyticsHelper(
                this,
                pageName
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val userLatLng = LatLng(
            user?.location_latitude ?: -7.9781155,
            user?.location_longitude ?: 112.6692863
        )

        // Each coordinate prefers its intent extra, then the user's value, then the hardcoded
        // default. If latitude is passed as 0.0 with longitude 110.4, the check below replaces
        // both, so the marker uses the user's full position rather than a mixed pair.
        val lat = if (intent.hasExtra("latitude")) {
            intent.getDoubleExtra("latitude", -7.9781155)
        } else {
            userLatLng.latitude
        }
        val lng = if (intent.hasExtra("longitude")) {
            intent.getDoubleExtra("longitude", 112.6692863)
        } else {
            userLatLng.longitude
        }

        // Fall back to the user's location when the passed coordinates are unset
        currentLocation = if(lat == 0.0 || lng == 0.0) {
            LatLng(userLatLng.latitude, userLatLng.longitude)
        }  else LatLng(lat, lng)

        mMap.addMarker(
            MarkerOptions()
                .position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
        )

        // Started reports why the camera moved, and canceled reports the zoom when that move is
        // interrupted; both go through the same helper.
        mMap.setOnCameraMoveCanceledListener {
            onCameraMoveCanceled(mMap)
        }

        mMap.setOnCameraMoveStartedListener {
            onCameraMoveStarted(it)
        }

        mMap.setOnCameraMoveListener {
            onCameraMove()
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16f))

        binding.btnToRide.setOnClickListener {
            onRideButtonClicked(it)
        }
    }

    private fun onCameraMoveCanceled(map: GoogleMap) {
        initMapGestureAnalyticsHelper()
        mapGestureHelper?.processAnalytics(map.cameraPosition.zoom)
    }

    private fun onCameraMoveStarted(reason : Int) {
        initMapGestureAnalyticsHelper()
        mapGestureHelper?.onStartMove(reason)
    }

    private fun onCameraMove() {

    }

    /**
     * The caller gets RESULT_OK with the boolean extra gotoride set to true.
     */
    private fun onRideButtonClicked(v: View) {
        FirebaseHelper.sendAnalyticsEvent(
            this,
            "eatline_apply_setting",
            mapOf("page" to pageName)
        )
        val intent = Intent()
        intent.putExtra("gotoride", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Finishing without setResult leaves the caller with the default RESULT_CANCELED.
     */
    private fun onBackClicked(v: View) {
        finish()
    }

    companion object {
        const val REQ_CODE = 5502
    }
}
