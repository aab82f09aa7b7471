/*
 * Runs the ride or car landing screen: a map with the user's marker and nearby drivers, a list of
 * recent order destinations, and entry points to the location picker, checkout and a trip-naming
 * sheet. setupUi wires the back-stack observers and clicks, creates the last-order adapter and may
 * deep-link into the add/edit location dialog. Once the map is ready, actionOnMapReady checks
 * permission and calls loadUserLocation. That resolves a position from stored data or a live fix
 * and hands it to showUserLocationMarker, which draws the map, loads drivers and then fetches last
 * orders. The fragment arguments key "detail_from" is read when the screen opens and reset on
 * leaving, so it affects one opening only.
 */
package com.lorneto.ride.ui.subscribe

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RideLastOrderLocationAdapter
import com.lorneto.ride.databinding.FragmentRideLandingBinding
import com.lorneto.ride.ui.RideBaseFragment
import java.nio.charset.StandardCharsets

class RideLandingFragment : RideBaseFragment() {

    /**
     * Assigned only inside getLayout; being lateinit, any access before the view is inflated
     * throws.
     */
    lateinit var binding: FragmentRideLandingBinding
    /**
     * Computed once when the fragment is constructed: "car" when the selected service equals
     * Transport.CAR.value, otherwise "ride". Used only as the label passed to the map gesture
     * analytics helper.
     */
    val serviceType: String =
        if (apiHelper.dataIDLayanan == Transport.CAR.value) "car" else "ride"
    /**
     * Starts at (0.0, 0.0) and is overwritten in loadUserLocation before the marker is drawn.
     * loadNearByDrivers reads it, so it must be set before drivers are requested.
     */
    var userLatLng: LatLng = LatLng(0.0, 0.0)

    private lateinit var lastOrderAdapter: RideLastOrderLocationAdapter

