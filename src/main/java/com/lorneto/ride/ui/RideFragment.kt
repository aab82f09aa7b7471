/*
 * Shows a map with a bottom sheet where the user picks where a ride or car trip starts, for the
 * service id stored in apiHelper. Once the map is ready, it checks location permission and
 * resolves the user's position, either from the stored location or from the device. It then draws
 * a marker, asks the server for nearby drivers, and fills two horizontal lists: saved addresses
 * and last-order addresses. Shimmer placeholders cover both lists until their data arrives.
 * Picking a place opens the pick-map screen, and adding or editing an address opens a dialog
 * through a deep link. Child screens report back through boolean or string keys in the back-stack
 * saved state, and each key is reset after it is handled.
 */
package com.lorneto.ride.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.selrizo.lorneto.utils.RC
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RideLastOrderLocationAdapter
import com.lorneto.ride.adapter.RideLocationSavedHorizontalAdapter
import com.lorneto.ride.checkDestinationLoc
import com.lorneto.ride.databinding.FragmentRideBinding
import com.lorneto.ride.isRides
import kotlinx.coroutines.delay
import java.nio.charset.StandardCharsets

/**
 * Acts as the callback for the saved-location adapter, so taps on saved addresses and on its add
 * item arrive in the onClick methods below.
 */
class RideFragment : RideBaseFragment(), RideLocationSavedHorizontalAdapter.Callback {

    /**
     * Assigned in getLayout, so every view access must happen after the view has been inflated.
     */
    lateinit var binding: FragmentRideBinding
    /**
     * Created in setupUi from the lineRide container; the callbacks there and the reset calls all
     * work on this same instance.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Started in onAttach and handed to traceScreenLoadTime in onViewCreated; onAttach always runs
     * first, so the trace is set by then.
     */
    private lateinit var loadTrace: Trace
    /**
     * Caps how many items both adapters show and is also sent as the size field in the last-order
     * request, so the screen and the server agree on at most 3 rows.
     */
    val limit = 3
    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter is built
     * on the first getLastOrderAdapter call.
     */
    private val lastOrderAdapterLazy = lazy {
        RideLastOrderLocationAdapter(requireContext(), 0, RideLastOrderLocationClickListener(this))
    }
    private val savedLocationAdapterLazy = lazy { RideLocationSavedHorizontalAdapter(requireContext(), this) }
    /**
     * Stays at (0,0) until a location is resolved; observeNearByDriver and the search-row click
     * read it later, so they use whatever value is current at that moment.
     */
    var lastLatLng: LatLng = LatLng(0.0, 0.0)

    /**
     * Computed once when the fragment object is created and never recomputed, so it keeps the
     * service that was active at that time.
     */
    val pageName: String = if (isRides(apiHelper.dataIDLayanan)) "ride" else "car"
    /**
     * Overwrites the detail_from argument with a default entity, so the earlier add/edit request
     * is not acted on again when navigateToLocationDialog reads the arguments.
     */
    private fun clearDetailFrom() {
        arguments?.putSerializable("detail_from", CustomeEntity())
    }

    /**
     * Sends a Google Analytics hit with category "Api"; nothing is sent when the fragment has no
     * baseActivity or the tracker comes back null.
     */
    private fun sendAnalyticsEvent(action: String) {
        baseActivity?.let { activity ->
            val firebaseHelper = FirebaseHelper()
            val tracker = firebaseHelper.getTracker(activity, FirebaseHelper.TrackerName.GLOBAL_TRACKER)
            tracker?.send(
                HitBuilders.EventBuilder()
                    .setCategory("Api")
                    .setAction(action)
                    .build()
            )
        }
    }

