/*
 * Lets the user choose a location on a Google map, asks the backend for addresses near a
 * coordinate, and hands the chosen address back to the previous navigation destination.
 * onViewCreated calls setupViews, which builds the bottom sheet and adds a map fragment; its
 * onMapReady picks a start point, then setupMap registers the camera listeners and loadRecommended
 * fills the list. Camera movement, the centre button, the my-location button and list choices all
 * write the shared selectedLatLng, selectedAddress and userMovedMap. When Next is pressed,
 * userMovedMap decides whether to look up the camera centre again or return the current
 * selectedAddress. mMap must be assigned by onMapReady before any method that moves or clears the
 * map runs.
 */
package com.lorneto.food.ui.food

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.MapGestureAnalyticsHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.adapter.LocationRecommendedAdapter
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.showInfoPickMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorneto.food.R
import com.lorneto.food.databinding.FragmentFoodRecomLocPickMapBinding

/**
 * Implements OnMapReadyCallback so setupViews can pass itself to getMapAsync; all map-dependent
 * setup waits for onMapReady.
 */
class FoodRecomLocPickMapFragment : BaseFragment(), OnMapReadyCallback {
    // VIEW
    private lateinit var binding : FragmentFoodRecomLocPickMapBinding
    /**
     * Assigned only in onMapReady; moveMapTo, refreshRecommendations and the camera handlers throw
     * UninitializedPropertyAccessException if reached before that.
     */
    private lateinit var mMap : GoogleMap
    /**
     * Assigned in setupViews from the sheet layout inside layoutMapBottom.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<android.widget.LinearLayout>
    /**
     * Built on first need by initMapGestureAnalyticsHelper, so every gesture event reports to the
     * same instance.
     */
    private var mapGestureHelper : MapGestureAnalyticsHelper? = null
    /**
     * Lazy, so requireContext is only called on first use, after the fragment is attached.
     */
    private val recommendedAdapter: LocationRecommendedAdapter by lazy {
        LocationRecommendedAdapter(requireContext(), object : LocationRecommendedAdapter.Callback {
            override fun initData(pos: Int, entity: ListAddressByLoonglatItem) {
                applySelectedAddress(entity)
            }
            override fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem) {
                // Only an explicit click clears userMovedMap, so Next then returns this item
                // directly instead of looking the centre up again.
                userMovedMap = false
                applySelectedAddress(entity)
            }
        })
    }

    // VARIABLE
    private var selectedAddress: ListAddressItem = ListAddressItem()
    /**
     * A value of 0.0 for both coordinates makes onMapReady fall back to the device's current
     * location.
     */
    private var latitudeInput: Double? = 0.0
    private var longitudeInput: Double? = 0.0
    /**
     * Coordinate the user is currently considering; camera idle, the centre button, the
     * my-location button and list choices all overwrite it.
     */
    private var selectedLatLng = LatLng(0.0, 0.0)
    /**
     * Used by moveMapTo; the map starts at zoom 10 from mapOptions and jumps to this level on the
     * first move.
     */
    private var zoomLevel = 16f
    /**
     * True means the camera has moved since selectedAddress was last set, so Next must resolve the
     * centre to an address first. Starts true.
     */
    private var userMovedMap = true
    /**
     * Lets only the first camera idle keep the recommendation list visible.
     */
    private var firstTimeLoad = true
    private var tapPlaceId = ""
    /**
     * Identifies this screen to the gesture analytics helper and in the Firebase event bundle.
     */
    private val pageName = "food_recom_pick_location_map"

    /**
     * init google map analytics helper
     */
    private fun initMapGestureAnalyticsHelper(context: Context) {
        // Each gesture handler calls this first, so the helper exists whichever event arrives
        // first and is created at most once.
        if (mapGestureHelper == null) {
            mapGestureHelper = MapGestureAnalyticsHelper(
                context,
                pageName,
                apiHelper
            )
        }
    }

    // consumes every touch on the bottom sheet
    private fun onGestureTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Recomputed on every read as half the display height in pixels, e.g. 2400 px gives 2400 * 50
     * / 100 = 1200. If baseActivity is null the metrics stay zero and the result is 0.
     */
    private val screenHeight : Int
        get() {
            val displayMetrics = DisplayMetrics()
            baseActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val percentageHeight = 50 // 50% dari total height
            return (displayMetrics.heightPixels * percentageHeight) / 100
        }

    private fun onBack(){
        // Shared by the back button, the system back press and any failed API callback.
        findNavController().navigateUp()
    }

    /** get recommendation location */
    private fun loadRecommended(activity: Activity, location: LatLng){
        // get id user
        val idUser = if (apiHelper.isLoginUser() == "1") {
            // Only when isLoginUser returns the string "1" is the stored id sent; guests send 0.
            // toInt throws NumberFormatException if id_user is not numeric.
            apiHelper.dataUser.id_user.toInt()
        } else {
            0
        }

        // post form
        val form =  AutoCompleteForm(
            apiHelper.getBaseForm(activity),
            idUser,
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString()
        )

        // post get
        mainVM.postAddressByLonglats(
            apiHelper.tokenGlobal,
            form
        ).observe(viewLifecycleOwner){
            // Any failure reported through failed_callback leaves the screen, so the user is never
            // left on the map after a failed lookup; results arrive in the lambda below.
            handleApiCallback(activity, it, false, object : RemoteCallback<String> {
                override fun do_callback(id: Int, t: String) {
                }

                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }
            }, { data, responseCode ->
                if(responseCode == RC().SUCCESS) {
                    // A null body with a success code changes no view state.
                    data?.let { response ->

                        // splitting data from the result
                        val listRecommended = response.data.longlats
                        // An empty list still shows the list area but disables Next, so an empty
                        // result cannot be confirmed.
                        if(listRecommended.isNotEmpty()) {
                            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            binding.layoutMapBottom.rvRecommendedLocation.layoutManager = layoutManager

                            // show rv & hide loading
                            recommendedAdapter.addList(listRecommended)
                            // The adapter is attached after addList, and both adapter callbacks
                            // route through applySelectedAddress.
                            binding.layoutMapBottom.rvRecommendedLocation.adapter = recommendedAdapter
                            // Next is enabled only when at least one recommendation came back.
                            setLoadingState(activity, rvHiding = false, btnNextDisable = false)
                        }else {
                            // empty set data
                            setLoadingState(activity, rvHiding = false, btnNextDisable = true)
                        }
                    }
                }else {
                    // A non-success code shows a message and disables Next but keeps the user on
                    // the map.
                    UIExtensions.showSnackBar(activity, "Rekomendasi tidak ditemukan")
                    setLoadingState(activity, rvHiding = false, btnNextDisable = true)
                }
            })
        }
    }

    /**
     * Sends the same request as loadRecommended but leaves the adapter alone and passes only the
     * first result to onResult. On an empty list onResult is never called, so the caller's
     * follow-up step does not run and Next stays disabled.
     */
    private fun loadRecommendedWithCallback(
        activity: Activity,
        location: LatLng,
        onResult: (ListAddressByLoonglatItem) -> Unit
    ) {
        // get id user
        val idUser = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.id_user.toInt()
        } else {
            0
        }

        // post form
        val form =  AutoCompleteForm(
            apiHelper.getBaseForm(activity),
            idUser,
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString()
        )

        // post get
        mainVM.postAddressByLonglats(
            apiHelper.tokenGlobal,
            form
        ).observe(viewLifecycleOwner){
            handleApiCallback(activity, it, false, object : RemoteCallback<String> {
                override fun do_callback(id: Int, t: String) {
                }

                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }
            }, { data, responseCode ->
                if(responseCode == RC().SUCCESS) {
                    data?.let { response ->

                        // splitting data from the result
                        val listRecommended = response.data.longlats
                        if(listRecommended.isNotEmpty()) {
                            // show rv & hide loading
                            setLoadingState(activity, rvHiding = false, btnNextDisable = false)

                            onResult(listRecommended[0])
                        }else {
                            // empty set data
                            setLoadingState(activity, rvHiding = false, btnNextDisable = true)
                        }
                    }
                }else {
                    UIExtensions.showSnackBar(activity, "Rekomendasi tidak ditemukan")
                    setLoadingState(activity, rvHiding = false, btnNextDisable = true)
                }
            })
        }
    }

    /**
     * Converts selectedAddress into a PredictionsItem and returns it as JSON under the key
     * "setLocationMap" in the previous back stack entry's savedStateHandle, which must be written
     * before popping so the previous destination can read it on return. Latitude and longitude are
     * joined with a comma, e.g. "1.5" and "2.5" become "1.5,2.5". With no previous entry the write
     * is skipped but the pop still happens.
     */
    private fun returnSelectedLocation(activity: Activity){
        val select = selectedAddress

        // create data predictions
        val predictions = PredictionsItem(
            select.address,
            select.address,
            "",
            "${select.latitude},${select.longitude}",
            0.0,
            select.place_id,
            select.nama_kota,
            select.id_kota
        )

        // set result to previous fragment
        findNavController().previousBackStackEntry?.savedStateHandle?.set("setLocationMap", predictions.toJson())

        // pop back stack
        findNavController().popBackStack()
    }

    /**
     * Enters the loading state: list gone, shimmer shown, centre button invisible but still taking
     * space, and Next detached so it cannot be pressed during a fetch. setLoadingState undoes each
     * of these.
     */
    private fun showShimmer(){
        UIExtensions.gone(binding.layoutMapBottom.rvRecommendedLocation)
        UIExtensions.showing(binding.layoutMapBottom.layoutShimmer.shimmerSearch)
        UIExtensions.invisible(binding.btnClickMap)

        // disable button
        UIExtensions.disable(binding.mbBtnNext)
        binding.mbBtnNext.setOnClickListener(null)
    }

    /**
     * Ends the loading state. rvHiding chooses list visibility and btnNextDisable chooses whether
     * Next gets a listener; the listener is rebuilt on every call. Ends with dismissLoading, which
     * pairs with the showLoading started from Next.
     */
    private fun setLoadingState(activity: Activity, rvHiding: Boolean, btnNextDisable: Boolean) {
        // show recyclerview
        if (rvHiding) {
            UIExtensions.gone(binding.layoutMapBottom.rvRecommendedLocation)
        } else {
            UIExtensions.visible(binding.layoutMapBottom.rvRecommendedLocation)
        }
        // sembunyikan shimmer
        UIExtensions.stoped(binding.layoutMapBottom.layoutShimmer.shimmerSearch)
        UIExtensions.visible(binding.btnClickMap)

        // setup button next
        if (btnNextDisable) {
            UIExtensions.disable(binding.mbBtnNext)
            binding.mbBtnNext.setOnClickListener(null)
        } else {
            UIExtensions.enable(binding.mbBtnNext)
            binding.mbBtnNext.setOnSafeClickListener {
                // The camera changed since the last chosen address, so the centre is resolved
                // first, and the screen closes only if that lookup returns at least one address.
                if (userMovedMap) {
                    showLoading()
                    loadRecommendedWithCallback(
                        activity,
                        LatLng(selectedLatLng.latitude, selectedLatLng.longitude)
                    ) { selectedAddrLocation ->
                        applySelectedAddress(selectedAddrLocation)
                        // applySelectedAddress must run first because returnSelectedLocation reads
                        // selectedAddress.
                        returnSelectedLocation(activity)
                    }
                } else {
                    // Nothing has moved since a list item or the centre button set the address, so
                    // it is returned as is.
                    returnSelectedLocation(activity)
                }
            }
        }
        dismissLoading()
    }

    /**
     * Used by the centre button: shows the shimmer, clears map drawings, then reloads the list for
     * the given point.
     */
    private fun refreshRecommendations(activity: Activity, location: LatLng) {
        showShimmer()
        mMap.clear() // Hapus mark sebelum move
        loadRecommended(activity, location)
    }

    private fun moveMapTo(activity: Activity, location: LatLng) {
        mMap.clear() // Hapus mark sebelum move
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, zoomLevel)
        // moveCamera jumps instantly, with no animation.
        mMap.moveCamera(cameraUpdate)
    }

    /**
     * Reports tapPlaceId and the coordinate to the analytics helper, creating the helper first if
     * needed.
     */
    private fun notifyTap(activity: Activity, coord: LatLng) {
        // Analytics helper
        initMapGestureAnalyticsHelper(activity)
        mapGestureHelper?.onTap(
            tapPlaceId,
            coord
        )
    }

    /**
     * Updates selectedLatLng at once, then rebuilds selectedAddress with place, address,
     * coordinates and city from the item while keeping id_address, title_address and note_address
     * from the previous value. The rebuild only happens when baseActivity is non-null, so the
     * coordinate can change without the address.
     */
    private fun applySelectedAddress(recommendedData: ListAddressByLoonglatItem) {
        selectedLatLng = LatLng(recommendedData.location.lat.toDouble(), recommendedData.location.lng.toDouble())
        baseActivity?.let {
            selectedAddress = ListAddressItem(
                id_address = selectedAddress.id_address,
                place_id = recommendedData.place_id,
                title_address = selectedAddress.title_address,
                address = recommendedData.address,
                latitude = recommendedData.location.lat,
                longitude = recommendedData.location.lng,
                note_address = selectedAddress.note_address,
                nama_kota = recommendedData.nama_kota,
                id_kota = recommendedData.id_kota
            )
        }
    }

    /**
     * Disables rotation and the map's own my-location button, since fabMylocation does that job,
     * and moves to selectedLatLng before the listeners are registered.
     */
    private fun setupMap(activity: Activity, googleMap: GoogleMap){
        googleMap.uiSettings.apply {
            isRotateGesturesEnabled = false
            isMyLocationButtonEnabled = false
        }

        moveMapTo(activity, selectedLatLng)

        // The my-location layer is enabled only with a location permission. The centre button and
        // camera listeners are registered either way.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Either fine or coarse permission is enough; enabling the layer without one would
            // throw a SecurityException.
            googleMap.isMyLocationEnabled = true
        }
        // Takes the camera target as the new point, marks the map as not moved so Next returns the
        // list choice, reloads recommendations and logs the tap.
        binding.btnClickMap.setOnSafeClickListener {
            userMovedMap = false

            val centerLatLng = googleMap.cameraPosition.target

            selectedLatLng = LatLng(centerLatLng.latitude, centerLatLng.longitude)
            refreshRecommendations(activity, centerLatLng)
            notifyTap(activity, selectedLatLng)
        }

        // One handler and one runnable are shared by all move events, so removeCallbacks can
        // cancel the pending idle run.
        val handler = Handler(Looper.getMainLooper())
        val idleRunnable = Runnable {
            handleCameraIdle(googleMap, activity)
        }

        mMap.setOnCameraMoveCanceledListener {
            // A cancelled camera move sends the current zoom to the analytics helper.
            handleCameraMoveCanceled(activity)
        }

        // reason is the Maps camera-move reason code, passed to the helper unchanged.
        mMap.setOnCameraMoveStartedListener { reason ->
            handleCameraMoveStarted(activity, reason)
        }

        mMap.setOnCameraMoveListener {
            // Called on every frame of movement, so each frame pushes the idle run further back.
            handleCameraMove(handler, idleRunnable)
        }
    }

    // Helper methods for map gesture handling
    private fun handleCameraIdle(googleMap: GoogleMap, activity: Activity) {
        // Runs once the camera has been still for 800 ms. It stores the centre and enables Next;
        // because userMovedMap is then true, Next looks the centre up before returning.
        logError(this, "GESTURE2")
        val centerLatLng = googleMap.cameraPosition.target
        selectedLatLng = LatLng(centerLatLng.latitude, centerLatLng.longitude)
        // The first idle follows the initial moveMapTo, while the first list is loading, so the
        // list stays visible.
        if (firstTimeLoad) {
            firstTimeLoad = false
            setLoadingState(activity, rvHiding = false, btnNextDisable = false)
        } else {
            // After a later pan the list is hidden because its entries describe the previous
            // point.
            setLoadingState(activity, rvHiding = true, btnNextDisable = false)
        }
        notifyTap(activity, selectedLatLng)
    }

    private fun handleCameraMoveStarted(activity: Activity, reason: Int) {
        initMapGestureAnalyticsHelper(activity)
        mapGestureHelper?.onStartMove(reason)
    }

    private fun handleCameraMove(handler: Handler, idleRunnable: Runnable) {
        // Debounce: moves at 0, 100 and 300 ms leave one pending run, which fires at 300 + 800 =
        // 1100 ms.
        userMovedMap = true
        handler.removeCallbacks(idleRunnable)
        handler.postDelayed(idleRunnable, 800)
    }

    private fun handleCameraMoveCanceled(activity: Activity) {
        initMapGestureAnalyticsHelper(activity)
        mapGestureHelper?.processAnalytics(
            currentZoom = mMap.cameraPosition.zoom,
        )
    }

    /**
     * Called from onViewCreated. It wires the buttons, configures the bottom sheet, and adds a map
     * fragment whose onMapReady arrives later through getMapAsync.
     */
    fun setupViews(activity: Activity) {
        // The status bar is changed only while the fragment's activity window exists.
        this.activity?.window?.let {
            UIExtensions.setTransparantStatusBar(it)
            StatusBar.changeToLightStatusBar(requireActivity())
        }

        // The touch listener consumes every touch on the sheet.
        binding.layoutMapBottom.lineAddressPickMap.setOnTouchListener { v, event -> onGestureTouch(v, event) }

        binding.fabMylocation.setOnSafeClickListener {
            // Only after the permission request and a location fix does the camera move; the event
            // is logged with the device info map plus status and page keys.
            PermissionHelper(activity).requestLocationPermissions { _ ->
                RouteMap.getNowLocation(activity) { location ->
                    val firebaseBundle = Device.getDeviceInfoMap(activity)
                    firebaseBundle["status"] = "food_move_map_camera_to_my_location"
                    firebaseBundle["page"] = pageName
                    FirebaseHelper.sendLogEventMap(activity, apiHelper, "user_single_tap", firebaseBundle)
                    selectedLatLng = LatLng(location.latitude, location.longitude)
                    moveMapTo(activity, selectedLatLng)
                }
            }
        }

        binding.fabBack.setOnSafeClickListener {
            onBack()
        }

        binding.mbInfo.setOnSafeClickListener {
            showInfoPickMap(activity)
        }

        // init bottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutMapBottom.lineAddressPickMap)
        // The sheet is reset to collapsed and given screenHeight, half the display height.
        resetBehaviorBottomSheet(
            binding.layoutMapBottom.lineAddressPickMap,
            bottomSheetBehavior,
            false,
            BottomSheetBehavior.STATE_COLLAPSED,
            screenHeight
        )

        // maps
        val mapOptions = GoogleMapOptions().camera(
            CameraPosition.builder()
                .target(LatLng(-6.2293867, 106.6894289)) // Default target pada awal
                .zoom(10f) // Zoom level yang familiar
                .build()
        )
        // The map starts from mapOptions until onMapReady moves it to selectedLatLng at zoomLevel.
        val mapFragment = SupportMapFragment.newInstance(mapOptions)
        mapFragment.getMapAsync(this)
        // The map is hosted in pick_maps_location through the child fragment manager; commit is
        // asynchronous, so nothing here can use mMap yet.
        childFragmentManager.beginTransaction().add(R.id.pick_maps_location, mapFragment).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set here because setupViews and every handler read it.
        binding = FragmentFoodRecomLocPickMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores the map, then starts either from the input coordinates or from the device location.
     * In both paths setupMap runs before loadRecommended, so the camera and listeners exist when
     * results arrive. In the fallback path both calls happen only inside the location callback.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        baseActivity?.let { activity ->
            if (latitudeInput != 0.0 && longitudeInput != 0.0) {
                // The elvis defaults only satisfy nullability, because both values were already
                // checked as not 0.0 (a null also passes that check and becomes 0.0 here).
                selectedLatLng = LatLng(latitudeInput ?: 0.0, longitudeInput ?: 0.0)
                setupMap(activity, googleMap)
                loadRecommended(activity, selectedLatLng)
            } else {
                PermissionHelper(activity).requestLocationPermissions { _ ->
                    RouteMap.getNowLocation(activity) { location ->
                        selectedLatLng = LatLng(location.latitude, location.longitude)
                        setupMap(activity, googleMap)
                        loadRecommended(activity, selectedLatLng)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            setupViews(activity)
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true){
                    override fun handleOnBackPressed() {
                        if(isEnabled){
                            // Disabling itself first means a second back press while navigation is
                            // in progress goes to the next handler instead of calling onBack
                            // again.
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )
        }
    }
}
