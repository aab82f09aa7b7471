/*
 * Runs the courier pickup screen: a map showing the sender and recipient pins, with a bottom sheet
 * that lists the recipients. When the map is ready, actionOnMapReady checks location permission
 * and calls loadSenderLocation. That method takes a stored address or the device position and
 * hands it to saveSenderLocation, which builds senderLocation, fetches the recipient list from
 * apiHelper, updates the adapter, buttons and markers, and then wires the search taps. Choosing a
 * location leaves the screen through openLocationChange as a deep link, and continuing leaves
 * through checkGuestThenNext. Removing a recipient flows back through deleteRecipient, which
 * redraws the list and the map.
 */
package com.lorneto.courier.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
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
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lorneto.courier.R
import com.lorneto.courier.adapter.CourierRecipientListAdapter
import com.lorneto.courier.databinding.FragmentCourierBinding
import kotlinx.coroutines.delay

class CourierFragment : CourierBaseFragment() {
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Started in onAttach and handed to traceScreenLoadTime in onViewCreated; being lateinit, it
     * must not be read before onAttach has run.
     */
    lateinit var loadTrace: Trace
    override fun getMapIdView(): Int = R.id.pick_maps_location

    /**
     * Starts at 0,0 and is overwritten by loadSenderLocation, from either the stored address or
     * the device position, before saveSenderLocation draws the user's marker with it.
     */
    var selectedLatLng = LatLng(0.0, 0.0)
    /**
     * Rebuilt by each saveSenderLocation call; the adapter's empty-slot tap wraps it to open the
     * location picker, so before the first save it is a default ListAddressItem.
     */
    var senderLocation = ListAddressItem()
    /**
     * Sent as the page value in each analytics event this fragment logs, and passed to the map
     * gesture helper on every camera callback.
     */
    val pageName: String = "courier"

