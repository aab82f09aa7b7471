/*
 * Base for screens built around a Google map: the subclass supplies the layout, the map container
 * id and the camera and back-press handlers. onCreateView inflates the subclass layout, then
 * onViewCreated registers the back callback, finds or creates a SupportMapFragment in that
 * container, requests the map and calls setupUi. When the map arrives, onMapReady stores it in
 * mMap, disables rotation, wires the camera listeners and then calls actionOnMapReady. Pause and
 * low-memory events are forwarded to the map fragment.
 */
package com.lorneto.ride.ui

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

abstract class RideBaseFragment : BaseFragment(), OnMapReadyCallback {
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set only in onMapReady and only while baseActivity is non-null; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap

    /**
     * Stays null unless initMapGestureAnalyticsHelper is called, in which case the camera-cancel
     * listener skips analytics.
     */
    var mapGestureAnalyticsHelper: MapGestureAnalyticsHelper? = null

    /**
     * Whether the fragment is newly created; starts as true.
     */
    var isNewCreated = true

    /**
     * Defining the Fragment layout.
     *
     * @return View of the XML Layout
     */
    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Called at the end of onViewCreated to initialize views etc
     */
    abstract fun setupUi(act: BaseActivity, savedInstanceState: Bundle?)

    /**
     * Perform an action after back pressed
     */
    abstract fun onBackPress()

    /**
     * Override this method to execute code to use [GoogleMap]
     * the map ready will be called after onViewCreated
     */
    abstract fun actionOnMapReady(act: BaseActivity)

    abstract fun getMapIdView(): Int

    abstract fun onCameraMove(act: BaseActivity)

    abstract fun onCameraMoveCancel(act: BaseActivity)

    abstract fun onCameraMoveStart(act: BaseActivity, reason: Int)

    /**
     * Builds the helper at most once; a later call with a different page name keeps the first
     * helper.
     */
    fun initMapGestureAnalyticsHelper(context: Context, analyticsPageName: String) {
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper = MapGestureAnalyticsHelper(
                context,
                analyticsPageName,
                this.apiHelper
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

    override fun onPause() {
        super.onPause()
        // mapFragment is null if onViewCreated ran without a baseActivity, so nothing is forwarded
        // then.
        mapFragment?.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no baseActivity the whole setup is skipped: no back callback, no map and no setupUi
        // call.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act)
            // The callback is tied to this fragment's view lifecycle.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Disabling first makes onBackPress run at most once per view, and
                            // later presses fall through to other dispatcher callbacks.
                            this.isEnabled = false
                            onBackPress()
                        }
                    }
                })
            // Default camera position of the map
            val camPos = CameraPosition.builder().target(LatLng(-6.2293867, 106.6894289)).zoom(10f)
                .build()
            val option = GoogleMapOptions().camera(camPos)
            // Reuses a map fragment already in the container, such as one restored after
            // recreation, so the default camera applies only to a new instance.
            mapFragment = childFragmentManager.findFragmentById(getMapIdView()) as? SupportMapFragment
                ?: SupportMapFragment.newInstance(option)
            mapFragment?.getMapAsync(this)
            mapFragment?.let {
                // Adding a fragment that is already added would throw, and a detached parent
                // cannot commit child transactions.
                if (isAdded && !it.isAdded) {
                    childFragmentManager.beginTransaction().add(getMapIdView(), it).commit()
                }
            }
            setupUi(act, savedInstanceState)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        baseActivity?.let { act ->
            mMap = googleMap
            mMap.uiSettings.isRotateGesturesEnabled = false
            mMap.setOnCameraMoveListener { onCameraMove(act) }
            mMap.setOnCameraMoveCanceledListener {
                onCameraMoveCancel(act)
                // Reports the zoom at the moment the camera move was cancelled.
                mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
            }
            mMap.setOnCameraMoveStartedListener { onCameraMoveStart(act, it) }
            // Runs last so the subclass sees mMap and the listeners already in place.
            actionOnMapReady(act)
        }
    }
}
