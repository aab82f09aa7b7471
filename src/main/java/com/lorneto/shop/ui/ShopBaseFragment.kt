/*
 * Base class for map screens. It inflates the subclass layout, and in onViewCreated it sets a
 * light status bar, registers a one-shot back handler and adds a SupportMapFragment with a fixed
 * starting camera into the container the subclass names. When the map is ready, onMapReady stores
 * it in mMap, disables rotation, sends camera events to the abstract hooks and then calls
 * actionOnMapReady. Zoom analytics are reported only on cancelled camera moves, and only if
 * initMapGestureAnalyticsHelper ran first.
 */
package com.lorneto.shop.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.helper.MapGestureAnalyticsHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

abstract class ShopBaseFragment: BaseFragment(), OnMapReadyCallback {
    /**
     * Assigned only in onMapReady, and only while baseActivity is non-null, so reading it before
     * actionOnMapReady throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    var isNewCreated = true
    var mapGestureAnalyticsHelper: MapGestureAnalyticsHelper? = null

    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun getMapIdView(): Int

    abstract fun onCameraMove(act: BaseActivity)

    abstract fun onCameraMoveCancel(act: BaseActivity)

    abstract fun onCameraMoveStart(act: BaseActivity, reason: Int)

    abstract fun actionOnMapReady(act: BaseActivity)

    abstract fun setupUi(act: BaseActivity, savedInstanceState: Bundle?)

    abstract fun onBackPress()

    fun initMapGestureAnalyticsHelper(
        context: Context,
        analyticsPageName: String,
    ) {
        // The helper is created once; later calls with a different page name keep the first
        // helper.
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper =
                MapGestureAnalyticsHelper(
                    context = context,
                    pageName = analyticsPageName,
                    apiHelper = apiHelper,
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
       return getLayout(inflater, container)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // With no activity at this point nothing is wired, mMap stays uninitialized and
        // actionOnMapReady is never called.
        baseActivity?.let { act ->
            mMap = googleMap

            with(mMap) {
                uiSettings.isRotateGesturesEnabled = false

                setOnCameraMoveListener {
                    onCameraMove(act)
                }

                setOnCameraMoveCanceledListener {
                    onCameraMoveCancel(act)
                    // Sends nothing unless the helper was initialized; otherwise it reports the
                    // zoom at the moment the move was cancelled.
                    mapGestureAnalyticsHelper?.processAnalytics(
                        currentZoom = mMap.cameraPosition.zoom,
                    )
                }

                setOnCameraMoveStartedListener { reason ->
                    onCameraMoveStart(act, reason)
                }
            }

            actionOnMapReady(act)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { act ->
            // Status bar container setup
            StatusBar.changeToLightStatusBar(act)

            // Back press setup
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    // The callback disables itself on the first press, so a second press does not
                    // reach onBackPress again. Because it is tied to viewLifecycleOwner, it is
                    // removed with the view and registered again when the view is recreated.
                    if(isEnabled) {
                        isEnabled = false
                        this@ShopBaseFragment.onBackPress()
                    }
                }
            })

            // Map setup
            val camera = CameraPosition.builder()
                .target(LatLng(-6.229386700, 106.689428900))
                .zoom(10f)
                .build()
            val mapOptions = GoogleMapOptions().camera(camera)

            val mapFragment = SupportMapFragment.newInstance(mapOptions)
            mapFragment.getMapAsync(this)
            // When the fragment is not added, the map fragment is never attached to the layout.
            if (isAdded) {
                childFragmentManager.beginTransaction()
                    .add(getMapIdView(), mapFragment)
                    .commit()
            }

            // commit() is asynchronous, so mMap may still be uninitialized here; map work belongs
            // in actionOnMapReady.
            setupUi(act, savedInstanceState)
        }
    }
}