    /**
     * Resolves the origin in two ways: from the stored apiHelper location if it has coordinates,
     * otherwise from the device position plus a locality lookup; either way it ends in
     * showUserLocation and setGotoLocation.
     */
    fun initLocation(activity: BaseActivity) {
        // Guests get -1 as the user id for the locality lookup; logged-in users get their id
        // parsed as an Int.
        val id_user = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
        val location = apiHelper.dataLocation
        logError("LOC RIDE ${location.toJson()}")
        // The coordinates are stored as strings and compared as text, so only the exact value
        // "0.0" counts as "no stored location".
        if (location.latitude != "0.0" && location.longitude != "0.0") {
            logError("LOC RIDE != 0.0")
            val latLon = LatLng(location.latitude.toDouble(), location.longitude.toDouble())
            lastLatLng = latLon
            showUserLocation(activity, lastLatLng)
            setGotoLocation(
                location.place_id, location.address, location.title_address,
                location.nama_kota, location.id_kota, location.note_address, lastLatLng
            )
        } else {
            logError("LOC RIDE == 0.0")
            // The device path is asynchronous: the map is drawn as soon as the position arrives,
            // but setGotoLocation waits for the second callback that returns the locality.
            RouteMap.getNowLocation(activity) { latLon ->
                lastLatLng = LatLng(latLon.latitude, latLon.longitude)
                showUserLocation(activity, lastLatLng)
                apiHelper.getLocalityLocation(
                    activity,
                    false,
                    id_user,
                    latLon
                ) { locality ->
                    setGotoLocation(
                        locality.place_id, locality.address, locality.title_address,
                        locality.nama_kota, locality.id_kota, locality.note_address,
                        lastLatLng
                    )
                }
            }
        }
    }

