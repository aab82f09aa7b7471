/*
 * Lets the user pick a ride pickup or destination point, either by dragging the map under a fixed
 * center marker or by choosing from a list of nearby addresses returned by a coordinate lookup.
 * setupUi parses the saved address from the navigation arguments. actionOnMapReady then starts
 * from that address or from the device location, and setupMap moves the camera and installs a
 * debounced camera-move listener. The shared fields selectedLatLng, selectedAddress and
 * isUserMovingCamera decide what the Next button does: it either resolves the camera center to an
 * address first or uses the current selection as is. After a pick, the address is stored through
 * apiHelper and navigation continues based on which destination opened this screen.
 */
package com.lorneto.ride.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.MapGestureAnalyticsHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.showInfoPickMap
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.adapter.location.LocationRideRecommendedAdapter
import com.lorneto.ride.databinding.FragmentRideLocationPickMapBinding
import kotlinx.coroutines.delay

class RideLocationPickMapFragment : RideBaseFragment() {

    /**
     * Assigned in getLayout; every view-touching method below reads it, so none of them may run
     * before the layout is inflated.
     */
    lateinit var binding: FragmentRideLocationPickMapBinding
    /**
     * Started in onAttach and handed to traceScreenLoadTime in onViewCreated; the fragment
     * lifecycle runs onAttach first, so the lateinit is set by then.
     */
    private lateinit var loadTrace: Trace