    lateinit var binding: FragmentCourierBinding
    override fun getLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentCourierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The trace name comes from the class name, e.g. CourierFragment lowercased plus the
        // suffix gives courierfragment_loadtime.
        val trace =
            CourierFragment::class.java.simpleName
                .lowercase() + "_loadtime"
        loadTrace = FirebasePerformance.startTrace(trace)
    }

    override fun onBackPress() {
        onBack()
    }

    override fun onCameraMove(act: BaseActivity) {
        // The helper is nullable, so it is initialized before each use and called through a safe
        // call; a plain move passes 0 while onCameraMoveCancel passes the current zoom.
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.processAnalytics(0f)
    }

    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
    }

    override fun onCameraMoveStart(
        act: BaseActivity,
        reason: Int,
    ) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.onStartMove(reason)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.traceScreenLoadTime(loadTrace)
    }

    override fun setupUi(act: BaseActivity) {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val handle = navBackStackEntry?.savedStateHandle

        // LiveData hands its last value to each new observer, so a true flag set by the screen
        // that popped back here is seen once the view is recreated.
        handle
            ?.getLiveData<Boolean>("onBack")
            ?.observe(
                viewLifecycleOwner,
                { isReturn ->
                    if (isReturn) {
                        logError(
                            "ONBACK " +
                                isReturn +
                                " __ " +
                                apiHelper.dataLocationRecipient.toJson(),
                        )

                        val navBack = findNavController().currentBackStackEntry
                        // Resetting the flag to false stops the same true value from being handled
                        // again on the next observation.
                        navBack?.savedStateHandle?.set("onBack", false)
                    }
                },
            )

        binding.layoutMapBottom.ivBack.setOnSafeClickListener {
            onBack()
        }

        binding.fabMylocation.setOnSafeClickListener {
            // Re-runs the full load, stored address or device position, so markers and the
            // recipient list are redrawn as well as the camera moved.
            loadSenderLocation(act)
            val info =
                Device.getDeviceInfoMap(act).apply {
                    put("status", "move_map_camera_to_my_location")
                    put("page", pageName)
                }
            FirebaseHelper.sendLogEventMap(
                act,
                apiHelper,
                "user_single_tap",
                info,
            )
        }

        binding.layoutMapBottom.rvRecipient.apply {
            layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            // Reading recipientAdapter here creates the lazy adapter, which calls requireContext,
            // so setupUi has to run while the fragment is attached.
            adapter = recipientAdapter
        }

        binding.layoutMapBottom.lineCourier.setOnTouchListener { _, _ ->
            true // consume touch event
        }

        // BottomSheetBehavior.from throws unless lineCourier is a child of a CoordinatorLayout
        // with a bottom sheet behavior set.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutMapBottom.lineCourier)

        // Reset bottom sheet behavior
        resetBehaviorBottomSheet(binding.layoutMapBottom.lineCourier,
            bottomSheetBehavior,
            false,
            4,
            getHalfScreenHeight(),
        )

        // The earlier reset used half the screen height as a provisional value; the value taken
        // from the coordinator's measured height below replaces it.
        val coordinatorCourier = binding.coordinatorCourier

        // next, check if the layout is already done, if it is not then wait
        if (ViewCompat.isLaidOut(coordinatorCourier) && !coordinatorCourier.isLayoutRequested) {
            // Integer arithmetic, e.g. a measured height of 1900 gives (1900 + 500) / 3 = 800.
            val displayViews = (coordinatorCourier.measuredHeight + 500) / 3
            resetBehaviorBottomSheet(binding.layoutMapBottom.lineCourier,
                bottomSheetBehavior,
                false,
                4,
                displayViews,
            )
        } else {
            coordinatorCourier.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first, so the height is applied once, on the
                        // first layout pass, and not on each later layout change.
                        view.removeOnLayoutChangeListener(this)
                        val displayViews = (view.measuredHeight + 500) / 3
                        resetBehaviorBottomSheet(binding.layoutMapBottom.lineCourier,
                            bottomSheetBehavior,
                            false,
                            4,
                            displayViews,
                        )
                    }
                },
            )
        }
    }

    /**
     * Styles mbAddRecipient with a stroke and new colors, shows the next button and gives the
     * sheet a fixed height; the caller sets mbAddRecipient's own visibility. Returns early when
     * baseActivity is null.
     */
    fun showAddRecipientButton() {
        val act = baseActivity ?: return
        with(binding.layoutMapBottom) {
            mbAddRecipient.strokeWidth =
                act.resources.getDimensionPixelSize(
                    com.selrizo.lorneto.core.R.dimen._1sdp,
                )

            mbAddRecipient.strokeColor =
                ContextCompat.getColorStateList(
                    act,
                    com.selrizo.lorneto.core.R.color.s_75,
                )

            mbAddRecipient.iconTint =
                ContextCompat.getColorStateList(
                    act,
                    com.selrizo.lorneto.core.R.color.s_75,
                )

            mbAddRecipient.setTextColor(
                ContextCompat.getColorStateList(
                    act,
                    com.selrizo.lorneto.core.R.color.s_75,
                ),
            )

            mbAddRecipient.backgroundTintList =
                ContextCompat.getColorStateList(
                    act,
                    R.color.b_0,
                )

            // The next button only leads on through checkGuestThenNext while recipients exist;
            // hideAddRecipientButton removes this listener again.
            binding.mbBtnNext.visible()
            binding.mbBtnNext.setOnSafeClickListener {
                checkGuestThenNext(act)
            }

            binding.clBtnRecipient.gone()
            setBottomSheetHeight(act, false)
        }
    }

    /**
     * Reverses showAddRecipientButton for the no-recipient state: no stroke, next button hidden
     * with its listener cleared, clBtnRecipient shown, add button and alert hidden, and a
     * wrap-content sheet.
     */
    fun hideAddRecipientButton() {
        val baseAct = baseActivity ?: return
        with(binding.layoutMapBottom) {
            mbAddRecipient.strokeWidth = 0
            mbAddRecipient.strokeColor = null

            mbAddRecipient.iconTint =
                ContextCompat.getColorStateList(
                    baseAct,
                    com.selrizo.lorneto.core.R.color.b_50,
                )

            mbAddRecipient.setTextColor(
                ContextCompat.getColorStateList(
                    baseAct,
                    com.selrizo.lorneto.core.R.color.b_50,
                ),
            )

            mbAddRecipient.backgroundTintList =
                ContextCompat.getColorStateList(
                    baseAct,
                    com.selrizo.lorneto.core.R.color.d_100,
                )

            binding.mbBtnNext.gone()
            binding.mbBtnNext.setOnClickListener(null)

            binding.clBtnRecipient.visible()
            mbAddRecipient.gone()
            tvAlert.gone()

            setBottomSheetHeight(baseAct, true)
        }
    }

    /**
     * Navigation happens only inside the callback given to checkAsGuestDialog; popping up to
     * courierFragment, not inclusive, keeps this screen on the stack below the delivery screen.
     */
    fun checkGuestThenNext(act: BaseActivity) {
        apiHelper.checkAsGuestDialog(act) {
            val screenOption =
                NavOptions
                    .Builder()
                    .setPopUpTo(R.id.courierFragment, false)
                    .build()

            findNavController()
                .navigate(
                    R.id.action_courierFragment_to_courierDeliveryFragment,
                    null,
                    screenOption,
                )
        }
    }

    /**
     * Integer half of the display height, e.g. 2000 pixels gives 1000; with no baseActivity the
     * metrics stay at their zero defaults and the result is 0.
     */
    private fun getHalfScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        baseActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenHeight: Int = displayMetrics.heightPixels
        return (50 * screenHeight) / 100
    }

    /**
     * Shown by actionOnMapReady in place of the sender row until saveSenderLocation calls
     * hideShimmer.
     */
    private fun showShimmer() {
        binding.layoutMapBottom.lineSender.gone()
        binding.layoutMapBottom.lytShimmer.sflPickup.showing()
    }

    private fun hideShimmer() {
        binding.layoutMapBottom.lineSender.visible()
        binding.layoutMapBottom.lytShimmer.sflPickup.stoped()
    }

    /**
     * popBackStack is deferred until the lifecycle is at least resumed, so a back request made
     * while paused waits for that state.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    /**
     * When permission is already granted, the sender is loaded directly; otherwise loading happens
     * from the permission request's callback.
     */
    override fun actionOnMapReady(act: BaseActivity) {
        showShimmer()
        PermissionHelper(act).checkLocationBooleanPermission(
            callback = {
                when (it) {
                    true -> {
                        loadSenderLocation(act)
                    }
                    else -> {
                        PermissionHelper(act).requestLocationPermissions(
                            callback = { loadSenderLocation(act) },
                        )
                    }
                }
            },
        )
    }

    /**
     * Each sender lookup ends here, whether from the stored address or the device position. It
     * refreshes the recipient list, buttons, markers and search taps, and it clears the shimmer.
     */
    fun saveSenderLocation(
        activity: BaseActivity,
        placeId: String,
        address: String,
        titleAddress: String,
        namaKota: String,
        idKota: Int,
        noteAddress: String,
        latLng: LatLng,
    ) {
        hideShimmer()
        // id_address -1 and is_location_origin false mark this as a built-in sender entry, not one
        // taken from the saved address list.
        senderLocation =
            ListAddressItem(
                id_address = -1,
                place_id = placeId,
                title_address = titleAddress,
                address = address,
                latitude = latLng.latitude.toString(),
                longitude = latLng.longitude.toString(),
                note_address = noteAddress,
                nama_kota = namaKota,
                id_kota = idKota,
                is_location_origin = false,
            )

        // Only when no sender address is stored yet is the courier location list seeded with this
        // sender, passing true as the first argument.
        if (apiHelper.dataLocationSender.data_location.address.isEmpty()) {
            apiHelper.setLocationCourier(
                true,
                apiHelper.listDataCourier(
                    data =
                        ReturnObj.objLocCourierItem(
                            true,
                            placeId,
                            address,
                            titleAddress,
                            namaKota,
                            idKota,
                            noteAddress,
                            latLng,
                        ),
                ),
            )
        }
        logError("DATA LIST2 ${apiHelper.dataLocationSender}")

        // The list arrives in a callback, and UI work inside it is deferred until the fragment is
        // resumed, since binding may not be usable otherwise.
        apiHelper.listAddRecipientCourier { exist ->
            lifecycleScope.launchWhenResumed {
                binding.layoutMapBottom.tvLocationSender.text = titleAddress
                updateRecipientState(exist)
                // Above maxRecipients, entries with the sender's address are dropped and the
                // shorter list is written back, e.g. six entries with one matching the sender
                // leave five.
                if (exist.size > maxRecipients) {
                    exist.removeAll {
                        it.data_location.address == address
                    }
                    recipientAdapter.insertData(exist)
                    apiHelper.setLocationCourier(false, exist)
                } else {
                    recipientAdapter.insertData(exist)
                }
                // Markers use selectedLatLng, which loadSenderLocation sets before calling here,
                // not the latLng argument.
                showMapMarkers(activity, exist, selectedLatLng)

                delay(300)

                // dataLocationSender is read again after the delay: a still-empty address gives a
                // freshly built sender item, otherwise the stored sender is used for the search
                // taps.
                val courierLocation =
                    if (apiHelper
                            .dataLocationSender
                            .data_location
                            .address
                            .isEmpty()
                    ) {
                        ReturnObj.objLocCourierItem(
                            true,
                            placeId,
                            address,
                            titleAddress,
                            namaKota,
                            idKota,
                            noteAddress,
                            latLng,
                        )
                    } else {
                        apiHelper.dataLocationSender
                    }

                setSearchClicks(courierLocation)
            }
        }
    }

    /**
     * Picks the sender from state already in apiHelper when it holds coordinates, and otherwise
     * reverse-looks-up the device position; both paths end in saveSenderLocation.
     */
    fun loadSenderLocation(act: BaseActivity) {
        // isLoginUser returns a string; only "1" uses the logged-in id, and any other value gives
        // -1.
        val userId =
            when (apiHelper.isLoginUser()) {
                "1" -> {
                    apiHelper.dataUser.id_user.toInt()
                }
                else -> -1
            }

        // A stored sender address wins; when its address is empty, the general dataLocation is
        // used instead.
        val userSender =
            if (apiHelper
                    .dataLocationSender
                    .data_location
                    .address
                    .isEmpty()
            ) {
                apiHelper.dataLocation
            } else {
                apiHelper.dataLocationSender.data_location
            }

        // Coordinates are compared as strings, so if either equals "0.0" the device position is
        // used, e.g. latitude "0.0" with any longitude takes the else branch.
        if (userSender.latitude != "0.0" && userSender.longitude != "0.0") {
            selectedLatLng =
                LatLng(
                    userSender.latitude.toDouble(),
                    userSender.longitude.toDouble(),
                )

            saveSenderLocation(
                act,
                userSender.place_id,
                userSender.address,
                userSender.title_address,
                userSender.nama_kota,
                userSender.id_kota,
                userSender.note_address,
                selectedLatLng,
            )
        } else {
            // selectedLatLng is set before the locality lookup returns, and the note is passed as
            // an empty string because the lookup supplies none.
            RouteMap.getNowLocation(act) {
                selectedLatLng = LatLng(it.latitude, it.longitude)
                apiHelper.getLocalityLocation(
                    act,
                    withOverlay = false,
                    userId = userId,
                    latLng = LatLng(it.latitude, it.longitude),
                ) { objData ->
                    saveSenderLocation(
                        act,
                        objData.place_id,
                        objData.address,
                        objData.title_address,
                        objData.nama_kota,
                        objData.id_kota,
                        "",
                        selectedLatLng,
                    )
                }
            }
        }
    }

    /**
     * Redraws all pins for the given recipients plus the user's position, then frames them once
     * the map has loaded.
     */
    fun showMapMarkers(
        activity: BaseActivity,
        exist: List<DataItemCourier>,
        latLngUser: LatLng,
    ) {
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // isMyLocationEnabled throws without a location permission. With neither fine nor coarse
        // granted, only the my-location layer is skipped and the markers are still drawn.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
        }

        // Clearing first removes every earlier marker, so repeated calls from saveSenderLocation
        // and deleteRecipient do not stack pins.
        mMap.clear()

        // LatLngBounds.Builder required to calculate max and min bound
        val builder = LatLngBounds.Builder()

        exist.forEach {
            val latLng =
                LatLng(
                    it.data_location.latitude
                        .toDouble(),
                    it.data_location.longitude
                        .toDouble(),
                )

            mMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        Imagery.bitmapDescriptorFromVector(
                            activity,
                            R.drawable.ic_pin_destination_courier,
                        ),
                    )
                    .title(
                        it.data_location.title_address,
                    ),
            )

            builder.include(latLng)
        }

        mMap.addMarker(
            MarkerOptions()
                .position(latLngUser)
                .icon(
                    Imagery.bitmapDescriptorFromVector(
                        activity,
                        com.selrizo.lorneto.core.R.drawable.ic_pickmap_destination,
                    ),
                )
                .title("Lokasimu"),
        )

        // The user's point is always included, so the bounds have at least one point even when
        // exist is empty.
        builder.include(latLngUser)

        val bounds = builder.build()
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // offset from edges of the map 100 pixels
        val padding = 100
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        // The bottom padding is 40% of the screen height, e.g. 2000 pixels gives 800, so the
        // framed pins stay clear of the bottom sheet.
        mMap.setPadding(100, 100, 100, (height * 0.4).toInt())
        // The camera moves only after the map reports it has loaded, since bounds-based camera
        // updates need the map laid out.
        mMap.setOnMapLoadedCallback {
            mMap.moveCamera(cu)
        }
        logError("DATA LIST1 ${exist.toJson()}")
    }

    /**
     * Compared with > in saveSenderLocation to trim the list, and with >= in updateRecipientState
     * to hide the add button.
     */
    val maxRecipients = 5

    /**
     * Created on first access, which needs an attached context; its callbacks reach back into
     * senderLocation, apiHelper and deleteRecipient.
     */
    val recipientAdapter by lazy {
        CourierRecipientListAdapter(
            requireContext(),
            object : CourierRecipientListAdapter.Callback {
                override fun onClickEmpty(pos: Int) {
                    // An empty slot opens the location picker seeded with the current sender
                    // address.
                    val locationCourier = DataItemCourier(senderLocation)
                    openLocationChange(locationCourier)
                }

                override fun onClickRemoveRecipient(
                    pos: Int,
                    entity: DataItemCourier,
                ) {
                    apiHelper.listAddRecipientCourier { exist ->
                        lifecycleScope.launchWhenResumed {
                            // pos must be a valid index in the freshly fetched list, or removeAt
                            // throws; the shortened list is then stored back before the UI is
                            // updated.
                            exist.removeAt(pos)
                            apiHelper.setLocationCourier(false, exist)
                            delay(100)
                            deleteRecipient(pos)
                            // The analytics event is skipped when the fragment has no activity;
                            // the removed position is sent as its id.
                            activity?.let { act ->
                                val info =
                                    Device.getDeviceInfoMap(act).apply {
                                        put("status", "recipient_location_removed")
                                        put("page", pageName)
                                        put("removed_item_id", pos.toString())
                                    }
                                FirebaseHelper.sendLogEventMap(act, apiHelper, "user_remove_item", info)
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Called after each fetch of the list: any entries switch to the recipient layout, and none
     * switch back to the empty layout.
     */
    fun updateRecipientState(exist: MutableList<DataItemCourier>) {
        if (exist.isNotEmpty()) {
            showAddRecipientButton()
            // maxRecipients or more entries hides the add button and shows the alert in its place.
            // Fewer entries show the button again.
            if (exist.size >= maxRecipients) {
                binding.layoutMapBottom.mbAddRecipient.gone()
                binding.layoutMapBottom.tvAlert.visible()
            } else {
                binding.layoutMapBottom.mbAddRecipient.visible()
                binding.layoutMapBottom.tvAlert.gone()
            }
        } else {
            hideAddRecipientButton()
        }
    }

    /**
     * Refetches the list, refreshes button state, removes the adapter row at position, and redraws
     * markers around the stored sender.
     */
    fun deleteRecipient(position: Int) {
        val act = baseActivity ?: return
        // The sender's coordinates come from dataLocationSender and must be numeric strings for
        // the marker redraw.
        val loc = apiHelper.dataLocationSender

        apiHelper.listAddRecipientCourier { exist ->
            updateRecipientState(exist)
            recipientAdapter.deleteData(position)
            showMapMarkers(
                act,
                exist,
                LatLng(
                    loc.data_location.latitude
                        .toDouble(),
                    loc.data_location.longitude
                        .toDouble(),
                ),
            )
        }
    }

    /**
     * Both listeners share one objLocation and set is_location_origin just before navigating, so
     * the flag reflects the control tapped last: true for the sender row, false for adding a
     * recipient.
     */
    fun setSearchClicks(objLocation: DataItemCourier) {
        binding.layoutMapBottom.lineSearchSender.setOnSafeClickListener {
            objLocation.data_location.is_location_origin = true
            openLocationChange(objLocation)
        }

        binding.layoutMapBottom.mbAddRecipient.setOnSafeClickListener {
            objLocation.data_location.is_location_origin = false
            openLocationChange(objLocation)
        }
    }

    /**
     * The location is sent as URL-encoded JSON in the deep link path; encoding keeps characters
     * such as slashes in the JSON from splitting the path.
     */
    fun openLocationChange(objLocation: DataItemCourier) {
        val screenOption =
            NavOptions
                .Builder()
                .setPopUpTo(R.id.courierFragment, false)
                .build()
        val deepLink =
            "android-app://com.selrizo.lorneto/locationChangeFragment/${objLocation.toJson().urlEncoder()}"
                .toUri()
        val navDeepLinkRequest =
            NavDeepLinkRequest
                .Builder
                .fromUri(deepLink)
                .build()

        findNavController().navigate(navDeepLinkRequest, screenOption)
    }

    /**
     * true gives a wrap-content sheet for the empty state; false gives a fixed _250sdp height.
     * Reassigning layoutParams requests a new layout.
     */
    fun setBottomSheetHeight(
        act: BaseActivity,
        isNormal: Boolean,
    ) {
        if (isNormal) {
            val params = binding.layoutMapBottom.lineCourier.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.layoutMapBottom.lineCourier.layoutParams = params
        } else {
            val params = binding.layoutMapBottom.lineCourier.layoutParams
            params.height = act.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._250sdp)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.layoutMapBottom.lineCourier.layoutParams = params
        }
    }
}
