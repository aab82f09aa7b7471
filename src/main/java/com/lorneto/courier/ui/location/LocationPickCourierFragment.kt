/*
 * Lets the user choose a courier pickup or delivery point on a map and returns the choice to the
 * courier flow. The address passed in the navigation arguments sets the mode and the starting
 * point. The camera then centres on that address or on the device location, and the addresses near
 * that point are loaded into a recommendation list. Camera movement is debounced, and the Next
 * button either uses the last chosen recommendation or first looks up the address at the camera
 * centre. selectAddress turns the chosen address into courierItem and courierList and stores them
 * through apiHelper, then navigateNext returns to the courier screen given by args.navId.
 */
package com.lorneto.courier.ui.location

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R as CoreR
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.MapGestureAnalyticsHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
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
import com.lorneto.courier.R
import com.lorneto.courier.adapter.LocationCourierRecommendedAdapter
import com.lorneto.courier.databinding.FragmentLocationPickCourierBinding
import com.lorneto.courier.ui.CourierBaseFragment
import kotlinx.coroutines.delay

class LocationPickCourierFragment : CourierBaseFragment() {

    /**
     * Fields read from args: listAddr holds one ListAddressItem as JSON, listAddrSaved holds an
     * array of DataItemCourier as JSON, position is the index to replace (-1 means append), and
     * navId selects the return destination.
     */
    private val args: LocationPickCourierFragmentArgs by navArgs()

    /**
     * Parsed from args in loadArgsAddress and replaced by a default ListAddressItem when the
     * argument is missing or cannot be parsed. Its is_location_origin decides whether the screen
     * picks a pickup point or a destination.
     */
    private var selectedAddress: ListAddressItem = ListAddressItem()
    /**
     * The address most recently applied by selectAddress; navigateNext passes its
     * is_location_origin to apiHelper.listAddCourier.
     */
    private var currentAddress: ListAddressByLoonglatItem = ListAddressByLoonglatItem()
    /**
     * The camera centre or device location that the next lookup uses; it stays at 0,0 until
     * actionOnMapReady assigns it.
     */
    private var currentLatLng: LatLng = LatLng(0.0, 0.0)

    /**
     * Both values are rebuilt on each call to selectAddress and read by navigateNext.
     */
    private var courierList: MutableList<DataItemCourier> = ArrayList()
    private var courierItem: DataItemCourier = DataItemCourier()

    /**
     * When true, the camera has moved since the last explicit pick, so Next looks up the address
     * at currentLatLng before navigating. A recommendation click or a map-button tap sets it to
     * false, and every camera move sets it back to true.
     */
    private var isMapMoved: Boolean = true

    /**
     * Started in onAttach and handed to traceScreenLoadTime in onViewCreated, so onAttach must run
     * before onViewCreated.
     */
    private lateinit var loadTrace: Trace

    override fun onCameraMove(act: BaseActivity) {
    }

    /**
     * The analytics helper is created on first use, then the gesture reason is recorded.
     */
    override fun onCameraMoveStart(act: BaseActivity, reason: Int) {
        initMapGestureAnalyticsHelper(act)
        mapGestureAnalyticsHelper?.onStartMove(reason)
    }