    private fun navigateToLocationDialog() {
        // A missing value or a Boolean in "detail_from" falls back to a default entity; any other
        // type is cast directly.
        val detailFrom = arguments?.getSerializable("detail_from").run {
            when (this) {
                null, is Boolean -> CustomeEntity()
                else -> this as CustomeEntity
            }
        }
        val detailLocation = arguments?.getSerializable("detail_location").run {
            when (this) {
                null -> ListAddressItem()
                else -> this as ListAddressItem
            }
        }
        // Only the TYPE_EDIT and TYPE_ADD actions open the dialog; any other action does nothing.
        when (detailFrom.action) {
            "TYPE_EDIT", "TYPE_ADD" -> {
                // Both JSON payloads are URL-encoded in UTF-8 so that characters such as & or =
                // inside the JSON cannot break the query string of the deep link.
                val encodedEntityString = urlEncoder(
                    detailLocation.toJson(),
                    StandardCharsets.UTF_8.toString()
                )
                val encodedTypeString = urlEncoder(
                    detailFrom.toJson(),
                    StandardCharsets.UTF_8.toString()
                )
                val editPooling =
                    "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=$encodedEntityString&typeStr=$encodedTypeString".toUri()
                val request = NavDeepLinkRequest
                    .Builder
                    .fromUri(editPooling)
                    .build()
                // A failed deep-link navigation is printed and swallowed, so setupUi still goes on
                // to showShimmer.
                try {
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun onBack() {
        // Waits until the fragment is resumed, then clears the pending dialog request before
        // leaving, so no request is left behind in the arguments.
        lifecycleScope.launchWhenResumed {
            clearDetailFrom()
            findNavController().navigateUp()
        }
    }

    override fun actionOnMapReady(act: BaseActivity) {
        // If permission is already granted, initLocation runs at once; otherwise it runs from the
        // permission request's callback.
        PermissionHelper(act).checkLocationBooleanPermission {
            if (it) {
                initLocation(act)
            } else {
                PermissionHelper(act).requestLocationPermissions {
                    initLocation(act)
                }
            }
        }
    }

    /**
     * Inflates the binding that all later UI code reads; the view is created with container but
     * not attached to it.
     */
    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace name is the lowercased simple class name plus a suffix, which gives
        // "ridefragment_loadtime".
        loadTrace = FirebasePerformance.startTrace("${RideFragment::class.java.simpleName.lowercase()}_loadtime")
    }

    override fun onBackPress() {
        onBack()
    }

    /**
     * Each camera callback first makes sure the gesture helper exists for pageName. A start
     * reports the reason, a move reports zoom 0, and a cancel reports the current zoom.
     */
    override fun onCameraMove(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.processAnalytics(0f)
    }

    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
    }

    override fun onCameraMoveStart(act: BaseActivity, reason: Int) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.onStartMove(reason)
    }

    /**
     * Guests are shown the guest dialog; only when that check passes does the edit/delete sheet
     * open.
     */
    override fun onClickActionLocation(view: View, entity: ListAddressItem) {
        baseActivity?.let { baseActivity ->
            apiHelper.checkAsGuestDialog(baseActivity) {
                showEditDeleteSheet(baseActivity, entity)
            }
        }
    }

    override fun onClickAddLocation(view: View) {
        baseActivity?.let { baseActivity ->
            apiHelper.checkAsGuestDialog(baseActivity) {
                requestAddLocation(baseActivity, true, isAddList = false, isAddButton = true)
            }
        }
    }

    /**
     * Stores the tapped address as the ride location, using the entity's own origin flag, and logs
     * the pick. It then reads dataLocationOrigin back from apiHelper and opens the pick map with
     * it as the origin.
     */
    override fun onClickLocation(view: View, entity: ListAddressItem) {
        lifecycleScope.launchWhenResumed {
            apiHelper.setLocationRide(entity.is_location_origin, entity)
            FirebaseHelper.sendLogEventMap(
                binding.root.context, apiHelper, "user_pick_item", hashMapOf<String, String>().apply {
                    putAll(Device.getDeviceInfoMap(binding.root.context))
                    put("page", pageName)
                    put("picked_item_id", entity.id_address.toString())
                    put("status", "saved_location_picked")
                })
            val data = apiHelper.dataLocationOrigin
            // This runs inside the coroutine, so the 300 ms pause does not block the main thread
            // before navigating.
            delay(300)
            pickLocation(data, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            traceScreenLoadTime(this, loadTrace)
        }
    }

    override fun setupUi(act: BaseActivity, savedInstanceState: Bundle?) {
        // Each of the four observers below watches a back-stack key set by a child screen. It acts
        // only on a true or non-empty value and then resets the key. This matters because LiveData
        // hands its latest value to a new observer when the view is recreated, and without the
        // reset the same result would be handled again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("editLocation").observe(viewLifecycleOwner) { result ->
                if (result) {
                    logError("COBA22 JHFJHJF $result")
                    loadSavedLocations(act)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("editLocation", false)
                }
            }
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("addLocation").observe(viewLifecycleOwner) { result ->
                if (result) {
                    logError("COBA22 JHFJHJF $result")
                    loadSavedLocations(act)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
                }
            }
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("removeBundle").observe(viewLifecycleOwner) { result ->
                if (result) {
                    logError("COBA33 JHFJHJF $result")
                    clearDetailFrom()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                }
            }
        }
        // A non-empty string here means a child screen wants the pick map reopened with the stored
        // origin; the key is reset to an empty string afterwards.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<String>("isLocationOrigin").observe(viewLifecycleOwner) { result ->
                if (result.isNotEmpty()) {
                    logError("COBA JHFJHJF $result")
                    val data = apiHelper.dataLocationOrigin
                    pickLocation(data, true)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("isLocationOrigin", "")
                }
            }
        }
        // The title follows the same service check as pageName: ride text for ride ids, car text
        // otherwise.
        val serviceID = apiHelper.dataIDLayanan
        binding.layoutMapBottom.title.text = act.resources.getString(
            if (isRides(serviceID)) R.string.app_ride else R.string.app_car
        )
        binding.layoutMapBottom.ivSearchLocation.setAnimation(R.raw.lottie_location_marker)
        binding.layoutMapBottom.ivSearchLocation.playAnimation()
        // Returns true for every event, so touches on the sheet are consumed here and not passed
        // on to the views beneath it.
        binding.layoutMapBottom.lineRide.setOnTouchListener { v, event -> true }
        // The my-location button re-runs the whole location flow (map marker, drivers, lists,
        // origin) and logs a tap event.
        binding.fabMylocation.setOnSafeClickListener {
            initLocation(act)
            FirebaseHelper.sendLogEventMap(
                act, apiHelper, "user_single_tap", HashMap<String, String>().apply {
                    putAll(Device.getDeviceInfoMap(act))
                    put("status", "move_map_camera_to_my_location")
                    put("page", pageName)
                })
        }
        binding.layoutMapBottom.ivBack.setOnSafeClickListener {
            onBack()
        }

        // Opens the pick map with the currently stored origin, behind the guest check.
        binding.layoutMapBottom.lytBottom.line.setOnClickListener {
            apiHelper.checkAsGuestDialog(act) {
                val isOrigin = true
                val data = apiHelper.dataLocationOrigin
                pickLocation(data, isOrigin)
            }
        }

        // Both lists scroll horizontally and use the lazily created adapters, so each adapter is
        // built here on first use.
        binding.layoutMapBottom.rvRecommendedLocation.apply {
            val layoutManager = LinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            adapter = getSavedLocationAdapter()
        }
        binding.layoutMapBottom.rvRecommendedLastOrder.apply {
            layoutManager = LinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
            adapter = getLastOrderAdapter()
        }

        // First puts the sheet in the collapsed state with a peek of half the screen height; the
        // block below then expands it once the coordinator size is known.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutMapBottom.lineRide)
        resetBehaviorBottomSheet(
            binding.layoutMapBottom.lineRide,
            bottomSheetBehavior,
            true,
            BottomSheetBehavior.STATE_COLLAPSED,
            getHalfHeight()
        )
        // measuredHeight is only meaningful after layout. If the coordinator has not been laid out
        // yet, expansion waits for the first layout pass; otherwise it happens at once.
        if (!ViewCompat.isLaidOut(binding.coordinator) || binding.coordinator.isLayoutRequested) {
            binding.coordinator.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int,
                ) {
                    // The listener removes itself first so it only runs once; without this, later
                    // layout changes would reset the sheet each time.
                    view.removeOnLayoutChangeListener(this)
                    // The sheet height is a third of the coordinator height plus 500 px; for
                    // example, a 1900 px coordinator gives (1900 + 500) / 3 = 800.
                    val height = (view.measuredHeight + 500) / 3
                    resetBehaviorBottomSheet(
                        binding.layoutMapBottom.lineRide,
                        bottomSheetBehavior,
                        true,
                        BottomSheetBehavior.STATE_EXPANDED,
                        height
                    )
                }
            })
        } else {
            val height = (binding.coordinator.measuredHeight + 500) / 3
            resetBehaviorBottomSheet(
                binding.layoutMapBottom.lineRide,
                bottomSheetBehavior,
                true,
                BottomSheetBehavior.STATE_EXPANDED,
                height
            )
        }
        // The my-location button is hidden while the sheet is fully expanded and shown when it is
        // collapsed or half expanded; dragging and settling states leave it unchanged.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.fabMylocation.gone()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding.fabMylocation.visible()
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Any pending add/edit request from the arguments is handled only after the UI is wired.
        // The shimmer then shows until the list requests complete.
        navigateToLocationDialog()
        showShimmer()
    }

    /**
     * Hides both real lists behind shimmers; showLocationList and showLastOrderList undo this one
     * list at a time.
     */
    private fun showShimmer() {
        binding.layoutMapBottom.layoutShimmerResto.shimmerSearch.showing()
        binding.layoutMapBottom.layoutShimmerLocation.shimmerSearch.showing()
        binding.layoutMapBottom.rvRecommendedLastOrder.gone()
        binding.layoutMapBottom.rvRecommendedLocation.gone()
    }

    /**
     * Returns half the display height in pixels, for example 50 * 2000 / 100 = 1000. If
     * baseActivity is null the metrics stay empty and the result is 0.
     */
    @Suppress("DEPRECATION")
    private fun getHalfHeight(): Int {
        // GET SCREEN HEIGHT
        val metrics = DisplayMetrics()
        baseActivity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return 50 * metrics.heightPixels / 100
    }

    /**
     * Runs only for logged-in users. It builds the request from lastLatLng and the stored city id
     * and picks the vehicle label by service. It observes with the activity as lifecycle owner and
     * hands a successful result to NearByDriverResponseHandler along with the map.
     */
    fun observeNearByDriver(activity: Activity, googleMap: GoogleMap) {
        if (apiHelper.isLoginUser() == "1") {
            val serviceId = apiHelper.dataIDLayanan
            val form = CreateNearByDriverForm(
                apiHelper.getBaseForm(activity),
                apiHelper.dataUser.id_user,
                lastLatLng.latitude.toString(),
                lastLatLng.longitude.toString(),
                apiHelper.dataLocation.id_kota, if (isRides(serviceId)) "RODA 2" else "RODA 4"
            )
            val response = mainVM.postNearByDriver(apiHelper.tokenGlobal, form)
            response.observe(activity as LifecycleOwner) { data ->
                handleApiCallback(activity, data, false, {}) { result ->
                    NearByDriverResponseHandler(serviceId, activity, googleMap)(result, RC().SUCCESS)
                }
            }
        }
    }

    fun getLastOrderAdapter(): RideLastOrderLocationAdapter {
        return lastOrderAdapterLazy.value
    }

    /**
     * Shows the search row. Its click opens the pick map as a destination (origin flag false),
     * using the address passed in here but the lastLatLng current at click time.
     */
    fun showSearchList(placeId: String, address: String, titleAddress: String) {
        binding.layoutMapBottom.clListSearch.visible()
        binding.layoutMapBottom.clListSearch.setOnSafeClickListener {
            baseActivity?.let {
                apiHelper.checkAsGuestDialog(it) {
                    pickLocation(
                        ListAddressItem(
                            place_id = placeId,
                            title_address = titleAddress,
                            address = address,
                            latitude = lastLatLng.latitude.toString(),
                            longitude = lastLatLng.longitude.toString(),
                            is_location_origin = false
                        ), false
                    )
                }
            }
        }
    }

    /**
     * Clears stored payment data first. It then copies only the listed fields into a new item with
     * the given origin flag, so fields not copied here, such as id_address, are not passed to the
     * pick map. The item travels as a JSON navigation argument.
     */
    fun pickLocation(entity: ListAddressItem, isLocationOrigin: Boolean) {
        logError("PICK $isLocationOrigin")
        baseActivity?.let { activity ->
            apiHelper.checkAsGuestDialog(activity) {
                apiHelper.removeDataPayment()
                val item = ListAddressItem(
                    place_id = entity.place_id,
                    title_address = entity.title_address,
                    address = entity.address,
                    latitude = entity.latitude,
                    longitude = entity.longitude,
                    note_address = entity.note_address,
                    nama_kota = entity.nama_kota,
                    id_kota = entity.id_kota,
                    is_location_origin = isLocationOrigin
                )
                val action = RideFragmentDirections.actionRideFragmentToRideLocationPickMapFragment(
                    item.toJson()
                )
                findNavController().navigateSafeByDirections(action)
            }
        }
    }

    /**
     * Stops the saved-location shimmer and shows its list.
     */
    fun showLocationList() {
        binding.layoutMapBottom.layoutShimmerLocation.shimmerSearch.stoped()
        binding.layoutMapBottom.rvRecommendedLocation.visible()
    }

    /**
     * Stops the last-order shimmer and shows its list.
     */
    fun showLastOrderList() {
        binding.layoutMapBottom.layoutShimmerResto.shimmerSearch.stoped()
        binding.layoutMapBottom.rvRecommendedLastOrder.visible()
    }

    /**
     * Opens the system app-details settings page for the given package; it is started with request
     * code 123.
     */
    fun openAppSettings() {
        val i = Intent()
        i.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        i.data = Uri.fromParts("package", "com.selrizo.lorneto", null)
        startActivityForResult(i, 123, null)
    }

    /**
     * Label, list and container are hidden when the history is empty and shown otherwise. The
     * adapter is always filled as non-origin entries capped at limit.
     */
    fun bindLastOrder(response: ListAddressByLastOrderResponse) {
        if (response.data.history_order_address.size == 0) {
            binding.layoutMapBottom.lblDestination.gone()
            binding.layoutMapBottom.rvRecommendedLastOrder.gone()
            binding.layoutMapBottom.viewLytLocation.gone()
        } else {
            binding.layoutMapBottom.lblDestination.visible()
            binding.layoutMapBottom.rvRecommendedLastOrder.visible()
            binding.layoutMapBottom.viewLytLocation.visible()
        }
        getLastOrderAdapter().setIsLocaOrigin(false)
        getLastOrderAdapter().setLimit(limit)
        getLastOrderAdapter().insertData(response.data.history_order_address)
        showLastOrderList()
    }

    /**
     * Stores the resolved place as the ride origin and shows the search row for it. This waits
     * until the fragment is resumed, because both callers may arrive from asynchronous callbacks.
     */
    fun setGotoLocation(
    placeId: String,
    addrs: String,
    locality: String,
    namaKota: String,
    idKota: Int,
    noteAddr: String,
    latLon: LatLng
    ) {
        logError("LOC RIDE setGotoLocation")
    // SAVE LOCATION
        lifecycleScope.launchWhenResumed {
        val location = ListAddressItem(
    place_id = placeId,
    title_address = locality,
    address = addrs,
    latitude = latLon.latitude.toString(),
    longitude = latLon.longitude.toString(),
    note_address = noteAddr,
    nama_kota = namaKota,
    id_kota = idKota,
    is_location_origin = true
    )
        apiHelper.setLocationRide(true, location)
        showSearchList(placeId, addrs, locality)
    }
    }

    /**
     * Turns off the map's built-in my-location button. Without fine or coarse permission it skips
     * all map drawing and only loads the two lists.
     */
    fun showUserLocation(activity: BaseActivity, latLngUser: LatLng) {

        mMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
        }

        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            loadLocations(activity, latLngUser)
            return
        }
        mMap.isMyLocationEnabled = true
        // Clearing the map removes earlier markers, including any driver markers, before the user
        // marker is added and drivers are requested again.
        mMap.clear()
        val builder = LatLngBounds.Builder()
        val marker = MarkerOptions()
            .position(latLngUser)
            .icon(Imagery.bitmapDescriptorFromVector(activity, R.drawable.ic_pickmap_now))
            .title("Lokasimu")
        mMap.addMarker(marker)
        observeNearByDriver(activity, mMap)
        // The bounds hold a single point, so the camera centres on the user. The bottom padding
        // keeps the marker above the sheet: a 2000 px screen gives 2000 * 0.4 = 800 px.
        builder.include(latLngUser)
        val bounds = builder.build()
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
        mMap.setPadding(
            100,
            100,
            100,
            (screenHeight * 0.4).toInt()
        ) // Adjust the padding as needed
        // The camera move is deferred until the map has loaded, because bounds-based updates need
        // the map's size.
        mMap.setOnMapLoadedCallback { mMap.moveCamera(cu) }
        loadLocations(activity, latLngUser)

    }

    /**
     * Tells the base fragment which map view id belongs to this layout.
     */
    override fun getMapIdView(): Int {
        return R.id.pick_maps_location_ride
    }

    /**
     * Starts both list requests; each one updates its own list when it finishes.
     */
    fun loadLocations(act: BaseActivity, latLng: LatLng) {
        loadSavedLocations(act)
        loadLastOrderLocations(act)
    }

    /**
     * Shows a bottom sheet with edit and delete actions for one saved address.
     */
    fun showEditDeleteSheet(myActivity: Activity, data: ListAddressItem) {
        val view = layoutInflater.inflate(R.layout.widget_action_ride_location, null)
        val sheet = BottomSheetDialog(myActivity, R.style.BottomSheetDialogNoBorder)
        sheet.setCancelable(true)
        sheet.setContentView(view)
        sheet.show()
        val lineEdit = view.findViewById<TextView>(R.id.line_edit)
        val lineDelete = view.findViewById<TextView>(R.id.line_delete)
        // Edit opens the add/edit dialog with TYPE_EDIT and the address as JSON. It pops back to
        // rideFragment (kept on the stack) and closes the sheet.
        lineEdit.setOnClickListener {
            val path = checkDestinationLoc(findNavController().currentBackStackEntry?.destination)
            val typeString = CustomeEntity("TYPE_EDIT", path)
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.rideFragment, inclusive = false)
                .build()
            val encodedEntityString = urlEncoder(
                data.toJson(),
                StandardCharsets.UTF_8.toString()
            )
            val encodedTypeString = urlEncoder(
                typeString.toJson(),
                StandardCharsets.UTF_8.toString()
            )
            val editPooling =
                "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=$encodedEntityString&typeStr=$encodedTypeString".toUri()
            val request = NavDeepLinkRequest
                .Builder
                .fromUri(editPooling)
                .build()
            findNavController().navigate(request, navOptions)
            sheet.dismiss()
        }
        // Delete keeps the sheet open until the server confirms, then closes it and reloads the
        // saved list.
        lineDelete.setOnClickListener {
            val idUser = apiHelper.dataUser.id_user
            deleteAddress(myActivity, idUser.toInt(), data.id_address) {
                sheet.dismiss()
                loadSavedLocations(myActivity)
            }
        }
    }

    /**
     * With permission granted, it opens the add/edit dialog in TYPE_ADD mode with an empty address
     * item; without permission it sends the user to app settings.
     */
    fun requestAddLocation(myActivity: Activity, isEdit: Boolean, isAddList: Boolean, isAddButton: Boolean) {
        PermissionHelper(myActivity).checkLocationBooleanPermission { isGranted ->
            if (isGranted) {
                val path = checkDestinationLoc(findNavController().currentBackStackEntry?.destination)
                val typeString = CustomeEntity("TYPE_ADD", path)
                val encodedEntityString = urlEncoder(
                    ListAddressItem().toJson(),
                    StandardCharsets.UTF_8.toString()
                )
                val encodedTypeString = urlEncoder(
                    typeString.toJson(),
                    StandardCharsets.UTF_8.toString()
                )
                val addPooling =
                    "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=$encodedEntityString&typeStr=$encodedTypeString".toUri()
                val request = NavDeepLinkRequest
                    .Builder
                    .fromUri(addPooling)
                    .build()
                findNavController().navigate(request)
            } else {
                openAppSettings()
            }
        }
    }

    /**
     * Posts the delete request and observes it with the activity as lifecycle owner.
     * showLocationList is passed as the other callback and onDeleted runs with the result.
     */
    fun deleteAddress(activity: Activity, idUser: Int, idAddress: Int, onDeleted: () -> Unit) {
        val form = DeleteAddressForm(
            apiHelper.getBaseForm(activity),
            idUser,
            idAddress
        )
        val response = mainVM.postDeleteAddress(apiHelper.tokenGlobal, form)
        response.observe(activity as LifecycleOwner) { data ->
            handleApiCallback(activity, data, true, { showLocationList() }) {
                onDeleted()
            }
        }
    }

    fun getSavedLocationAdapter(): RideLocationSavedHorizontalAdapter {
        return savedLocationAdapterLazy.value
    }

    /**
     * Logs analytics, then fetches saved addresses. The adapter is capped at limit and filled. The
     * empty-state layout replaces the list when there are no addresses, and its add button is
     * rebound on every load.
     */
    fun loadSavedLocations(base: Activity) {
        sendAnalyticsEvent(if (isRides(apiHelper.dataIDLayanan)) "ride_location_saved" else "car_location_saved")
        apiHelper.getListsAddress(base) { data ->
            getSavedLocationAdapter().setLimit(limit)
            getSavedLocationAdapter().setIsLocaOrigin(false)
            getSavedLocationAdapter().insertData(data.list_address)
            if (data.list_address.isEmpty()) {
                binding.layoutMapBottom.lytEmptyLocationSaved.clMain.visible()
                binding.layoutMapBottom.rvRecommendedLocation.gone()
                // When the empty state is showing, the adapter is told to drop its add item, since
                // the empty layout has its own add button.
                getSavedLocationAdapter().isAdd(false)
            } else {
                binding.layoutMapBottom.lytEmptyLocationSaved.clMain.gone()
                binding.layoutMapBottom.rvRecommendedLocation.visible()
                getSavedLocationAdapter().isAdd(true)
            }
            binding.layoutMapBottom.lytEmptyLocationSaved.mbAddLocationSaved.setOnSafeClickListener {
                baseActivity?.let { activity ->
                    apiHelper.checkAsGuestDialog(activity) {
                        requestAddLocation(activity, true, isAddList = false, isAddButton = true)
                    }
                }
            }
            showLocationList()

        }
    }
    /**
     * Requests up to limit last-order addresses for the user and service. If the view is already
     * gone, it returns without observing, so no update can reach a destroyed binding.
     */
    fun loadLastOrderLocations(b: Activity) {
        sendAnalyticsEvent(if (isRides(apiHelper.dataIDLayanan)) "ride_location_last_order" else "car_location_last_order")
        val baseForm = apiHelper.getBaseForm(b)
        val serviceId = apiHelper.dataIDLayanan
        val idUser = apiHelper.dataUser.id_user.toInt()
        val form = ListAddressByLastOrderForm(idUser, limit, 0, serviceId, baseForm)
        val postListAddressByLastOrder = mainVM.postListAddressByLastOrder(apiHelper.tokenGlobal, form)
        postListAddressByLastOrder.observe(viewLifecycleOwnerLiveData.value ?: return) { result ->
            handleApiCallback(b, result, false, { showLastOrderList() }) { data ->
                bindLastOrder(data)
            }
        }
    }

}