    /**
     * Keeps the binding for later use and returns its root as the fragment's view.
     */
    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRideLandingBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }

    override fun getMapIdView(): Int {
        return R.id.pick_maps_landing_ride
    }

    override fun onBackPress() {
        onBack()
    }

    /**
     * Each camera callback calls initMapGestureAnalyticsHelper first because the helper is
     * nullable; if it is still null, the safe call skips reporting. A plain move reports a zoom of
     * 0f, while a cancel reports the real current zoom.
     */
    override fun onCameraMove(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, serviceType)
        mapGestureAnalyticsHelper?.apply {
            processAnalytics(0f)
        }
    }

    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, serviceType)
        mapGestureAnalyticsHelper?.apply {
            processAnalytics(mMap.cameraPosition.zoom)
        }
    }

    override fun onCameraMoveStart(act: BaseActivity, reason: Int) {
        initMapGestureAnalyticsHelper(act, serviceType)
        mapGestureAnalyticsHelper?.onStartMove(reason)
    }

    override fun setupUi(act: BaseActivity, savedInstanceState: Bundle?) {

        // Acts as a one-shot signal from another destination: a true value clears "detail_from",
        // then the flag is written back to false. Without that reset, the LiveData would redeliver
        // true when the view is recreated and clear the arguments again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")
            ?.observe(viewLifecycleOwner) {
                if (it) {
                    logError(
                        this@RideLandingFragment,
                        "COBA33 JHFJHJF ${it}"
                    )
                    clearDetailFrom()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                }
            }

        // Any non-empty string sent back under this key leads to checkout. The value is reset to
        // "" so that returning to this screen does not navigate a second time.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("isLocationOrigin")
            ?.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    logError(
                        this@RideLandingFragment,
                        "COBA JHFJHJF ${it}"
                    )
                    goToCheckoutAfterGuestCheck()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("isLocationOrigin", "")
                }
            }

        binding.ivSearchLocation.setAnimation(R.raw.lottie_location_marker)
        binding.ivSearchLocation.playAnimation()


        binding.fabBack.setOnSafeClickListener {
            onBack()
        }
        binding.mcvViaMaps.setOnClickListener {
            onViaMapsClick(this, act, it)
        }
        // Guests are checked first, then the location list is opened with isEdit false and both
        // add flags true.
        binding.mcvSeeMaps.setOnSafeClickListener {
            baseActivity?.let { actS ->
                apiHelper.checkAsGuestDialog(actS) {
                    checkLocationPermission(actS, false, true, true)
                }
            }
        }
        // A tapped address is handled in a coroutine that waits until the fragment is resumed, so
        // a click that arrives while paused is deferred rather than run against a stopped screen.
        lastOrderAdapter =
            RideLastOrderLocationAdapter(act, 1, object : RideLastOrderLocationAdapter.Callback {
                override fun onClickLocation(view: View, entity: ListAddress) {
                    lifecycleScope.launchWhenResumed {
                        savedLocationPickCoroutine(entity)
                    }

                }
            })
        binding.rvRecommendedLastOrder.apply {
            layoutManager = LinearLayoutManager(
                act,
                RecyclerView.VERTICAL,
                false
            )
            adapter = lastOrderAdapter
        }

        // Runs on every setupUi, so a pending TYPE_EDIT or TYPE_ADD in the arguments reopens the
        // dialog. The shimmer stays up until showLastOrderLocations calls finishLoadingShimmer.
        openLocationEditDialog()
        showShimmer()

    }

    private fun showShimmer() {
        UIExtensions.showing(binding.layoutShimmerResto.shimmerSearch)
        UIExtensions.gone(binding.rvRecommendedLastOrder)
    }

    /**
     * Public entry point; showUserLocationMarker calls it after the map is drawn.
     */
    fun refreshLastOrders(act: BaseActivity) {
        fetchLastOrderLocations(act)
    }

    /**
     * Precondition: b must be a LifecycleOwner, otherwise the cast in the observe call throws. The
     * form asks with the values 3 and 0, and showLastOrderLocations also limits the adapter to 3.
     * The response reaches showLastOrderLocations through LastOrderCallback and
     * LastOrderResponseHandler.
     */
    private fun fetchLastOrderLocations(b: Activity) {
        if (apiHelper.dataIDLayanan == Transport.CAR.value) {
            trackEvent("car_location_last_order")
        } else {
            trackEvent("ride_location_last_order")
        }
        val form = ListAddressByLastOrderForm(
            apiHelper.dataUser.id_user.toInt(),
            3,
            0,
            apiHelper.dataIDLayanan,
            apiHelper.getBaseForm(b)
        )

        mainVM.postListAddressByLastOrder(apiHelper.tokenGlobal, form)
            .observe(b as LifecycleOwner) { resource ->
                handleApiCallback(
                    this,
                    b,
                    resource,
                    false,
                    LastOrderCallback(this),
                    LastOrderResponseHandler(this)
                )
            }
    }

    /**
     * Sends nothing when baseActivity is null or when the tracker lookup returns null. Otherwise
     * it sends an event with category "Api" and the given action.
     */
    private fun trackEvent(act: String) {
        baseActivity?.let {
            FirebaseHelper().getTracker(it, FirebaseHelper.TrackerName.GLOBAL_TRACKER)?.send(
                HitBuilders.EventBuilder()
                    .setCategory("Api").setAction(act)
                    .build()
            )
        }

    }

    /**
     * With permission granted, the location loads straight away. Otherwise permission is
     * requested, and RideLandingFragmentRefreshAction receives the outcome.
     */
    override fun actionOnMapReady(act: BaseActivity) {

        PermissionHelper(act).checkLocationBooleanPermission {
            if (it) {
                loadUserLocation(act)
            } else {
                PermissionHelper(act).requestLocationPermissions(
                    RideLandingFragmentRefreshAction(
                        this,
                        act
                    )
                )

            }
        }
    }

    /**
     * c is the user id when the login flag is "1", else -1; it is passed only to the locality
     * lookup.
     */
    fun loadUserLocation(activity: BaseActivity) {
        val c = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
        val dataLocation = apiHelper.dataLocation
        logError(
            this,
            "LOC RIDE ${dataLocation.toJson()}"
        )
        // Both coordinates are compared as strings, so the stored location is used only when
        // neither equals "0.0". For example, latitude "0.0" with longitude "106.8" falls through
        // to a live fix. A value written as "0" would not match "0.0" and would be treated as a
        // real coordinate.
        if (dataLocation.latitude != "0.0" && dataLocation.longitude != "0.0") {
            logError(
                this,
                "LOC RIDE != 0.0"
            )
            userLatLng = LatLng(dataLocation.latitude.toDouble(), dataLocation.longitude.toDouble())
            showUserLocationMarker(activity, userLatLng)
            setGotoLocation(
                dataLocation.address,
                dataLocation.title_address,
                dataLocation.nama_kota,
                dataLocation.id_kota,
                dataLocation.note_address,
                userLatLng
            )
        } else {
            logError(
                this,
                "LOC RIDE == 0.0"
            )
            // The live-fix branch draws the marker first and then resolves the address.
            // AddressSelectCallback takes the lookup result, unlike the stored branch, which
            // passes its own saved address fields to setGotoLocation.
            RouteMap.getNowLocation(
                activity,
                {
                    userLatLng = LatLng(it.latitude, it.longitude)
                    showUserLocationMarker(activity, userLatLng)
                    apiHelper.getLocalityLocation(
                        activity, false, c, LatLng(
                            it.latitude, it.longitude
                        ), AddressSelectCallback(this)
                    )
                }
            )
        }
    }

    /**
     * If neither fine nor coarse location permission is granted, this returns early. No marker,
     * drivers, camera move or last-order fetch happen in that case, so the shimmer stays visible.
     */
    private fun showUserLocationMarker(activity: BaseActivity, latLngUser: LatLng) {
        mMap.uiSettings.isMyLocationButtonEnabled = false

        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        mMap.isMyLocationEnabled = true
        // Clearing removes the previous user marker and any driver markers before they are
        // redrawn, so repeated calls do not stack markers.
        mMap.clear()
        // Only the user's point is included, so the bounds centre is exactly that point.
        val builder = LatLngBounds.Builder()

        val markerOption = MarkerOptions()
            .position(latLngUser)
            .icon(
                Imagery.bitmapDescriptorFromVector(
                    activity,
                    R.drawable.ic_pickmap_now
                )
            )
            .title("Lokasimu")

        mMap.addMarker(markerOption)
        // Drivers are requested after clear so that their markers are not wiped by it.
        loadNearByDrivers(activity, mMap)
        builder.include(latLngUser)

        val bounds = builder.build()
        // Centres the camera on the user without fixing a zoom level.
        val cu = CameraUpdateFactory.newLatLng(bounds.center)

        // The camera move waits for the map-loaded callback.
        mMap.setOnMapLoadedCallback {
            moveCameraTo(this, cu)
        }
        refreshLastOrders(activity)
    }

    /**
     * Only logged-in users get drivers. The vehicle class string is picked by whether the service
     * is the car service. b must be a LifecycleOwner, and the map d is passed on so
     * NearDriverMapCallback can draw the results.
     */
    private fun loadNearByDrivers(b: Activity, d: GoogleMap) {
        if (apiHelper.isLoginUser() == "1") {
            val c = apiHelper.dataIDLayanan
            val form = CreateNearByDriverForm(
                apiHelper.getBaseForm(b),
                apiHelper.dataUser.id_user,
                userLatLng.latitude.toString(),
                userLatLng.longitude.toString(),
                apiHelper.dataLocation.id_kota,
                if (c == Transport.CAR.value) "RODA 4" else "RODA 2"
            )
            mainVM.postNearByDriver(apiHelper.tokenGlobal, form)
                .observe(b as LifecycleOwner) { resource ->
                    handleApiCallback(
                        this,
                        b,
                        resource,
                        false,
                        NearByDriverCallback(),
                        NearDriverMapCallback(c, b, d)
                    )
                }
        }
    }

    private fun openLocationEditDialog() {
        // A Boolean left under "detail_from" counts as no entity
        val detailFrom: CustomeEntity =
            when (val from = arguments?.getSerializable("detail_from")) {
                null, is Boolean -> CustomeEntity()
                else -> from as CustomeEntity
            }
        // A missing "detail_location" falls back to an empty ListAddressItem; a value of another
        // type makes the cast throw.
        val detailLocation: ListAddressItem =
            (arguments?.getSerializable("detail_location") ?: ListAddressItem()) as ListAddressItem
        // Only TYPE_EDIT and TYPE_ADD open the dialog; any other action, including that of a fresh
        // CustomeEntity, leaves the screen as is.
        when (detailFrom.action) {
            "TYPE_EDIT", "TYPE_ADD" -> {
                // Both objects are sent as JSON and URL-encoded, so characters such as & or =
                // inside the JSON cannot split the query parameters.
                val uri = Uri
                    .parse("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=${
                        detailLocation.toJson().urlEncoder(
                            StandardCharsets.UTF_8.toString())}&typeStr=${
                        detailFrom.toJson().urlEncoder(StandardCharsets.UTF_8.toString())
                    }")
                val nav =
                    NavDeepLinkRequest.Builder.fromUri(uri)
                        .build()
                // A navigation failure, such as no destination matching the link, is caught and
                // printed instead of crashing the screen.
                try {
                    findNavController().navigate(nav)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears "detail_from" before leaving, so a later setupUi on this fragment does not reopen the
     * location dialog.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            clearDetailFrom()
            findNavController().navigateUp()
        }
    }

    fun checkLocationPermission(
        base: Activity,
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean,
    ) {
        // NavigateToLocationListAction receives the permission result together with the three
        // flags and decides where to navigate.
        PermissionHelper(base).checkLocationBooleanPermission(
            NavigateToLocationListAction(
                isEdit,
                isAddList,
                isAddButton,
                this
            )
        )
    }

    fun openAppSettings() {
        Intent().also {
            it.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Opens the settings page for the package "com.selrizo.lorneto", not necessarily the one
            // running this code.
            it.data = Uri.fromParts("package", "com.selrizo.lorneto", null)
            // Request code 123 identifies this settings launch when its result is delivered.
            startActivityForResult(it, 123, null)
        }
    }

    private fun clearDetailFrom() {
        // Does nothing when the fragment has no arguments.
        arguments?.putSerializable("detail_from", CustomeEntity())
    }

    fun showLastOrderLocations(response: ListAddressByLastOrderResponse) {
        // The list and its label are shown or hidden together based on this flag. The adapter
        // still receives the list even when it is empty.
        val hasOrders = response.data.history_order_address.size != 0
        finishLoadingShimmer()
        if (hasOrders) {
            UIExtensions.visible(binding.lblDestination)
            UIExtensions.visible(binding.rvRecommendedLastOrder)
        } else {
            UIExtensions.gone(binding.lblDestination)
            UIExtensions.gone(binding.rvRecommendedLastOrder)
        }
        // Marks these rows as destinations rather than the origin and caps the display at three,
        // matching the request size.
        lastOrderAdapter.setIsLocaOrigin(false)
        lastOrderAdapter.setLimit(3)
        lastOrderAdapter.insertData(response.data.history_order_address)
    }

    private fun finishLoadingShimmer() {
        // Makes the list visible; showLastOrderLocations then hides it when there are no orders.
        UIExtensions.stoped(binding.layoutShimmerResto.shimmerSearch)
        UIExtensions.visible(binding.rvRecommendedLastOrder)
    }

    /**
     * Forwards the values in a different order from its own parameters: latLon, locality, addrs,
     * noteAddr, namaKota, idKota. loadUserLocation calls it with the stored location's fields.
     */
    fun setGotoLocation(
        addrs: String,
        locality: String,
        namaKota: String,
        idKota: Int,
        noteAddr: String,
        latLon: LatLng,
    ) {

        logError(
            this,
            "LOC RIDE setGotoLocation"
        )
        // Waits until the fragment is resumed before saving, like the other coroutine launches
        // here.
        lifecycleScope.launchWhenResumed {
            locationRideSaveCoroutine(
                this,
                latLon,
                locality,
                addrs,
                noteAddr,
                namaKota,
                idKota
            )
        }

    }

    /**
     * Payment data is removed before checkout opens. popUpTo the landing fragment, not inclusive,
     * drops any destinations above it, so Back from checkout returns here.
     */
    fun goToCheckoutAfterGuestCheck() {
        baseActivity?.let { actS ->
            apiHelper.checkAsGuestDialog(actS) {
                apiHelper.removeDataPayment()
                val options =
                    NavOptions.Builder().setPopUpTo(R.id.rideLandingFragment, false).build()
                findNavController().navigate(
                    R.id.action_rideLandingFragment_to_rideCheckoutFragment,
                    null,
                    options
                )
            }
        }
    }

    /**
     * Both listeners capture lat, lon and objLocation, so calling this again rebinds them with the
     * new values.
     */
    fun bindSearchAndSubscribeClicks(
        lat: String,
        lon: String,
        objLocation: String,
    ) {
        UIExtensions.visible(binding.clListSearch)
        binding.clListSearch.setOnSafeClickListener {
            baseActivity?.let { actS ->
                apiHelper.checkAsGuestDialog(actS) {
                    ClearDestinationAction(
                        this@RideLandingFragment,
                        lat,
                        lon,
                        objLocation
                    ).invoke()
                }
            }
        }
        binding.mcvSubscribeRide.setOnSafeClickListener {
            baseActivity?.let { activity ->
                showScheduleNameDialog(activity, lat, lon, objLocation)
            }
        }
    }

    /**
     * Each call builds a new sheet. The title is validated 300 ms after typing stops by
     * ScheduleNameValidator, which also receives the continue button, the dialog and the
     * coordinates. Views that are not found are null, and their wiring is skipped.
     */
    private fun showScheduleNameDialog(
        activity: Activity,
        lat: String,
        lon: String,
        objLocation: String,
    ) {
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.dialog_schedule_trip_name, null)
        dialog.setContentView(view)
        val tietTitle: TextInputEditText? = dialog.findViewById(R.id.tie_title_travel)
        val btnDismiss: MaterialButton? = dialog.findViewById(R.id.btn_dismiss)
        val btnContinue: MaterialButton? = dialog.findViewById(R.id.btn_process)
        tietTitle?.afterTextChangedDebounce(300L, NoOpAction,
            ScheduleNameValidator(btnContinue, activity, dialog, this, tietTitle, lat, lon, objLocation)
        )
        btnDismiss?.setOnSafeClickListener(
            DismissKeyboardAction(
                activity,
                dialog
            )
        )
        // Opens fully expanded so that the input and both buttons are visible without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    companion object {
        /**
         * Moves without animation. It runs from the map-loaded callback set in
         * showUserLocationMarker.
         */
        private fun moveCameraTo(fragment: RideLandingFragment, cu: CameraUpdate) {
            fragment.mMap.moveCamera(cu)
        }

        /**
         * Guests are checked before the location picker opens.
         */
        private fun onViaMapsClick(
            fragment: RideLandingFragment,
            act: BaseActivity,
            view: View,
        ) {
            fragment.apiHelper.checkAsGuestDialog(act) {
                OpenLocationPickerLambda(fragment).invoke()
            }
        }
    }
}