    /**
     * Sends the gesture analytics with the current zoom level.
     */
    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act)
        mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
    }

    /**
     * Creates the helper only when none exists, so every later camera event reuses the same
     * instance.
     */
    fun initMapGestureAnalyticsHelper(context: Context) {
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper = MapGestureAnalyticsHelper(context, pageName, apiHelper)
        }
    }

    /**
     * Reads selectedAddress, which loadArgsAddress fills during setupUi, so this depends on
     * setupUi having run first.
     */
    override fun actionOnMapReady(act: BaseActivity) {
        // Coordinates are compared as strings. If either one equals "0.0", the address counts as
        // unset and the device location is used instead.
        if (selectedAddress.latitude == "0.0" || selectedAddress.longitude == "0.0") {
            // After permission is granted, the map setup and the lookup wait for the location
            // callback, so neither runs until a fix arrives.
            PermissionHelper(act).requestLocationPermissions {
                RouteMap.getNowLocation(act) { latLng ->
                    currentLatLng = LatLng(latLng.latitude, latLng.longitude)
                    setupMap(act, mMap)
                    fetchRecommendedAddresses(act, currentLatLng)
                }
            }
        } else {
            currentLatLng =
                LatLng(
                    toDouble(selectedAddress.latitude, 0.0),
                    toDouble(selectedAddress.longitude, 0.0)
                )
            setupMap(act, mMap)
            fetchRecommendedAddresses(act, currentLatLng)
        }
    }

    /**
     * Created lazily because requireContext needs the fragment to be attached; its first access is
     * in setupUi.
     */
    private val recommendedAdapter: LocationCourierRecommendedAdapter by lazy {
        LocationCourierRecommendedAdapter(requireContext(), object : LocationCourierRecommendedAdapter.Callback {
            // Applies the entry the adapter reports without changing isMapMoved.
            override fun initData(pos: Int, entity: ListAddressByLoonglatItem) {
                this.logError("INIT DES ${entity.toJson()}")
                selectAddress(entity)
            }

            // Clears isMapMoved so that Next navigates with this entry instead of looking up the
            // camera centre again.
            override fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem) {
                isMapMoved = false
                selectAddress(entity)
            }
        })
    }

    /**
     * Clears the map and shows the shimmer. The camera move is deferred until the map has loaded,
     * at zoom 16, but the lookup for latLng starts right away without waiting for the camera.
     */
    fun reloadMapLocation(base: Activity, latLng: LatLng) {
        showShimmer()
        mMap.clear()

        mMap.setOnMapLoadedCallback {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        }

        fetchRecommendedAddresses(base, latLng)
    }

    /**
     * Loads the addresses near latLng into the recommendation list. A success with results enables
     * Next. A success with no results, or a non-success code, shows the list but disables Next,
     * and a non-success code also shows a snackbar. A failed callback navigates back.
     */
    private fun fetchRecommendedAddresses(base: Activity, latLng: LatLng) {
        // The login flag is the string "1"; guests are sent with user id 0.
        val userId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        val obj = AutoCompleteForm(
            apiHelper.getBaseForm(base),
            userId,
            latitude = "${latLng.latitude}",
            longitude = "${latLng.longitude}"
        )

        mainVM.postAddressByLonglats(apiHelper.tokenGlobal, obj).observe(base as LifecycleOwner) {
            handleApiCallback(
                base,
                it,
                false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, data: String) {}
                    override fun failed_callback(id: Int, data: String) {
                        onBack()
                    }
                }) { data, code ->

                if (code == RC().SUCCESS) {
                    data?.let { response ->
                        val addresses = response.data.longlats
                        if (addresses.isNotEmpty()) {
                            // The mode is set before the list is added, so the adapter already has
                            // it when the new entries arrive.
                            recommendedAdapter.setIsLocaOrigin(selectedAddress.is_location_origin)
                            recommendedAdapter.addList(addresses.toMutableList())
                            setBottomViewState(base, isRvHide = false, isDisable = false)
                        } else {
                            setBottomViewState(base, isRvHide = false, isDisable = true)
                        }
                    }
                } else {
                    base.showSnackBar("Rekomendasi tidak ditemukan")
                    setBottomViewState(base, isRvHide = false, isDisable = true)
                }

            }
        }
    }

    /**
     * Sends the same request as fetchRecommendedAddresses but passes only the first result to
     * onResult. When there are no results, onResult is not called, so a Next click ends with Next
     * disabled and no navigation.
     */
    private fun fetchAddressThen(
        base: Activity,
        latLng: LatLng,
        onResult: (ListAddressByLoonglatItem) -> Unit
    ) {
        val userId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        val obj = AutoCompleteForm(
            apiHelper.getBaseForm(base),
            userId,
            latitude = "${latLng.latitude}",
            longitude = "${latLng.longitude}"
        )

        mainVM.postAddressByLonglats(apiHelper.tokenGlobal, obj).observe(base as LifecycleOwner) {
            handleApiCallback(
                base,
                it,
                false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, data: String) {}
                    override fun failed_callback(id: Int, data: String) {
                        onBack()
                    }
                }) { data, code ->
                if (code == RC().SUCCESS) {
                    data?.let { response ->
                        val addresses = response.data.longlats
                        if (addresses.isNotEmpty()) {
                            // Copies the screen mode onto the response item so that selectAddress
                            // builds an origin or destination entry to match.
                            addresses[0].is_location_origin = selectedAddress.is_location_origin
                            setBottomViewState(base, isRvHide = false, isDisable = false)
                            onResult(addresses[0])
                        } else {
                            setBottomViewState(base, isRvHide = false, isDisable = true)
                        }
                    }
                } else {
                    base.showSnackBar("Rekomendasi tidak ditemukan")
                    setBottomViewState(base, isRvHide = false, isDisable = true)
                }

            }
        }
    }

    /**
     * Disables map rotation, centres the map on currentLatLng, and wires up the tap button and the
     * camera-move debounce.
     */
    private fun setupMap(base: Activity, googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isRotateGesturesEnabled = false
        }


        reloadMapLocation(base, currentLatLng)

        // Uses the camera centre as the picked point, reloads the recommendations there and logs
        // the tap. selectAddress is not called here.
        binding.btnClickMap.setOnSafeClickListener {
            isMapMoved = false
            val target = googleMap.cameraPosition.target
            currentLatLng = LatLng(target.latitude, target.longitude)
            refreshMapAt(base, target)
            logMapTap(base, currentLatLng)
        }

        // Each camera move removes the pending runnable and posts it again. For moves at 0, 300
        // and 500 ms, it runs once, at 1300 ms.
        val handler = Handler(Looper.getMainLooper())
        // Runs once the camera has stopped moving for 800 ms
        val runnable = Runnable {
            val target = googleMap.cameraPosition.target
            currentLatLng = LatLng(target.latitude, target.longitude)

            // The first settle after creation shows the recommendation list. Later settles hide it
            // and enable Next, and because isMapMoved is still true, Next will look up the camera
            // centre.
            if (isNewCreated) {
                isNewCreated = false
                setBottomViewState(base, isRvHide = false, isDisable = false)
            } else {
                setBottomViewState(base, isRvHide = true, isDisable = false)
            }

            logMapTap(base, currentLatLng)
        }

        // Showing the shimmer here disables Next until the debounced runnable or a lookup enables
        // it again.
        mMap.setOnCameraMoveListener {
            isMapMoved = true
            showShimmer()
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 800)
        }
    }

    /**
     * Sends a user_single_tap event whose picked_item_id is "lat,lng", for example "-6.2,106.8".
     */
    private fun logMapTap(base: Context, latLng: LatLng) {
        val params = Device.getDeviceInfoMap(base).apply {
            put("page", pageName)
            put("picked_item_id", "${latLng.latitude},${latLng.longitude}")
            put("status", "map_taped")
        }
        FirebaseHelper.sendLogEventMap(
            base,
            apiHelper,
            "user_single_tap",
            params
        )
    }

    /**
     * Does the same as reloadMapLocation but leaves the camera where it is.
     */
    private fun refreshMapAt(base: Activity, latLng: LatLng) {
        showShimmer()
        mMap.clear()
        fetchRecommendedAddresses(base, latLng)
    }

    /**
     * Besides showing the loading shimmer, this hides the tap button and detaches the Next
     * listener, so a stale click cannot navigate while a lookup is in progress.
     */
    private fun showShimmer() {
        binding.layoutMapBottom.apply {
            rvRecommendedLocation.gone()
            layoutShimmer.shimmerSearch.showing()
        }

        binding.btnClickMap.invisible()

        binding.mbBtnNext.apply {
            disable()
            setOnClickListener(null)
        }

    }

    /**
     * Every call stops the shimmer, shows the tap button and dismisses the loading dialog,
     * whatever the outcome. isDisable decides whether Next is enabled and given a click handler.
     */
    fun setBottomViewState(base: Activity, isRvHide: Boolean, isDisable: Boolean) {
        if (isRvHide) {
            binding.layoutMapBottom.rvRecommendedLocation.gone()
        } else binding.layoutMapBottom.rvRecommendedLocation.visible()

        binding.layoutMapBottom.layoutShimmer.shimmerSearch.stoped()
        binding.btnClickMap.visible()
        if (isDisable) {
            binding.mbBtnNext.apply {
                disable()
                setOnClickListener(null)
            }
        } else {
            binding.mbBtnNext.apply {
                enable()
                // When the camera has moved, the address at currentLatLng is looked up first. That
                // lookup calls this method again, which dismisses the loading dialog, and then
                // selectAddress runs before navigation.
                setOnSafeClickListener {
                    if (isMapMoved) {
                        showLoading()
                        fetchAddressThen(
                            base,
                            LatLng(currentLatLng.latitude, currentLatLng.longitude)
                        ) { result ->
                            selectAddress(result)
                            navigateNext()
                        }
                    } else {
                        navigateNext()
                    }
                }
            }
        }
        dismissLoading()
    }

    /**
     * Page name attached to every analytics event this screen sends.
     */
    private val pageName = "courier_pick_location_map"

    /**
     * Assigned in getLayout; all view methods require getLayout to have run first.
     */
    lateinit var binding: FragmentLocationPickCourierBinding

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentLocationPickCourierBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The trace name comes from the class simple name in lower case, which gives
     * "locationpickcourierfragment_loadtime".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadTrace = FirebasePerformance.startTrace(
            LocationPickCourierFragment::class.java.simpleName.lowercase() + "_loadtime"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.traceScreenLoadTime(loadTrace)
    }

    override fun onBackPress() {
        this.onBack()
    }

    /**
     * Handles clicks by view id. My-location logs an event and recentres on the device fix, back
     * navigates up, info shows the pick-map help, and any other id goes to super.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.fab_mylocation) {
            baseActivity?.let { base ->
                PermissionHelper(base).requestLocationPermissions {
                    RouteMap.getNowLocation(base) { loc ->
                        val params = Device.getDeviceInfoMap(base).apply {
                            put("status", "move_map_camera_to_my_location")
                            put("page", pageName)
                        }
                        FirebaseHelper.sendLogEventMap(
                            base,
                            apiHelper,
                            "user_single_tap",
                            params
                        )

                        currentLatLng = LatLng(loc.latitude, loc.longitude)
                        reloadMapLocation(base, currentLatLng)
                    }
                }
            }
        } else if (v?.id == R.id.fab_back) {
            onBack()
        } else if (v?.id == R.id.mb_info) {
            baseActivity?.let { showInfoPickMap(it) }
        } else super.onClick(v)
    }

    override fun getMapIdView(): Int = R.id.pick_maps_location

    /**
     * Any exception, including the NullPointerException from !! when Gson returns null, results in
     * a default ListAddressItem.
     */
    private fun loadArgsAddress() {
        selectedAddress = try {
            if (args.listAddr != null) {
                Gson().fromJson(args.listAddr, ListAddressItem::class.java)!!
            } else {
                ListAddressItem()
            }
        } catch (ex: Exception) {
            ListAddressItem()
        }

        logError("PICK MAP ${selectedAddress.toJson()}")

        updateMapHints(selectedAddress.is_location_origin)
    }

    /**
     * Origin mode shows the pickup icon and prompt; any other mode shows the destination icon and
     * prompt.
     */
    private fun updateMapHints(isOrigin: Boolean) {
        if (isOrigin) {
            binding.ivCenterMaps.setImageResource(CoreR.drawable.ic_pickmap_destination)
            binding.layoutMapBottom.ivTitle.setImageResource(R.drawable.ic_flat_pickup_courier)
            binding.layoutMapBottom.tvTitle.setText("Ambil barang di mana?")
        } else {
            binding.ivCenterMaps.setImageResource(CoreR.drawable.ic_pickmap_now)
            binding.layoutMapBottom.ivTitle.setImageResource(R.drawable.ic_flat_destination_courier)
            binding.layoutMapBottom.tvTitle.setText("Mau kirim barang ke mana?")
        }
    }

    /**
     * loadArgsAddress runs last because updateMapHints writes to views that are already bound
     * here.
     */
    override fun setupUi(act: BaseActivity) {
        binding.apply {
            fabMylocation.setOnClickListener(this@LocationPickCourierFragment)
            fabBack.setOnClickListener(this@LocationPickCourierFragment)
            mbInfo.setOnClickListener(this@LocationPickCourierFragment)
        }

        binding.layoutMapBottom.rvRecommendedLocation.apply {
            layoutManager =
                LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            adapter = recommendedAdapter
        }

        loadArgsAddress()
    }

    /**
     * Builds courierItem and courierList from the chosen item. The contact details come from the
     * first origin entry in args.listAddrSaved, or from apiHelper.dataLocationSender when there is
     * none. The list is then filled inside the apiHelper.listAddRecipientCourier callback.
     */
    private fun selectAddress(item: ListAddressByLoonglatItem) {
        // Resets the previous selection, so entries from an earlier call never carry over.
        courierList = ArrayList()
        courierItem = DataItemCourier()
        currentAddress = ListAddressByLoonglatItem()
        currentAddress = item
        val dataLoc: DataItemCourier
        // Saved entries are used only when the argument is present and not empty.
        if (args.listAddrSaved.isNotNull() && !args.listAddrSaved.isNullOrEmpty()) {

            val list = Gson().fromJson(args.listAddrSaved, Array<DataItemCourier>::class.java).toMutableList()
            // Only entries flagged as origin qualify as the sender, and the first one wins.
            val locOrigin = list.filter { it.data_location.is_location_origin }
            dataLoc = if (locOrigin.isNotEmpty()) {
                locOrigin[0]
            } else apiHelper.dataLocationSender

        } else dataLoc = apiHelper.dataLocationSender

        apiHelper.listAddRecipientCourier { existing ->
            val today = item.toJson()
            val prevBackStackEntryId = findNavController().previousBackStackEntry?.destination?.label
            logError("LOCAT $today __ $prevBackStackEntryId")
            var list: List<DataItemCourier> = existing
            if (args.listAddrSaved.isNotNull()) {
                if (!args.listAddrSaved.isNullOrEmpty()) {
                    val recipients = Gson().fromJson(args.listAddrSaved, Array<DataItemCourier>::class.java)
                        .toMutableList()
                        .filter { !it.data_location.is_location_origin }
                    // If the saved entries are all origins, the recipients that apiHelper already
                    // holds are used instead.
                    list = if (recipients.isEmpty()) existing else recipients
                }
            }

            val addList = ArrayList<DataItemCourier>()

            addList.addAll(list)
            // The locality is derived from the address text, not from the coordinates.
            val loc = RouteMap.getLocalityByAddress(item.address)

            val latLoc = item.location.lat.toDouble()
            val lngLoc = item.location.lng.toDouble()
            val noted = selectedAddress.note_address
            courierItem = ReturnObj.objLocCourierItem(
                item.is_location_origin,
                item.place_id,
                item.address,
                loc,
                item.nama_kota,
                item.id_kota,
                noted,
                LatLng(latLoc, lngLoc),
                dataLoc.phone,
                dataLoc.name,
                dataLoc.detail_item,
                dataLoc.driver_note,
                dataLoc.check_id
            )
            courierList.addAll(addList)
            // A position of -1 or lower appends a new entry. Otherwise the entry at that index
            // gets the new location but keeps its own phone, name, item and check id. For example,
            // with [A,B,C] and position 1 the result is [A,B',C]. A position past the end matches
            // no index, so the list stays unchanged.
            if (args.position > -1) {
                val origin = item
                addList.forEachIndexed { index, dataItemCourier ->
                    if (index == args.position) {
                        val objDatItemCourier = ReturnObj.objLocCourierItem(
                            origin.is_location_origin,
                            origin.place_id,
                            origin.address,
                            loc,
                            origin.nama_kota,
                            origin.id_kota,
                            noted,
                            LatLng(latLoc, lngLoc),
                            dataItemCourier.phone,
                            dataItemCourier.name,
                            dataItemCourier.detail_item,
                            dataItemCourier.driver_note,
                            dataItemCourier.check_id
                        )
                        courierList[args.position] = objDatItemCourier
                    }
                }
            } else {
                // An origin entry keeps the sender contact details; a destination entry is rebuilt
                // with location fields only.
                if (item.is_location_origin) {
                    courierList.add(courierItem)
                } else {
                    courierItem = ReturnObj.objLocCourierItem(
                        item.is_location_origin,
                        item.place_id,
                        item.address,
                        loc,
                        item.nama_kota,
                        item.id_kota,
                        noted,
                        LatLng(latLoc, lngLoc)
                    )
                    courierList.add(courierItem)
                }
            }

            // The sender is stored as a one-element list together with the recipient list as it
            // was before the replacement or append.
            val listLoc = ArrayList<DataItemCourier>()
            listLoc.add(dataLoc)
            apiHelper.setLocationCourierAll(listLoc, addList)
        }
    }

    /**
     * Waits until the fragment is resumed, stores the selection through listAddCourier, and then
     * navigates by args.navId. Each branch pops the target destination inclusively, so the target
     * is not duplicated on the back stack, and unknown ids go to courierFragment.
     */
    private fun navigateNext() {

        lifecycleScope.launchWhenResumed {
            this.logError("LIST ${courierList.toJson()}")
            apiHelper.listAddCourier(currentAddress.is_location_origin, courierItem, courierList)
            delay(100)
            when (args.navId) {
                R.id.courierFragment -> {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.courierFragment, true)
                        .build()
                    findNavController().navigate(
                        R.id.action_locationPickCourierFragment_to_courierFragment,
                        null, navOptions
                    )
                }
                R.id.courierDeliveryFragment -> {
                    val currentDes =
                        findNavController().currentBackStackEntry?.destination?.id
                    this.logError(
                        "list addr ${if (args.listAddrSaved.isNotNull()) args.listAddrSaved else ArrayList<DataItemCourier>().toJson()} __ $currentDes"
                    )
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.courierDeliveryFragment, true)
                        .build()
                    findNavController().navigate(
                        R.id.action_locationPickCourierFragment_to_courierDeliveryFragment,
                        null, navOptions
                    )
                }
                else -> {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.courierFragment, true)
                        .build()
                    findNavController().navigate(
                        R.id.action_locationPickCourierFragment_to_courierFragment,
                        null, navOptions
                    )
                }
            }
        }
    }


    /**
     * Navigation up is deferred until the fragment is resumed; the back press, the back button and
     * both failed lookups use it.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }
}
