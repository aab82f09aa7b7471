/*
 * Abstract base for a screen built around a Google map: onCreateView takes its view from the
 * subclass, and onViewCreated sets a light status bar, registers a back handler, finds or creates
 * a SupportMapFragment in the container given by getMapIdView, requests the map and then calls
 * setupUi. When the map arrives, onMapReady stores it in mMap, turns off rotation, routes camera
 * events to the subclass hooks and calls actionOnMapReady. The map arrives asynchronously, so
 * setupUi can run before mMap is set and should not read it.
 */
package com.lorneto.courier.ui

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

abstract class CourierBaseFragment: BaseFragment(), OnMapReadyCallback {
    var isNewCreated = true
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    /**
     * Stays null until initMapGestureAnalyticsHelper is called, and while null the camera-cancel
     * listener skips analytics.
     */
    var mapGestureAnalyticsHelper: MapGestureAnalyticsHelper? = null

    abstract fun getMapIdView() : Int

    abstract fun onBackPress()

    abstract fun onCameraMove(act: BaseActivity)

    abstract fun onCameraMoveCancel(act: BaseActivity)

    abstract fun onCameraMoveStart(act: BaseActivity, i: Int)

    abstract fun actionOnMapReady(act: BaseActivity)

    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun setupUi(act: BaseActivity)

    /**
     * Builds the helper only once, so a later call with a different page name keeps the first
     * instance.
     */
    fun initMapGestureAnalyticsHelper(context: Context, analyticsPageName: String) {
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper =
                MapGestureAnalyticsHelper(context, analyticsPageName, apiHelper)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getLayout(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no baseActivity, the whole setup is skipped: no back handler, no map and no
        // setupUi call.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act)
            // The callback is tied to this fragment's view lifecycle. It
            // disables itself before calling onBackPress, so a repeated back press cannot run
            // onBackPress twice; later presses go to other handlers.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBackPress()
                    }
                }
            })
            // This start camera, at zoom 10, applies only when a new SupportMapFragment is
            // created, because an existing child fragment keeps its own camera.
            val cameraPosition = CameraPosition.builder()
                .target(LatLng(-6.2293867, 106.6894289))
                .zoom(10.0f)
                .build()

            val options: GoogleMapOptions = GoogleMapOptions().camera(cameraPosition)
            // Reusing a child map fragment the child manager already holds avoids adding a second
            // one into the same container.
            val mapFragment = (if (isAdded) childFragmentManager.findFragmentById(getMapIdView()) as? SupportMapFragment else null)
                ?: SupportMapFragment.newInstance(options)
            mapFragment.getMapAsync(this)

            // Only a newly created fragment needs adding, since a found fragment is already
            // attached.
            if (isAdded && !mapFragment.isAdded) {
                childFragmentManager.beginTransaction().add(getMapIdView(), mapFragment).commit()
            }

            setupUi(act)
        }


    }

    override fun onMapReady(p0: GoogleMap) {
        // If baseActivity is null here, mMap stays unset and actionOnMapReady is never called.
        baseActivity?.let { act ->
            mMap = p0
            mMap.uiSettings.isRotateGesturesEnabled = false
            mMap.setOnCameraMoveListener {
                onCameraMove(act)
            }
            mMap.setOnCameraMoveCanceledListener {
                onCameraMoveCancel(act)
                // Zoom is reported to analytics only when a camera move is canceled, using the
                // zoom at that moment.
                mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
            }
            // The reason is the map's move-start reason code, passed on unchanged.
            mMap.setOnCameraMoveStartedListener { reason: Int ->
                onCameraMoveStart(act, reason)
            }
            actionOnMapReady(act)

        }
    }
}