    /**
     * Lazy so requireContext is only called on first use, which happens in setupUi once the
     * fragment is attached; both callbacks funnel into updateSelectedAddress.
     */
    private val recommendedAdapter by lazy {
        LocationRideRecommendedAdapter(
            requireContext(),
            object : LocationRideRecommendedAdapter.Callback {

                // Unlike onClickRecommended, this leaves isUserMovingCamera unchanged, so the Next
                // button may still look up the camera center instead of using this entity.
                override fun initData(pos: Int, entity: ListAddressByLoonglatItem) {
                    logError(
                        this,
                        "INIT ${entity.toJson()}",
                    )
                    updateSelectedAddress(entity)
                }

                override fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem) {
                    val json = entity.toJson()
                    val id = findNavController().previousBackStackEntry?.destination?.label

                    logError(
                        this,
                        "LOCAT $json __ $id",
                    )
                    // Clearing the flag makes the Next button navigate with this tapped item
                    // directly, without a fresh lookup of the camera center.
                    isUserMovingCamera = false
                    updateSelectedAddress(entity)
                }
            }
        )
    }

    private val args: RideLocationPickMapFragmentArgs by navArgs()

    /**
     * Replaced in loadSavedAddress and updateSelectedAddress; its latitude and longitude strings
     * decide the starting point in actionOnMapReady, and its is_location_origin flag decides
     * pickup or destination wording and storage.
     */
    private var selectedAddress: ListAddressItem = ListAddressItem()
    /**
     * Stays at 0,0 until the map is ready; later overwritten by the debounced camera idle, the
     * confirm tap, an item pick or the my-location button.
     */
    private var selectedLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Starts true so that pressing Next before any item is picked resolves the address under the
     * camera center; any camera move sets it back to true.
     */
    private var isUserMovingCamera = true
    override fun getMapIdView(): Int = R.id.pick_maps_location

    val pageName = "ride_pick_location_map"

    /**
     * Creates the shared helper only on first need; every analytics path calls this first, so the
     * order in which gestures arrive does not matter.
     */
    fun initMapGestureAnalyticsHelper(context: Context) {
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper = MapGestureAnalyticsHelper(
                context,
                pageName,
                apiHelper,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadTrace =
            FirebasePerformance.startTrace(
                "${RideLocationPickMapFragment::class.java.simpleName.lowercase()}_loadtime",
            )
    }

    override fun actionOnMapReady(act: BaseActivity) {
        // Compares the raw strings with "0.0", so for example latitude "-6.2" and longitude
        // "106.8" start the map there, while either value spelled exactly "0.0" falls through to
        // the device location.
        if (selectedAddress.latitude != "0.0" && selectedAddress.longitude != "0.0") {
            selectedLatLng =
                LatLng(
                    selectedAddress.latitude.toDouble(0.0),
                    selectedAddress.longitude.toDouble(0.0),
                )
            setupMap(act, mMap)
            fetchRecommended(act, selectedLatLng)
        } else {
            // Without a usable saved point, the map waits for the location permission request and
            // the current fix before setupMap and the first lookup run.
            val permissionHelper = PermissionHelper(act)
            permissionHelper.requestLocationPermissions {
                RouteMap.getNowLocation(act) { latLng ->
                    selectedLatLng =
                        LatLng(
                            latLng.latitude,
                            latLng.longitude,
                        )
                    setupMap(act, mMap)
                    fetchRecommended(act, selectedLatLng)
                }
            }
        }
    }

    /**
     * Any exception while parsing the navigation argument is swallowed and replaced with an empty
     * item, so malformed JSON does not crash the screen.
     */
    private fun loadSavedAddress() {
        try {
            selectedAddress =
                if (args.listAddr != null) {
                    Gson().fromJson(args.listAddr, ListAddressItem::class.java)
                } else {
                    ListAddressItem()
                }
        } catch (_: Exception) {
            selectedAddress = ListAddressItem()
        }

        logError(this, "PICK MAP ${selectedAddress.toJson()}")

        // Must run after binding exists, because updateLabels writes into the bottom sheet views.
        updateLabels(selectedAddress.is_location_origin)
    }

    /**
     * A true flag gives pickup wording and the pickup title icon, false gives destination wording;
     * the center marker image is switched at the same time.
     */
    private fun updateLabels(isOrigin: Boolean) {
        val ivTitle = binding.layoutMapBottom.ivTitle
        val tvTitle = binding.layoutMapBottom.tvTitle
        val tvSubtitle = binding.layoutMapBottom.tvSubtitle
        val ivCenterMap = binding.ivCenterMaps
        if (isOrigin) {
            ivCenterMap.setImageResource(R.drawable.ic_pickmap_destination)
            ivTitle.setImageResource(R.drawable.ic_location_pick_up)
            tvTitle.text = "Mau dijemput di mana?"
            tvSubtitle.text = "Pilih titik alamat penjemputan pada peta"
        } else {
            ivCenterMap.setImageResource(R.drawable.ic_pickmap_now)
            ivTitle.setImageResource(R.drawable.ic_location_destination)
            tvTitle.text = "Mau diantar kemana nih?"
            tvSubtitle.text = "Pilih titik alamat tujuan pada peta"
        }
    }

    /**
     * Shows the loading state and clears map overlays before the lookup, so the old list and the
     * Next button cannot be used while the new request is pending.
     */
    private fun resetMapAndFetch(
        base: Activity,
        latLng: LatLng,
    ) {
        showShimmer()
        mMap.clear()
        fetchRecommended(base, latLng)
    }

    private fun sendTapAnalytics(
        base: Context,
        latLng: LatLng,
    ) {
        // Ensures the helper exists before use, since this can be the first analytics event on the
        // screen.
        initMapGestureAnalyticsHelper(base)
        mapGestureAnalyticsHelper?.onTap("ride", latLng)
    }

    /**
     * Called once from actionOnMapReady after selectedLatLng holds the starting point; rotation
     * and the built-in my-location button are turned off in favour of the fragment's own button.
     */
    private fun setupMap(
        activity: Activity,
        map: GoogleMap,
    ) {
        val uiSettings = map.uiSettings
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isMyLocationButtonEnabled = false

        moveCameraAndFetch(activity, selectedLatLng)

        val fineGranted =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PERMISSION_GRANTED

        val coarseGranted =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PERMISSION_GRANTED

        // Without fine or coarse location permission the my-location layer is skipped, because
        // isMyLocationEnabled requires one of those permissions. The confirm-tap and camera-move
        // listeners below are installed either way.
        if (fineGranted || coarseGranted) {
            map.apply {
                isMyLocationEnabled = true
            }
        }

        // Confirm tap: takes the current camera center as the selection, refreshes the
        // recommendations for it and clears the flag so Next uses selectedAddress without another
        // lookup.
        binding.btnClickMap.setOnSafeClickListener {
            isUserMovingCamera = false
            map.cameraPosition.target.run {
                selectedLatLng = LatLng(latitude, longitude)
                resetMapAndFetch(activity, this)
                sendTapAnalytics(activity, selectedLatLng)
            }
        }

        // Each camera move removes any pending runnable and posts it again, so it runs only once
        // the map has been still for 800 ms; moves at 0, 300 and 500 ms give one run at 1300 ms.
        val handler = Handler(Looper.getMainLooper())
        // Runs once the camera has stopped moving for the debounce delay
        val runnable =
            Runnable {
                val target = map.cameraPosition.target
                selectedLatLng = LatLng(target.latitude, target.longitude)
                // The first idle after creation shows the recommendation list, while later idles
                // hide it, since the list describes an earlier point; Next is enabled either way.
                if (isNewCreated) {
                    isNewCreated = false
                    updateBottomSheet(activity = activity, isRvHide = false, isDisable = false)
                } else {
                    updateBottomSheet(activity = activity, isRvHide = true, isDisable = false)
                }
                sendTapAnalytics(activity, selectedLatLng)
            }
        mMap.setOnCameraMoveListener {
            isUserMovingCamera = true
            showShimmer()
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 800L)
        }
    }

    /**
     * The camera move is deferred until the map reports it has loaded, but the lookup starts at
     * once, so results may arrive before the camera is placed; zoom 16 is fixed.
     */
    private fun moveCameraAndFetch(
        base: Activity,
        latLng: LatLng,
    ) {
        showShimmer()
        mMap.clear()
        // Registering again replaces the earlier map-loaded callback, so only the latest target is
        // applied.
        mMap.setOnMapLoadedCallback {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f))
        }
        fetchRecommended(base, latLng)
    }

    /**
     * Builds a new selection from the entity's coordinates and address fields, while id_address
     * and note_address are carried over from the previous selection.
     */
    fun updateSelectedAddress(entity: ListAddressByLoonglatItem) {
        selectedLatLng =
            LatLng(
                entity.location.lat.toDouble(),
                entity.location.lng.toDouble(),
            )

        selectedAddress =
            ListAddressItem(
                selectedAddress.id_address,
                entity.place_id,
                RouteMap.getLocalityByAddress(entity.address),
                entity.address,
                entity.location.lat,
                entity.location.lng,
                selectedAddress.note_address,
                entity.nama_kota,
                entity.id_kota,
                entity.is_location_origin,
            )
    }

    /**
     * Posts the point to the coordinate-to-address lookup. On success a non-empty list fills the
     * adapter and enables Next, while an empty list disables it. Any other code shows a snackbar
     * and disables Next, and a failed call goes back.
     */
    private fun fetchRecommended(
        activity: Activity,
        latLng: LatLng,
    ) {
        // Guests are sent with user id 0; only an isLoginUser value of exactly "1" sends the
        // stored user id.
        val loginUserId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        val dataForm =
            AutoCompleteForm(
                apiHelper.getBaseForm(activity),
                loginUserId,
                latitude = latLng.latitude.toString(),
                longitude = latLng.longitude.toString(),
            )

        // The cast requires the passed activity to be a LifecycleOwner, and the observer lives as
        // long as that activity's lifecycle.
        mainVM
            .postAddressByLonglats(apiHelper.tokenGlobal, dataForm)
            .observe(activity as LifecycleOwner) {
                handleApiCallback(
                    this,
                    activity,
                    it!!,
                    false,
                    object : RemoteCallback<String> {
                        override fun do_callback(
                            id: Int,
                            t: String,
                        ) {
                        }

                        override fun failed_callback(
                            id: Int,
                            t: String,
                        ) {
                            onBack()
                        }
                    },
                ) { it: AddressByLonglatResponse?, code ->
                    if (code == RC().SUCCESS) {
                        it?.let { response ->
                            val datas = response.data.longlats
                            if (datas.isNotEmpty()) {
                                // The origin flag is given to the adapter before the items are
                                // added, so they are shown for the correct role.
                                recommendedAdapter.setIsLocaOrigin(selectedAddress.is_location_origin)
                                recommendedAdapter.addList(datas)
                                updateBottomSheet(activity = activity, isRvHide = false, isDisable = false)
                            } else {
                                updateBottomSheet(activity = activity, isRvHide = false, isDisable = true)
                            }
                        }
                    } else {
                        UIExtensions.showSnackBar(activity, "Rekomendasi tidak ditemukan")
                        updateBottomSheet(activity = activity, isRvHide = false, isDisable = true)
                    }
                }
            }
    }

    /**
     * Ends the loading state started by showShimmer: stops the shimmer, restores the confirm
     * button and either disables Next or rebinds it, then dismisses any loading dialog shown by
     * Next.
     */
    fun updateBottomSheet(
        activity: Activity,
        isRvHide: Boolean,
        isDisable: Boolean,
    ) {
        if (isRvHide) {
            binding.layoutMapBottom.rvRecommendedLocation.gone()
        } else {
            binding.layoutMapBottom.rvRecommendedLocation.visible()
        }
        binding.layoutMapBottom.layoutShimmer.shimmerSearch
            .stoped()
        binding.btnClickMap.visible()
        if (isDisable) {
            binding.mbBtnNext.disable()
            binding.mbBtnNext.setOnClickListener(null)
        } else {
            binding.mbBtnNext.enable()
            binding.mbBtnNext.setOnSafeClickListener {
                // If the user moved the camera since the last pick, the center is first resolved
                // to an address, and navigation happens only if that lookup returns at least one
                // result.
                if (isUserMovingCamera) {
                    showLoading()
                    fetchAddressThen(
                        activity,
                        LatLng(selectedLatLng.latitude, selectedLatLng.longitude),
                    ) {
                        updateSelectedAddress(it)
                        navigateAfterPick(activity)
                    }
                } else {
                    navigateAfterPick(activity)
                }
            }
        }
        dismissLoading()
    }

    /**
     * Reads the previous destination id now, before the coroutine, and after storing the pick
     * routes to checkout or subscription travel. For any other previous destination, including
     * none, it only stores and logs.
     */
    private fun navigateAfterPick(activity: Activity) {
        val currentDestId =
            findNavController()
                .previousBackStackEntry
                ?.destination
                ?.id
        logError(
            this,
            "err ${findNavController().previousBackStackEntry?.destination?.label}",
        )
        val savedBackStackPrevious = currentDestId
        // launchWhenResumed holds the storage, analytics and navigation until the fragment is
        // resumed, so navigation is not attempted while it is paused.
        lifecycleScope.launchWhenResumed {
            val locItem = selectedAddress
            // The origin flag tells the store whether this address is the pickup or the
            // destination.
            apiHelper.setLocationRide(locItem.is_location_origin, selectedAddress)

            // A short pause between storing the location and the analytics event and navigation.
            delay(100)

            FirebaseHelper.sendLogEventMap(
                activity,
                apiHelper,
                "user_pick_item",
                Device.getDeviceInfoMap(activity).apply {
                    put("page", pageName)
                    put("picked_item_id", "${locItem.latitude},${locItem.longitude}")
                    put("status", "location_picked")
                },
            )
            when (savedBackStackPrevious) {
                R.id.locationFragment,
                R.id.rideFragment,
                R.id.rideLandingFragment,
                R.id.navigation_history,
                -> {
                    navigateToCheckout()
                }
                R.id.rideSubsLocationFragment -> navigateToSubsTravel()
            }
        }
    }

    /**
     * Sends the same lookup as fetchRecommended but uses only the first result, calling back with
     * it only when the call succeeds and the list is non-empty; every other outcome leaves the
     * user on this screen with Next disabled.
     */
    private fun fetchAddressThen(
        activity: Activity,
        latLng: LatLng,
        callback: (ListAddressByLoonglatItem) -> Unit,
    ) {
        val loginUserId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        val dataForm =
            AutoCompleteForm(
                apiHelper.getBaseForm(activity),
                loginUserId,
                latitude = latLng.latitude.toString(),
                longitude = latLng.longitude.toString(),
            )
        mainVM
            .postAddressByLonglats(apiHelper.tokenGlobal, dataForm)
            .observe(activity as LifecycleOwner) {
                handleApiCallback(
                    this,
                    activity,
                    it!!,
                    false,
                    object : RemoteCallback<String> {
                        override fun do_callback(
                            id: Int,
                            t: String,
                        ) {
                        }

                        override fun failed_callback(
                            id: Int,
                            t: String,
                        ) {
                            onBack()
                        }
                    },
                ) { it: AddressByLonglatResponse?, code ->
                    if (code == RC().SUCCESS) {
                        it?.let { response ->
                            val datas = response.data.longlats
                            if (datas.isNotEmpty()) {
                                // Copies the current role onto the result so updateSelectedAddress
                                // keeps pickup or destination unchanged.
                                datas[0].is_location_origin = selectedAddress.is_location_origin
                                updateBottomSheet(activity = activity, isRvHide = false, isDisable = false)
                                callback(datas[0])
                            } else {
                                updateBottomSheet(activity = activity, isRvHide = false, isDisable = true)
                            }
                        }
                    } else {
                        UIExtensions.showSnackBar(activity, "Rekomendasi tidak ditemukan")
                        updateBottomSheet(activity = activity, isRvHide = false, isDisable = true)
                    }
                }
            }
    }

    /**
     * Left empty; camera-move handling is done by the listener installed in setupMap.
     */
    override fun onCameraMove(act: BaseActivity) {
    }

    /**
     * Passes the zoom level at the end of a gesture to the analytics helper, which was started in
     * onCameraMoveStart.
     */
    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act)
        mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
    }

    override fun onCameraMoveStart(
        act: BaseActivity,
        p0: Int,
    ) {
        // p0 is the camera move reason passed through from the map.
        initMapGestureAnalyticsHelper(act)
        mapGestureAnalyticsHelper?.onStartMove(p0)
    }

    override fun getLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Not attached to the container here; the caller returns the root for the fragment to
        // attach.
        binding = FragmentRideLocationPickMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.traceScreenLoadTime(loadTrace)
    }

    /**
     * Registers this fragment as the click handler for the buttons routed through onClick,
     * attaches the lazy adapter and then loads the saved address, which needs binding already set.
     */
    override fun setupUi(
        act: BaseActivity,
        savedInstanceState: Bundle?,
    ) {
        binding.fabMylocation.setOnClickListener(this)
        binding.layoutMapBottom.mbBtnEdit.setOnClickListener(this)
        binding.fabBack.setOnClickListener(this)

        binding.layoutMapBottom.rvRecommendedLocation.let {
            val layoutmanager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            it.layoutManager = layoutmanager
            it.adapter = recommendedAdapter
        }

        binding.mbInfo.setOnClickListener(this)
        loadSavedAddress()
    }

    override fun onBackPress() {
        onBack()
    }

    /**
     * Sets an "onback" flag in the previous entry's saved state before navigating up, so the
     * previous screen can tell it was returned to from here; both steps wait until resumed.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onback", true)
            findNavController().navigateUp()
        }
    }

    /**
     * Dispatches by view id; ids not handled here go to the base class.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.fab_mylocation) {
            baseActivity?.let { activity ->
                val permissionHelper = PermissionHelper(activity)
                permissionHelper.requestLocationPermissions {
                    // Logs the tap, then moves the camera and refreshes the recommendations for
                    // the current device location.
                    RouteMap.getNowLocation(activity) { latLng ->
                        FirebaseHelper.sendLogEventMap(
                            activity,
                            apiHelper,
                            "user_single_tap",
                            Device.getDeviceInfoMap(activity).apply {
                                put("status", "ride_move_map_camera_to_my_location")
                                put("page", pageName)
                            },
                        )
                        selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
                        moveCameraAndFetch(activity, selectedLatLng)
                    }
                }
            }
        } else if (v?.id == R.id.mb_btn_edit) {
            // Pops up to and including locationFragment before navigating to it, so a fresh
            // instance replaces the old one instead of stacking a second copy.
            val options =
                NavOptions
                    .Builder()
                    .setPopUpTo(R.id.locationFragment, true)
                    .build()
            findNavController().navigate(
                RideLocationPickMapFragmentDirections.actionRideLocationPickMapFragmentToLocationFragment(),
                options,
            )
        } else if (v?.id == R.id.fab_back) {
            onBack()
        } else if (v?.id == R.id.mb_info) {
            baseActivity?.let {
                showInfoPickMap(it)
            }
        } else {
            super.onClick(v)
        }
    }

    /**
     * Hides the list, disables Next and removes its listener, so no pick can be made while a
     * lookup or debounce is pending; updateBottomSheet reverses this.
     */
    private fun showShimmer() {
        binding.layoutMapBottom.rvRecommendedLocation.gone()
        binding.layoutMapBottom.layoutShimmer.shimmerSearch
            .showing()
        binding.btnClickMap.invisible()
        binding.mbBtnNext.disable()
        binding.mbBtnNext.setOnClickListener(null)
    }

    /**
     * With a destination address already stored, payment data is cleared and the checkout deep
     * link opens with this picker popped off. Otherwise a "setDataAll" flag is set on the previous
     * entry and the user goes back.
     */
    fun navigateToCheckout() {
        if (apiHelper.dataLocationDestin.address.length > 0) {
            apiHelper.removeDataPayment()
            val options =
                NavOptions
                    .Builder()
                    .setPopUpTo(R.id.rideLocationPickMapFragment, true)
                    .build()
            val uri = "android-app://com.selrizo.lorneto/ride_checkout".toUri()
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(
                request,
                options,
            )
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("setDataAll", true)
            findNavController().navigateUp()
        }
    }

    /**
     * Same rule as navigateToCheckout, but the deep link opens the subscription travel screen.
     */
    fun navigateToSubsTravel() {
        if (apiHelper.dataLocationDestin.address.length > 0) {
            apiHelper.removeDataPayment()
            val options =
                NavOptions
                    .Builder()
                    .setPopUpTo(R.id.rideLocationPickMapFragment, true)
                    .build()

            val uri = "android-app://com.selrizo.lorneto/rideSubsTravelFragment".toUri()
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(
                request,
                options,
            )
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("setDataAll", true)
            findNavController().navigateUp()
        }
    }
}
