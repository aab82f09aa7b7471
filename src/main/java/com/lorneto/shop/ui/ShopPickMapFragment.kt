/*
 * Lets the user pick a shop location on a Google map and turns it into the stored shop location
 * item before moving on to the free-input screen. When the map is ready it starts from the address
 * passed as JSON in the nav args, or from the device location, then centers the camera and asks
 * the server for addresses near that point. Camera moves show a shimmer, and a debounced runnable
 * records the new center. The map button, the recommendation list and the next button each go
 * through applyAddress to fill selectedAddress and selectedLatLng. confirmLocation saves the
 * result and navigates by deep link.
 */
package com.lorneto.shop.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.MapGestureAnalyticsHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.showInfoPickMap
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lorneto.shop.R
import com.lorneto.shop.adapter.ShopRecommendedLocationAdapter
import com.lorneto.shop.databinding.FragmentShopPickMapBinding

class ShopPickMapFragment : ShopBaseFragment() {
    private lateinit var binding: FragmentShopPickMapBinding
    private val navArgs: ShopPickMapFragmentArgs by navArgs()
    /**
     * Built lazily because requireContext needs an attached fragment; the first access is in
     * setupUi. Both callbacks copy the entity into selectedAddress and selectedLatLng. A tap also
     * clears isUserMovingMap, so the next button confirms that entry instead of querying again.
     */
    private val recommendedAdapter by lazy {
        ShopRecommendedLocationAdapter(requireContext(), object : ShopRecommendedLocationAdapter.Callback {
            override fun initData(pos: Int, entity: ListAddressByLoonglatItem) {
                applyAddress(entity)
            }

            override fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem) {
                isUserMovingMap = false
                applyAddress(entity)
            }
        })
    }

    /**
     * Starts empty, is replaced from the nav arg in setupUi, then by applyAddress, which keeps its
     * id_address and note_address.
     */
    private var selectedAddress : ListAddressItem = ListAddressItem()
    /**
     * Stays at 0,0 until actionOnMapReady sets it from the passed address or the device location.
     */
    private var selectedLatLng = LatLng(0.0, 0.0)
    /**
     * True means the camera center may no longer match selectedAddress, so the next button queries
     * the center again before confirming.
     */
    private var isUserMovingMap = true
    private val pageName = "shop_pick_location_map"

    /**
     * Sends the current zoom to the gesture analytics helper, creating the helper first if needed.
     */
    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act)
        mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
    }

    override fun onCameraMove(act: BaseActivity) {
    }

    /**
     * Passes the move reason to the analytics helper so it can tell gesture moves from other
     * moves.
     */
    override fun onCameraMoveStart(act: BaseActivity, reason: Int) {
        initMapGestureAnalyticsHelper(act)
        mapGestureAnalyticsHelper?.onStartMove(reason)
    }

    /**
     * Ends the loading state that showShimmer starts: it stops the shimmer, shows the map button
     * and sets the list visibility. Because showShimmer removes the next button's listener, this
     * is the only place that attaches it again, and only when isDisable is false.
     */
    private fun updateBottomSheet(
        activity: Activity,
        isRvHide: Boolean,
        isDisable: Boolean
    ) {
        if (isRvHide) {
            UIExtensions.gone(binding.layoutMapBottom.rvRecommendedLocation)
        } else {
            UIExtensions.visible(binding.layoutMapBottom.rvRecommendedLocation)
        }
        UIExtensions.stoped(binding.layoutMapBottom.layoutShimmer.shimmerSearch)
        UIExtensions.visible(binding.btnClickMap)
        if (isDisable) {
            UIExtensions.disable(binding.mbBtnNext)
            binding.mbBtnNext.setOnClickListener(null)

        } else {
            binding.apply {
                UIExtensions.enable(mbBtnNext)
                mbBtnNext.setOnSafeClickListener {
                    // The camera moved since the last lookup, so the center is queried first. The
                    // first result is applied and then confirmed. If nothing comes back, the
                    // callback never runs and nothing is confirmed.
                    if (isUserMovingMap) {
                        // hit API sekali lagi
                        showLoading()
                        fetchRecommendedLocationsWithCallback(
                            activity,
                            LatLng(selectedLatLng.latitude, selectedLatLng.longitude)
                        ) {
                            applyAddress(it)
                            confirmLocation(activity)
                        }

                    } else {
                        confirmLocation(activity)
                    }
                }
            }
        }

        // Also closes the loading dialog opened before a re-query, because that fetch calls back
        // into this method before its callback runs.
        dismissLoading()
    }


    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentShopPickMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getMapIdView(): Int = R.id.pick_maps_location

    override fun onBackPress() {
        onBack()
    }

    /**
     * Handles the my-location and back buttons when clicks reach this listener; other views go to
     * the base handler. It logs a status different from the one the setupUi button logs.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.fab_mylocation) {
            baseActivity?.let { act ->
                PermissionHelper(act).requestLocationPermissions { _ ->
                    RouteMap.getNowLocation(act) { latLng ->
                        FirebaseHelper.sendLogEventMap(
                            act, apiHelper, "user_single_tap",
                            Device.getDeviceInfoMap(act).apply {
                                put("status", "shop_move_map_camera_to_my_location")
                                put("page", pageName)
                            })
                        selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
                        moveCameraAndRefresh(act, selectedLatLng)
                    }
                }
            }
        } else if (v != null && v.id == R.id.fab_back) {
            onBack()
        } else {
            super.onClick(v)
        }
    }

    /**
     * The nav arg is parsed as a ListAddressItem. A missing arg, malformed JSON, or JSON that Gson
     * parses to null all end up as an empty item.
     */
    override fun setupUi(act: BaseActivity, savedInstanceState: Bundle?) {
        StatusBar.changeToLightStatusBar(act)


        selectedAddress = try {
            if (navArgs.listAddr != null) {
                val gson = Gson()
                val data = gson.fromJson(navArgs.listAddr, ListAddressItem::class.java)
                // If Gson returns null, such as for the text null, this throws a
                // NullPointerException, which the catch below turns into an empty item.
                data ?: null!!
            } else {
                ListAddressItem()
            }
        } catch (e: Exception) {
            ListAddressItem()
        }
        logError(this, "PICK MAP ${toJson(selectedAddress)}")
        binding.apply {
            fabBack.setOnSafeClickListener {
                onBackPress()
            }
            // Asks for location permission, reads the current position, logs the tap, then
            // recenters the camera and reloads the recommendations.
            fabMylocation.setOnSafeClickListener {
                PermissionHelper(act).requestLocationPermissions { _ ->
                    RouteMap.getNowLocation(act) { latLng ->
                        FirebaseHelper.sendLogEventMap(
                            act, apiHelper, "user_single_tap",
                            Device.getDeviceInfoMap(act).apply {
                                put("status", "move_map_camera_to_my_location")
                                put("page", pageName)
                            })
                        selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
                        moveCameraAndRefresh(act,selectedLatLng)
                    }

                }
            }
            mbInfo.setOnSafeClickListener {
                showInfoPickMap(act)
            }

            // The list is vertical and uses the shared lazy adapter.
            layoutMapBottom.rvRecommendedLocation.apply {
                layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
                adapter = recommendedAdapter
            }
        }

    }

    /**
     * The coordinates are strings, and a side counts as unset only when it is exactly "0.0". For
     * example, "-6.2","106.8" is used as is, while "0.0","106.8" falls back to the device
     * location.
     */
    override fun actionOnMapReady(act: BaseActivity) {
        if (selectedAddress.latitude != "0.0" && selectedAddress.longitude != "0.0") {
            this.selectedLatLng =
                LatLng(selectedAddress.latitude.toDouble(0.0), selectedAddress.longitude.toDouble(0.0))
            setupMap(act, mMap)
            fetchRecommendedLocations(act, selectedLatLng)
        } else {
            PermissionHelper(act).requestLocationPermissions { isGranted ->
                RouteMap.getNowLocation(act) { latLng ->
                    this.selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
                    setupMap(act, mMap)
                    fetchRecommendedLocations(act, selectedLatLng)
                }

            }
        }

    }

    /**
     * Same as moveCameraAndRefresh but leaves the camera where it is. It is used when the point is
     * already the camera center.
     */
    private fun refreshAddressAt(activity: Activity, latLng: LatLng) {
        showShimmer()
        mMap.clear()
        fetchRecommendedLocations(activity, latLng)
    }

    /**
     * Shows the shimmer, clears markers, jumps to the point at zoom 16 and starts the address
     * lookup for it.
     */
    private fun moveCameraAndRefresh(
        activity: Activity,
        latLng: LatLng
    ) {
        showShimmer()
        mMap.clear()
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        fetchRecommendedLocations(activity, latLng)
    }

    /**
     * Records a map tap labelled "Shop" at the given point through the lazily created helper.
     */
    private fun trackMapTap(context: Context, latLng: LatLng) {
        initMapGestureAnalyticsHelper(context)
        mapGestureAnalyticsHelper?.onTap(
            "Shop",
            latLng
        )
    }

    /**
     * Combines the server entity with the current selection. The id and note stay the same, and
     * everything else comes from the entity. The title is derived from the address text through
     * RouteMap.getLocalityByAddress.
     */
    private fun applyAddress(entity: ListAddressByLoonglatItem) {
        this.selectedLatLng = LatLng(entity.location.lat.toDouble(),entity.location.lng.toDouble())
        selectedAddress = ListAddressItem(
            id_address = selectedAddress.id_address,
            note_address = selectedAddress.note_address,
            place_id = entity.place_id,
            address = entity.address,
            title_address = RouteMap.getLocalityByAddress(entity.address),
            latitude = entity.location.lat,
            longitude = entity.location.lng,
            is_location_origin = entity.is_location_origin,
            nama_kota = entity.nama_kota,
            id_kota = entity.id_kota
        )
    }

    /**
     * Rotation and the built-in my-location button are turned off, since the fragment has its own
     * my-location button.
     */
    private fun setupMap(activity: Activity, googleMap: GoogleMap) {
        googleMap.apply {
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
        }


        // Centers on selectedLatLng and fetches recommendations before any camera listener is
        // attached here.
        moveCameraAndRefresh(activity,selectedLatLng)

        // MyLocation layer (titik biru)
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Setting isMyLocationEnabled without a location permission throws a
            // SecurityException, so the blue dot layer is only turned on after the check.
            googleMap.isMyLocationEnabled = true
        }
            // Uses the current camera center as the selection. It clears isUserMovingMap so the
            // next button later confirms without another query, then reloads the recommendations
            // there.
            binding.btnClickMap.setOnSafeClickListener {
                isUserMovingMap = false
                var center = googleMap.cameraPosition.target
                selectedLatLng = LatLng(center.latitude, center.longitude)
                refreshAddressAt(activity, center)
                trackMapTap(activity, selectedLatLng)
            }

            // Debounces camera movement. Each move event cancels the pending runnable and posts it
            // again 800 ms later, so it runs once after the map has been still for 800 ms. For
            // example, moves at 0, 100 and 200 ms make it run at about 1000 ms.
            val handler = Handler(Looper.getMainLooper())
            val updateLocationRunnable = Runnable {
                val center = googleMap.cameraPosition.target
                selectedLatLng = LatLng(center.latitude, center.longitude)
                // The first settle after creation shows the list. Later settles hide it until the
                // map button is tapped, though the next button is still enabled and will query the
                // center first.
                if (isNewCreated) {
                    isNewCreated = false
                    updateBottomSheet(activity, isRvHide = false, isDisable = false)
                } else {
                    updateBottomSheet(activity, true, false)
                }
                trackMapTap(activity, selectedLatLng)
            }

            // Any camera move marks the selection as stale and shows the shimmer, which disables
            // the next button until the runnable or a lookup enables it again.
            mMap.setOnCameraMoveListener {
                isUserMovingMap = true
                showShimmer()
                handler.removeCallbacks(updateLocationRunnable)
                handler.postDelayed(updateLocationRunnable, 800)
            }

    }

    /**
     * Creates the helper once and reuses it for every gesture callback and tap.
     */
    private fun initMapGestureAnalyticsHelper(context: Context) {
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper =
                MapGestureAnalyticsHelper(context, pageName, apiHelper)
        }
    }

    /**
     * navigateUp waits until the fragment is resumed, so a back request from a callback does not
     * navigate while the fragment is paused.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }


    /**
     * Removes everything up to and including shopFlexibleFragment from the back stack, then opens
     * the free-input screen through its deep link URI.
     */
    private fun navigateToFreeInput() {
        val opt = NavOptions.Builder()
            .setPopUpTo(R.id.shopFlexibleFragment, true)
            .build()
        val uri =
            Uri.parse("android-app://com.selrizo.lorneto/shopFreeInputFragment")
        val request =
            NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()

        findNavController().navigateSafeByDeeplink(request, opt)
    }

    /**
     * Removing the listener together with disabling the button means stale data cannot be
     * confirmed while a lookup or camera move is in progress.
     */
    private fun showShimmer() {
        binding.apply {
            UIExtensions.gone(layoutMapBottom.rvRecommendedLocation)
            UIExtensions.showing(layoutMapBottom.layoutShimmer.shimmerSearch)
            UIExtensions.invisible(btnClickMap)

            UIExtensions.disable(mbBtnNext)
            mbBtnNext.setOnClickListener(null)
        }
    }


    /**
     * The user id is id_user only when isLoginUser returns "1", otherwise 0. A non-empty result
     * fills the adapter and enables next. An empty list or a non-success code leaves next
     * disabled, the latter with a snackbar. The failure callback navigates back.
     */
    private fun fetchRecommendedLocations(
        activity: Activity,
        latLng: LatLng,
    ) {

        // Logged-in check compares against the string "1"; any other value sends user id 0.
        val uid = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.id_user.toInt()
        } else 0

        val form = AutoCompleteForm(
            base = apiHelper.getBaseForm(activity), user_id = uid,
            latitude = latLng.latitude.toString(), longitude = latLng.longitude.toString()
        )

        // Observed with viewLifecycleOwner so results stop arriving once the view is destroyed.
        mainVM.postAddressByLonglats(
            apiHelper.tokenGlobal, form
        ).observe(viewLifecycleOwner, Observer { resource ->
            handleApiCallback(this, activity, resource, false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) {

                    }

                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }

                }) { data, code ->
                when (code) {
                    RC().SUCCESS -> {
                        data?.let {
                            it.data.longlats.takeIf { it.isNotEmpty() }?.let {
                                recommendedAdapter.setIsLocaOrigin(selectedAddress.is_location_origin)
                                recommendedAdapter.addList(it)
                                updateBottomSheet(activity, isRvHide = false, isDisable = false)
                            } ?: run {
                                updateBottomSheet(activity, isRvHide = false, isDisable = true)
                            }
                        }
                    }
                    else -> {
                        UIExtensions.showSnackBar(activity, "Rekomendasi tidak ditemukan")
                        updateBottomSheet(activity, isRvHide = false, isDisable = true)
                    }
                }

            }
        })
    }

    /**
     * Sends the same request as fetchRecommendedLocations, but hands only the first result to the
     * callback instead of filling the list.
     */
    private fun fetchRecommendedLocationsWithCallback(
        activity: Activity,
        latLng: LatLng,
        callback: (ListAddressByLoonglatItem) -> Unit
    ) {
        val uid = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.id_user.toInt()
        } else 0

        val form = AutoCompleteForm(
            base = apiHelper.getBaseForm(activity), user_id = uid,
            latitude = latLng.latitude.toString(), longitude = latLng.longitude.toString()
        )

        mainVM.postAddressByLonglats(
            apiHelper.tokenGlobal, form
        ).observe(viewLifecycleOwner, Observer { resource ->
            handleApiCallback(this, activity, resource, false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) {

                    }

                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }

                }) { data, code ->
                when (code) {
                    RC().SUCCESS -> {
                        data?.let {
                            it.data.longlats.takeIf { it.isNotEmpty() }?.let {
                                // Copies the current origin flag onto the result, since
                                // applyAddress takes is_location_origin from the entity.
                                it[0].is_location_origin = selectedAddress.is_location_origin
                                // Runs before the callback, so the next button is enabled and its
                                // listener attached again before confirmLocation starts.
                                updateBottomSheet(activity, isRvHide = false, isDisable = false)
                                callback.invoke(it[0])
                            } ?: run {
                                updateBottomSheet(activity, isRvHide = false, isDisable = true)
                            }
                        }
                    }
                    else -> {
                        UIExtensions.showSnackBar(activity, "Rekomendasi tidak ditemukan")
                        updateBottomSheet(activity, isRvHide = false, isDisable = true)
                    }
                }

            }
        })
    }

    /**
     * Saves selectedAddress, its note, the current destination and the first cart entry as a
     * one-item list in apiHelper. It logs the pick with its coordinates as "lat,lng" and navigates
     * after 200 ms if the fragment is still added.
     */
    private fun confirmLocation(activity: Activity) {
        val item = ReturnObj.itemLocationItemShop(
            selectedAddress,
            locationDetail = selectedAddress.note_address,
            destination = apiHelper.dataLocation,
            items = ReturnObj.itemListShop(getCartItem())
        )
        apiHelper.setLocationItemListShop(
            mutableListOf(item)
        )

        FirebaseHelper.sendLogEventMap(
            activity, apiHelper, "user_pick_item", Device.getDeviceInfoMap(activity).apply {
                put("page", pageName)
                put("picked_item_id", "${selectedAddress.latitude},${selectedAddress.longitude}")
                put("status", "location_picked")
            })

        Handler(Looper.getMainLooper()).postDelayed({
            logError(this,"SS2 ${toJson(selectedAddress)}")
            if (isAdded) navigateToFreeInput()
        }, 200L)


    }

    /**
     * Uses the first stored cart entry, or an empty one when the list is empty.
     */
    private fun getCartItem(): DataCartShopItem =
        if (apiHelper.dataLocationItemList.size > 0) apiHelper.dataLocationItemList[0]
        else DataCartShopItem()


}
