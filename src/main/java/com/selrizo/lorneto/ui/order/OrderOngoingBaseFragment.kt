/*
 * Provides the shared behaviour of order-tracking screens that show a live map of an ongoing
 * order. Subclasses supply the layout, argument values and per-state views, and this class reads
 * arguments, loads order info, receives order updates and draws the driver and route. When the
 * view is created, a network observer calls initRideHailingScreen, which reads arguments on first
 * creation, loads the order and requests a map. onMapReady then runs setupMap, which may ask for a
 * resend of the latest update and registers the broadcast receiver. handleRabbitMessage copies an
 * update's fields into this class's mutable state and, for the shown order, calls
 * runMapUpdateOnUi, which picks a view by type and redraws markers and route; isFirstPosition and
 * startPosition carry the driver's marker state from one update to the next.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.databinding.WidgetWaitingPaymentBinding
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.data.local.entity.ListFaqEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.helper.CarMoveAnimHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.MapGestureAnalyticsHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.ui.adapter.FaqOrderAdapter
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toLong
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transport
import com.codertainment.materialintro.view.MaterialIntroView
import com.codertainment.materialintro.animation.MaterialIntroListener
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import com.codertainment.materialintro.utils.materialIntro
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.ComponentShowcaseRefreshMapBinding
import android.graphics.Color
import android.view.Gravity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil

/**
 * Abstract because each screen supplies its own layout, arguments and per-state views; the map
 * arrives through onMapReady once the getMapAsync call in initRideHailingScreen completes.
 */
abstract class OrderOngoingBaseFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * True until updateDriverMarker has placed the marker and camera. It is reset to true on each
     * new view and on network loss, so the next route update re-centers instead of animating.
     */
    var isFirstPosition: Boolean = true
    /**
     * Read back from the saved-state bundle; "1" means the screen is being recreated, and
     * initRideHailingScreen answers that by going to the splash screen.
     */
    var stateAfterOrder: String = "0"
    var dataUri: String = ""
    var tipeNotif: String = ""
    var isDeepLink: Boolean = false
    /**
     * Kept as text and converted with toInt wherever a request or resend needs a number; it stays
     * "0" until readArguments fills it.
     */
    var orderId: String = "0"
    var layananId: Int = 0
    var customeDriverInfo: CustomeDriverInfo = CustomeDriverInfo()
    var polyLineList: List<LatLng> = ArrayList()
    var backgroundPolyline: Polyline? = null
    var foregroundPolyline: Polyline? = null
    /**
     * Last driver position parsed from an update's driver_location. It is used as the marker
     * target, the recenter target and the bounds fallback when the route is empty.
     */
    var startLatitude: Double = 0.0
    var startLongitude: Double = 0.0
    /**
     * Where the car marker currently is; the animator overwrites it every frame, so the next move
     * starts from the marker's actual spot.
     */
    var startPosition: LatLng = LatLng(0.0, 0.0)
    /**
     * Latest driver position to move to. Before the first move it is still (0,0), and that is the
     * point the first marker bearing is computed against.
     */
    var endPosition: LatLng = LatLng(0.0, 0.0)
    var carMarker: Marker? = null
    var matIntroView: MaterialIntroView? = null
    /**
     * Per-instance guard so the refresh-map showcase is attempted at most once per fragment
     * instance, on top of the stored preference check.
     */
    var isShowcaseOnlyOnce = true
    /**
     * True until setupMap has run once; it decides whether readArguments runs and whether setupMap
     * takes its initial resend or hold-on path. A true "onRefresh" flag sets it back to true.
     */
    var isNewCreated: Boolean = true
    var unread: Int = 0
    var orderIdNow: String = ""
    var orderStatus: String = ""
    var statusBayar: Int = -1
    /**
     * Update type from the last payload: 0 shows the searching view, 1 and 2 run the
     * search-or-cancel check, and 3 and 4 show the driving view with a route; any other value only
     * runs actionOnMapAlways.
     */
    var type: Int = 0
    var statusDriver: Int = 0
    var stateOrder: String = ""
    var idDriver: Int = -1
    var namaDriver: String = ""
    var nopol: String = ""
    var kategoriKendaraan: String = ""
    var jenisKendaraan: String = ""
    var warnaKendaraan: String = ""
    var noHp: String = ""
    var fotoProfil: String = ""
    var polyline: String = ""
    var driverLocation: String = ""
    var cancelDetail: String = ""
    var etaMin: String = ""
    var etaMax: String = ""
    var latDriver: Double = 0.0
    var lonDriver: Double = 0.0
    var ratingDriver: Float = 0.0F
    var validCancelOrder: Int = 0
    var mapGestureAnalyticsHelper: MapGestureAnalyticsHelper? = null
    /**
     * The view for which a map fragment has already been requested. initRideHailingScreen compares
     * it by identity, and onDestroyView clears it so the next view gets its own map.
     */
    private var mapRequestedView: View? = null

    /**
     * Assigned only in setupMap, so every map call (recenter, markers, route drawing) must come
     * after onMapReady or Kotlin throws its uninitialized-property error.
     */
    lateinit var mMap: GoogleMap
    lateinit var optionsForeground: PolylineOptions
    lateinit var polygonOptions: PolylineOptions

    /**
     * Its click callback does nothing; only checkFAQ fills it, through updateList.
     */
    val faqOrderAdapter: FaqOrderAdapter by lazy {
        FaqOrderAdapter(requireContext(), object : FaqOrderAdapter.Callback {
            override fun onClickListener(view: View, menu: ListFaqEntity) {}
        })
    }

    /**
     * Built on first use, so the same receiver object is registered and unregistered across
     * resumes of this instance.
     */
    private val rabbitReceiver by lazy {
        RabbitDataReceiver(RabbitOrderListener(this))
    }

    companion object {
        /**
         * Fallback length in ms for the driver move animation when an update carries no positive
         * duration.
         */
        const val DURATION = 3000L
        /**
         * Shared by all instances through the companion: onViewUIInit sets it true, onDestroy sets
         * it false, and isViewFragment reads it.
         */
        var mIsVisibleToUser: Boolean = false

        fun isViewFragment(): Boolean {
            return mIsVisibleToUser
        }
    }

    /**
     * Registers the receiver for the "notif" action on the hosting activity and does nothing
     * without an activity; any exception is only printed. It is called from onResume and again at
     * the end of setupMap.
     */
    private fun register() {
        try {
            baseActivity?.let {
                val filter = IntentFilter().apply {
                    addAction("notif")
                }

                rabbitReceiver.compatRegisterReceiver(it, rabbitReceiver, filter, true)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Android throws when unregistering a receiver that is not registered; that and any other
     * exception is swallowed here, and loading is dismissed only when unregistering succeeds.
     */
    private fun unregisterReceiver() {
        try {
            baseActivity?.unregisterReceiver(rabbitReceiver)
            dismissLoading()
        } catch (e:Exception) {
            "stopUpdate: $e"
        }
    }

    abstract fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun getInfoOrderData(act: BaseActivity, obj: InfoOrderMultirestoResponse)
    abstract fun holdOnPrepare(act: BaseActivity, holdOnPrepare: Boolean, isNoNotif: Boolean = false)
    abstract fun visibleOrderExpired(act: BaseActivity, status:String, isWaiting:Boolean = false)
    abstract fun visibleDriverSearching(act: BaseActivity)
    abstract fun visibleDriverOngoing(act: BaseActivity, latlonDriver:LatLng, state:String, isFirstPosition:Boolean)
    abstract fun handlingViewBottomSheet()
    abstract fun showShimInit()
    abstract fun hideShimInit()
    abstract fun onResumeData()
    abstract fun actionOnMapAlways(act: BaseActivity)
    abstract fun reOrderAgain()
    abstract fun actionOnMapReady()
    abstract fun checkSearchOrCancelDriver(act: BaseActivity)
    abstract fun getDataOrderIdArgs(): String
    abstract fun getDataDriverArgs(): String
    abstract val dataIDJenisLayanan: Int
    abstract val analyticsPageName: String
    abstract fun getRefreshMapIdButton(): MaterialButton

    /**
     * Sends a "user_showcase_ok" event made of device info plus this screen's page name and
     * "<showcaseName>_read" as the status.
     */
    fun sendShowcaseOkLog(act: BaseActivity, showcaseName:String) {
        val map = Device.getDeviceInfoMap(act).apply {
            put("page", analyticsPageName)
            put("status", "${showcaseName}_read")
        }

        FirebaseHelper.sendLogEventMap(act, apiHelper, "user_showcase_ok", map)
    }

    /**
     * Shows loading and moves the camera to the given point unless either coordinate is exactly
     * 0.0. Then, 300 ms later in every case, it publishes a notif.resend message for orderId and
     * dismisses loading. Example: (0.0, 106.5) skips the analytics and camera move but still sends
     * the resend.
     */
    fun recenterOnDriver(latlonDriver: LatLng) {
        baseActivity?.let {act ->
            showLoading()
            if (latlonDriver.latitude != 0.0 && latlonDriver.longitude != 0.0) {
                val map = Device.getDeviceInfoMap(act).apply {
                    put("status", "move_map_camera_to_my_location")
                    put("page", analyticsPageName)
                }
                FirebaseHelper.sendLogEventMap(act, apiHelper, "user_single_tap", map)

                RouteMap.routeZoomMap(act, mMap, apiHelper.dataLocationRoute, latlonDriver)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                RabbitService().sendMessage(
                    act,
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(orderId.toInt(), apiHelper.dataUser.phone)
                )
                dismissLoading()
            }, 300)
        }
    }

    /**
     * The refresh button recenters on the last driver position from the latest update, held in
     * startLatitude and startLongitude.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.mb_back) {
            onBack()
        } else if (view != null && view.id == R.id.mb_refresh) {
            recenterOnDriver(LatLng(startLatitude, startLongitude))
        } else {
            super.onClick(view)
        }
    }

    /**
     * The whole view comes from the subclass; this class adds none of its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getChildLayout(inflater, container)
    }

    /**
     * Registers the receiver and then lets the subclass reload its data, both before the base
     * onResume runs.
     */
    override fun onResume() {
        register()
        onResumeData()
        super.onResume()
    }

    /**
     * Clearing mapRequestedView lets initRideHailingScreen request a fresh map fragment for the
     * next view.
     */
    override fun onDestroyView() {
        unregisterReceiver()
        mapRequestedView = null
        super.onDestroyView()
    }

    /**
     * orderId comes from the subclass value when non-empty, else the "order_id" argument, and the
     * data_uri's order_id can then replace it. layananId comes from the subclass value when
     * nonzero, else "service_id", and can likewise be replaced from the URI. Nothing happens
     * without arguments; otherwise it ends by loading order info.
     */
    fun readArguments(act: BaseActivity) {
        arguments?.let { data ->
            tipeNotif = data.getString(
                "notif_type",
                ""
            ).toString()
            orderId = getDataOrderIdArgs().takeIf { it.isNotNull() && it.isNotEmpty() }?.toString("0") ?: data.getString("order_id", "0").toString()
            layananId = dataIDJenisLayanan.takeIf { it.isNotNull() && it != 0 } ?: data.getInt("service_id", 0)
            dataUri = data.getString("data_uri", "").toString()

            isDeepLink = data.getBoolean("detail_from", false)

            // Uses the subclass's JSON when non-empty, falling back to an empty CustomeDriverInfo
            // if Gson throws. Otherwise it uses the serializable "driver_info_obj" argument or a
            // new empty instance.
            customeDriverInfo = if (getDataDriverArgs().isNotNull() && getDataDriverArgs().isNotEmpty()) {
                (try {
                    Gson().fromJson(getDataDriverArgs(), CustomeDriverInfo::class.java)
                } catch (e:Exception) {
                    CustomeDriverInfo()
                })!!
            } else {
                (data.getSerializable("driver_info_obj") ?: CustomeDriverInfo()) as CustomeDriverInfo
            }

            // A missing query parameter becomes the text "null" in these templates. The checks
            // below let only a nonzero service id, or a non-empty order id other than "null",
            // replace the values read above.
            Uri.parse(dataUri).let { uri ->
                val idJenisLayanan = "${uri.getQueryParameter("id_jenis_layanan")}".toInt(0)
                val uriOrderId = "${uri.getQueryParameter("order_id")}".toString("0")

                if (idJenisLayanan.isNotNull() && idJenisLayanan != 0) layananId = idJenisLayanan
                if (uriOrderId.isNotEmpty() && uriOrderId != "null") orderId = uriOrderId
            }

            this.logError("amq getDataOrderReceiver1: $layananId | $orderId | $tipeNotif | ${customeDriverInfo.nama_driver} | $isNewCreated")

            loadOrderInfo(act)
        }
    }

    /**
     * Stores the map, routes camera-move events to the gesture analytics helper (created on the
     * first move) and turns off rotation. On the first call only, it picks an initial action; it
     * then lets the subclass act and registers the receiver. isNewCreated turns false at the end,
     * so later calls skip the initial branch.
     */
    fun setupMap(b:BaseActivity, googleMap:GoogleMap) {
        mMap = googleMap

        googleMap.setOnCameraMoveCanceledListener {
            initMapGestureAnalyticsHelper(b)
            mapGestureAnalyticsHelper?.processAnalytics(googleMap.cameraPosition.zoom)
        }

        googleMap.setOnCameraMoveStartedListener {
            initMapGestureAnalyticsHelper(b)
            mapGestureAnalyticsHelper?.onStartMove(it)
        }

        googleMap.uiSettings.isRotateGesturesEnabled = false

        // Branch order matters: pending receiver data wins, then a "notif" launch, then a cash
        // payment, and only then a resend for a logged-in user.
        if (isNewCreated) {
            if (apiHelper.dataOrderReceiver.isNotEmpty()) {
                showLoading()
                RabbitService().sendMessage(
                    b,
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(orderId.toInt(), apiHelper.dataUser.phone)
                )
            } else if(tipeNotif.isNotEmpty() && tipeNotif == "notif") {
                showLoading()
                RabbitService().sendMessage(
                    b,
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(orderId.toInt(), apiHelper.dataUser.phone)
                )
            } else if (apiHelper.dataIDPayment.is_cash == "1") {
                // For cash orders the service group picks the callback. Four of the five show the
                // hold-on view and lift it after apiHelper.timerPreparedResto ms, while the third
                // leaves it shown.
                OrderPaymentHelper.checkIsIdLayanan(layananId, { _ ->
                    holdOnPrepare(b, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holdOnPrepare(b, false)
                    }, apiHelper.timerPreparedResto)
                }, { _->
                    holdOnPrepare(b, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holdOnPrepare(b, false)
                    }, apiHelper.timerPreparedResto)
                }, { _ ->
                    holdOnPrepare(b, true)
                }, { _->
                    holdOnPrepare(b, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holdOnPrepare(b, false)
                    }, apiHelper.timerPreparedResto)
                }, { _ ->
                    holdOnPrepare(b, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        holdOnPrepare(b, false)
                    }, apiHelper.timerPreparedResto)
                })
            } else {
                // Loading is dismissed right after the resend only for a logged-in user.
                showLoading()
                if (apiHelper.isLoginUser() == "1") {
                    this@OrderOngoingBaseFragment.logError("MASUK !1")
                    RabbitService().sendMessage(
                        b,
                        "notif.resend",
                        RabbitService.getJsonMessageDefault(orderId.toInt(), apiHelper.dataUser.phone)
                    )
                    dismissLoading()
                }
            }
        }

        // Runs before register, and both run even when none of the branches above applied.
        actionOnMapReady()

        register()

        isNewCreated = false
    }

    /**
     * Runs on every connected-network report. A screen recreated from saved state is sent to the
     * splash screen before anything else; otherwise it sets up flag observers on the back-stack
     * entry, reads arguments on first creation and requests the map.
     */
    fun initRideHailingScreen(b: BaseActivity, savedInstanceState: Bundle?) {
        stateAfterOrder = savedInstanceState?.getString("state_after_order", "0") ?: "0"

        if (stateAfterOrder == "1") {
            kickToSplash(b)
            return
        }

        try {
            // A true "onRefresh" flag on this entry forces a full reload as if newly created. The
            // flag is then reset to false, so the same value is not handled again.
            findNavController().currentBackStackEntry?.let {
                it.savedStateHandle.getLiveData<Boolean>("onRefresh").observe(viewLifecycleOwner) { refresh ->
                    if (refresh) {
                        isNewCreated = true
                        loadOrderInfo(b)
                        findNavController().currentBackStackEntry?.let {
                            it.savedStateHandle["onRefresh"] = false
                        }
                    }
                }
            }
        } catch (e:Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // A true "reorder" flag triggers the subclass's reorder and is then reset. If setting this
        // observer up throws, the screen tries to pop itself, and if that also throws it reloads
        // the order as newly created.
        try {
            findNavController().currentBackStackEntry?.let {
                it.savedStateHandle.getLiveData<Boolean>("reorder").observe(viewLifecycleOwner) { refresh ->
                    if (refresh) {
                        reOrderAgain()
                        findNavController().currentBackStackEntry?.let { backStackEntry ->
                            backStackEntry.savedStateHandle["reorder"] = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)

            try {
                findNavController().popBackStack()
            } catch (e: Exception) {
                isNewCreated = true
                loadOrderInfo(b)
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Arguments are read only before the first map setup; after that the fields already hold
        // their values.
        if(isNewCreated) {
            readArguments(b)
        }

        // The fixed target and zoom are only the camera the map opens with; updateDriverMarker
        // later moves it to the route bounds.
        val googleMapOptions = GoogleMapOptions()
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(-6.2293867, 106.6894289))
            .zoom(10f)
            .build()

        googleMapOptions.camera(cameraPosition)
        // The map is requested once per view, so a reconnect keeps the map already shown.
        if (mapRequestedView === view) return
        mapRequestedView = view
        val mapFragment = SupportMapFragment.newInstance(googleMapOptions)
        mapFragment.getMapAsync(this)
        // getMapAsync is called first, and the map fragment is added to ongoing_maps_location only
        // while this fragment is attached.
        if (isAdded) {
            childFragmentManager.beginTransaction().add(R.id.ongoing_maps_location, mapFragment)
                .commit()
        }
    }

    /**
     * Adds the back handling, then fetches order info with the shimmer on, and hides it when the
     * response handler calls back.
     */
    fun loadOrderInfo(act: BaseActivity) {
        onViewUIInit(act)
        getInfoOrder(act, orderId.toInt(), true) {
            toggleShimmer(false)
        }
    }

    /**
     * showShowcaseRefreshMap also checks a stored preference, so this flag only stops repeats
     * within the same instance.
     */
    fun showShowcaseRefreshMapOnce() {
        if (isShowcaseOnlyOnce) {
            showShowcaseRefreshMap()
            isShowcaseOnlyOnce = false
        }
    }

    /**
     * Refreshes the FAQ list for every state, but only the on-going, on-progress, on-delivery and
     * searching-driver states can bring up the refresh-map showcase.
     */
    fun handleOrderState(state: String, isJastip: Int) {
        checkFAQ(layananId, state, isJastip)
        if (arrayOf(
                STATE_ORDER().ON_GOING,
                STATE_ORDER().ON_PROGRESS,
                STATE_ORDER().ON_DELIVERY,
                STATE_ORDER().ON_SEARCH_DRIVER
            ).contains(state)
        ) {
            showShowcaseRefreshMapOnce()
        }
    }

    /**
     * Takes the first FAQ group whose id_layanan matches and keeps entries whose is_jastip equals
     * isJastip. Each kept entry is added once per matching value in its state_order. Example: an
     * entry with state_order [A, B, A] and stateOrder A is added twice; with no matching group, an
     * empty list is still passed to updateList.
     */
    fun checkFAQ(idLayanan: Int, stateOrder: String, isJastip: Int) {
        val faqList = apiHelper.dataFaqOrder.firstOrNull { it.id_layanan == idLayanan }
            ?.list_faq
            ?.filter { it.is_jastip == isJastip }

        val result: MutableList<ListFaqEntity> = ArrayList()
        faqList?.forEach { faq ->
            faq.state_order.forEach { state ->
                if (state == stateOrder) {
                    result.add(faq)
                }
            }
        }
        result.toMutableSet()
        this.logError("list faq ${result.toJson()}")
        faqOrderAdapter.updateList(result)
    }

    /**
     * Example: 0.0 or any negative rating gives "NEW"; a positive value is formatted by
     * Locales.normalisasiNumberFormat.
     */
    fun getRatingValue(value: Float): String {
        return if (value > 0.0F) Locales.normalisasiNumberFormat(value.toFloat(0.0F)) else "NEW"
    }

    /**
     * Writing "1" under state_after_order marks every saved state, so any recreation from it goes
     * to the splash screen in initRideHailingScreen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("order_id", orderId)
        outState.putInt("service_id", layananId)
        outState.putString("state_after_order", "1")
    }

    /**
     * Map setup and loading wait for the network observer. Each connected report shows a warning
     * snackbar when the link is not fast and runs initRideHailingScreen once the guest check
     * passes. A disconnect makes the next update re-place the marker and camera.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.also {b ->
            StatusBar.changeToLightStatusBar(b)

            isFirstPosition = true

            // The back callback lives with the view; a view made again after the first load
            // adds it here, as the load does for the first view.
            if (!isNewCreated) onViewUIInit(b)

            network.observe(viewLifecycleOwner) {
                if (it?.isConnected == true) {
                    if (!network.isConnectedFast(b)) {
                        UIExtensions.showSnackBarTop(b, "Koneksi tidak stabil")
                    }

                    apiHelper.checkAsGuestDialog(b, false) {
                        initRideHailingScreen(b, savedInstanceState)
                    }
                } else {
                    isFirstPosition = true
                }
            }
        }
    }

    /**
     * Marks the screen visible and adds a back callback tied to the view lifecycle. The callback
     * disables itself before calling onBack, so repeated presses run onBack only once per
     * callback.
     */
    fun onViewUIInit(act: BaseActivity) {
        mIsVisibleToUser = true

        act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :OnBackPressedCallback(
            true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
        })
    }

    /**
     * Clears the shared visibility flag and closes any open showcase before the base teardown.
     */
    override fun onDestroy() {
        mIsVisibleToUser = false

        dismissIntro()
        super.onDestroy()
    }

    /**
     * If setupMap throws, it is tried once more when the map reports it has loaded; without an
     * activity nothing is done.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        baseActivity?.let { b ->
            try {
                setupMap(b, googleMap)
            } catch (e:Exception) {
                googleMap.setOnMapLoadedCallback {
                    setupMap(b, googleMap)
                }
            }
        }
    }

    fun toggleShimmer(isShimmer: Boolean) {
        if (isShimmer) {
            showShimInit()
        } else {
            hideShimInit()
        }
    }

    /**
     * Picks the API call and response handler by service group through the five callbacks of
     * OrderPaymentHelper.checkIsIdLayanan. The first two use getInfoOrderRideHailing, the third
     * and fifth getCheckInfoOrder and the fourth getInfoOrderCourier. The first lambda of each
     * call hides the shimmer when invoked; on a response the shimmer is hidden only if it was
     * shown, and the handler is given callback.
     */
    fun getInfoOrder(act: BaseActivity, orderId: Int, isShimmer: Boolean, callback: (InfoOrderMultirestoResponse) -> Unit) {
        toggleShimmer(isShimmer)

        OrderPaymentHelper.checkIsIdLayanan(layananId, { _ ->
            apiHelper.getInfoOrderRideHailing(act, act, orderId, {
                toggleShimmer(false)
            }, { response ->
                if (isShimmer) toggleShimmer(false)
                // A null ride-hailing response throws a NullPointerException at this !!, as in the
                // next branch.
                InfoOrderFirstResponseHandler(this, act, callback)(response!!)
            })
        }, { _ ->
            apiHelper.getInfoOrderRideHailing(act, act, orderId, {
                toggleShimmer(false)
            }, { response ->
                if (isShimmer) toggleShimmer(false)
                InfoOrderSecondResponseHandler(this, act, callback)(response!!)
            })
        }, { _ ->
            apiHelper.getCheckInfoOrder(act, act, orderId, {
                toggleShimmer(false)
            }, { response ->
                if (isShimmer) toggleShimmer(false)
                InfoOrderShopTypeHandler(this, act, callback)(response)
            })
        }, { _ ->
            apiHelper.getInfoOrderCourier(act, act, false, orderId, {
                toggleShimmer(false)
            }, { response ->
                if (isShimmer) toggleShimmer(false)
                InfoOrderCourierHandler(this, act, callback)(response)
            })
        }, { _ ->
            apiHelper.getCheckInfoOrder(act, act, orderId, {
                toggleShimmer(false)
            }, { response ->
                if (isShimmer) toggleShimmer(false)
                InfoOrderFifthResponseHandler(this, act, callback)(response)
            })
        })
    }

    /**
     * Builds the showcase only when the stored SHOW_SHOWCASE_REFRESH_MAP value is empty, and keeps
     * the view in matIntroView so dismissIntro can close it.
     */
    fun showShowcaseRefreshMap() {
        baseActivity?.let {
            preferenceVM.getSecureDataValue(PrefKey.SHOW_SHOWCASE_REFRESH_MAP, "") { showcaseValue ->
                if (showcaseValue.isEmpty()) {
                    matIntroView = buildShowcase(
                        it,
                        getRefreshMapIdButton(),
                        getString(R.string.showcase_header_refresh_map_private),
                        getString(R.string.showcase_text_refresh_map_private)
                    ) {
                        sendShowcaseOkLog(it, "showcase_refresh_map_private")
                    }
                }
            }
        }
    }

    /**
     * The library's own once-only tracking is off; showing once depends on the preference, which
     * is written as "1" only when the user taps the overlay.
     */
    internal fun buildShowcase(act: BaseActivity, target: View, header: String, text: String, onOk: () -> Unit): MaterialIntroView =
        materialIntro(true) {
            setShowOnlyOnce(false)
            val myView = ComponentShowcaseRefreshMapBinding.inflate(layoutInflater)
            myView.tvIntroTitle.text = setCustomeTextHTML(header)
            myView.tvIntroDesc.text = setCustomeTextHTML(text)
            myView.tvIntroTitle.setTextColor(Color.WHITE)
            myView.tvIntroDesc.setTextColor(Color.WHITE)
            setInfoCustomView(myView.root)
            setInfoCardBackgroundColor(ContextCompat.getColor(act, R.color.b_100))
            setFadeInAnimationEnabled(true)
            setFadeOutAnimationEnabled(true)
            setFadeAnimationDurationMillis(300)
            setMaskColor(Color.parseColor("#00FFFFFF"))
            setFocusGravity(FocusGravity.CENTER)
            setGravityInfoCardview(Gravity.END)
            setHelpIconEnabled(false)
            setArrowIconEnabled(false)
            setArrowIconBottomEnabled(true)
            setArrowIconBottomResource(R.drawable.nav_down)
            setArrowIconBottomColor(ContextCompat.getColor(act, R.color.b_100))
            setMarginHorizonArrowIconBottom(act.resources.getDimensionPixelSize(R.dimen._250sdp))
            setInfoEnabled(true)
            setDotViewEnabled(false)
            setDismissOnTouch(true)
            setShapeType(ShapeType.RECTANGLE)
            setViewId(target.id.toString())
            setTargetView(target)
            setMaterialIntroListener(object : MaterialIntroListener {
                override fun onIntroDone(onUserClick: Boolean, viewId: String) {
                    if (onUserClick) {
                        dismiss()
                        onOk()
                        // Only a user tap stores the flag, so a showcase closed any other way is
                        // offered again on a later instance.
                        preferenceVM.setSecureDataValue(PrefKey.SHOW_SHOWCASE_REFRESH_MAP, "1")
                    }
                }
            })
        }

    /**
     * The intent payload, when present, replaces message. All fields are copied into this
     * fragment's state before the order id is checked, so driver fields change even for an update
     * about another order; currentDriverInfo relies on orderIdNow to tell these apart.
     */
    fun handleRabbitMessage(message: String, messageIntent:String?) {
        baseActivity?.also { b->
            val payload = messageIntent ?: message
            try {
                if (payload.isNotEmpty()) {
                    val obj = payload.toJsonObject()
                    // The fallback 0 passed here leads animateDriverMove to use DURATION.
                    val duration = obj.get("duration").toLong(0L)
                    val notifType = obj.get("notif_type").toString("")
                    orderIdNow = obj.get("order_id").toString("0")
                    unread = obj.get("unread").toInt(0)
                    orderStatus = obj.get("order_status").toString("")
                    statusBayar = obj.get("status_bayar").toInt(-1)
                    type = obj.get("type").toInt(0)
                    statusDriver = obj.get("status_driver").toInt(0)
                    stateOrder = obj.get("state_order").toString("")
                    validCancelOrder = obj.get("valid_cancel_order_user").toInt(0)
                    // driver_info and info_route are nested objects read through their JSON text
                    // into maps. A missing key becomes the text "null" before the fallback parsers
                    // run on it.
                    val driverInfo: Map<String, Any?> = obj.get("driver_info").toString().jsonToMap()
                    idDriver = driverInfo["id_driver"].toString().toInt(-1)
                    namaDriver = driverInfo["nama_driver"].toString().toString("")
                    nopol = driverInfo["nopol"].toString().toString("")
                    kategoriKendaraan = driverInfo["kategori_kendaraan"].toString().toString("")
                    jenisKendaraan = driverInfo["jenis_kendaraan"].toString().toString("")
                    warnaKendaraan = driverInfo["warna_kendaraan"].toString().toString("")
                    noHp = driverInfo["no_hp"].toString().toString("")
                    fotoProfil = driverInfo["foto_profil"].toString().toString("")
                    ratingDriver = driverInfo["rating_driver"].toString().toFloat().toFloat(0F)
                    val infoRoute: Map<String, Any?> = obj.get("info_route").toString().jsonToMap()
                    polyline = infoRoute["polyline"].toString().toString("")
                    driverLocation = infoRoute["driver_location"].toString().toString("")
                    // driver_location has the form "lat,lon": "1.5,2.5" sets 1.5 and 2.5 for both
                    // the driver and the start position. Non-empty text without a comma throws at
                    // index 1 and ends in the catch below.
                    val driverLocationSplit = driverLocation.split(",")
                    if (driverLocation.isNotEmpty()) {
                        latDriver = driverLocationSplit[0].toDouble(0.0)
                        lonDriver = driverLocationSplit[1].toDouble(0.0)
                        startLatitude = driverLocationSplit[0].toDouble(0.0)
                        startLongitude = driverLocationSplit[1].toDouble(0.0)
                    }
                    cancelDetail = obj.get("cancel_detail").toString().toString("")
                    etaMin = obj.get("eta_min").toString().toString("")
                    etaMax = obj.get("eta_max").toString().toString("")

                    "fetchDataRabbit22: $type $noHp ${apiHelper.dataUser.phone}"

                    "fetchDataRabbitLOC: $latDriver $lonDriver $statusBayar"

                    // A logged-out session leaves the screen with a toast. For a logged-in user,
                    // an update for another order is ignored, a "notif" update refetches order
                    // info before redrawing, and other types redraw at once.
                    if (apiHelper.isLoginUser() == "1") {
                        if (orderIdNow == orderId) {
                            if (notifType == "notif") {
                                getInfoOrder(b, orderId.toInt(), false) {
                                    runMapUpdateOnUi(b, duration)
                                }
                            } else {
                                runMapUpdateOnUi(b, duration)
                            }
                        } else {
                            "fetchDataRabbit33ERR: $orderIdNow $orderId"
                        }

                        // Loading is dismissed after every logged-in update, whether or not it
                        // matched the order.
                        dismissLoading()
                    } else {
                        findNavController().navigateUp()
                        dismissLoading()

                        UIExtensions.showToast(b, "Sesi Anda sudah berakhir")
                    }

                } else {
                    dismissLoading()
                }
            } catch (e: java.lang.Exception) {
                "getDataOrderReceiver: kocong ${e.message}"
                FirebaseCrashlytics.getInstance().recordException(e)
                dismissLoading()
            }
        }
    }

    /**
     * Posts the redraw to the UI thread, where actionOnMapAlways runs for every type before the
     * type switch.
     */
    fun runMapUpdateOnUi(act: BaseActivity, duration: Long) {
        act.runOnUiThread {
            actionOnMapAlways(act)

            var iconRestoOngoing = R.drawable.ic_point_resto
            var iconRestoNow = R.drawable.ic_point_delivery

            // choose the pickup point icon by service
            OrderPaymentHelper.checkIsIdLayanan(layananId, { }, { }, {
                // For the last three service groups the ongoing icon becomes the delivery icon, so
                // both marker slots get ic_point_delivery; the first two groups keep
                // ic_point_resto.
                iconRestoOngoing = iconRestoNow
            }, {
                iconRestoOngoing = iconRestoNow
            }, {
                iconRestoOngoing = iconRestoNow
            })

            when(type) {
                0 -> {
                    visibleDriverSearching(act)
                }

                1, 2 -> {
                    dismissIntro()

                    checkSearchOrCancelDriver(act)

                    RouteMap.setMarkerLoop(
                        act, mMap, R.drawable.ic_pin_destination,
                        R.drawable.ic_location_current, iconRestoNow, iconRestoOngoing, apiHelper.dataLocationRoute
                    )
                }

                3 -> {
                    visibleDriverOngoing(act, LatLng(startLatitude, startLongitude), stateOrder, isFirstPosition)

                    RouteMap.setMarkerLoop(
                        act, mMap, R.drawable.ic_pin_destination,
                        R.drawable.ic_location_current, iconRestoNow, iconRestoOngoing, apiHelper.dataLocationRoute
                    )

                    drawRoute(act, polyline, duration)
                }

                4 -> {
                    visibleDriverOngoing(act, LatLng(startLatitude, startLongitude), stateOrder, isFirstPosition)

                    RouteMap.setMarkerLoop(
                        act, mMap, R.drawable.ic_pin_destination,
                        R.drawable.ic_location_current, iconRestoNow, iconRestoOngoing, apiHelper.dataLocationRoute
                    )

                    drawRoute(act, polyline, duration)
                }
            }
        }
    }

    /**
     * Replaces both route polylines with new ones from the encoded route, then moves or animates
     * the marker. The camera bounds cover all route points or, for an empty route, only the driver
     * position. Any exception, including a map not yet assigned, is dropped.
     */
    fun drawRoute(act: Activity, route: String, duration: Long) {
        try {
            foregroundPolyline?.remove()
            backgroundPolyline?.remove()

            // PolyUtil.decode turns the standard encoded-polyline text into coordinates; an empty
            // string gives an empty list.
            polyLineList = PolyUtil.decode(route)

            val builder = LatLngBounds.Builder()

            if (polyLineList.isNotEmpty()) {
                // loop through all the LatLng coordinates of the route
                for (l: LatLng in polyLineList) {
                    builder.include(l)
                }
            } else {
                builder.include(LatLng(startLatitude, startLongitude))
            }

            polygonOptions = PolylineOptions()
            polygonOptions.color(ContextCompat.getColor(act, R.color.p_50))
            polygonOptions.width(act.resources.getDimensionPixelSize(R.dimen._4sdp).toFloat())
            polygonOptions.startCap(SquareCap())
            polygonOptions.endCap(SquareCap())
            polygonOptions.jointType(JointType.ROUND)
            polygonOptions.addAll(polyLineList)

            // Both polylines share style and points. animateDriverMove later sets the foreground's
            // points to a trimmed copy of the background's and restores them when it ends.
            backgroundPolyline = mMap.addPolyline(polygonOptions)

            optionsForeground = PolylineOptions()
            optionsForeground.color(ContextCompat.getColor(act, R.color.p_50))
            optionsForeground.width(act.resources.getDimensionPixelSize(R.dimen._4sdp).toFloat())
            optionsForeground.startCap(SquareCap())
            optionsForeground.endCap(SquareCap())
            optionsForeground.jointType(JointType.ROUND)
            optionsForeground.addAll(polyLineList)

            foregroundPolyline = mMap.addPolyline(optionsForeground)

            val bounds = builder.build()

            updateDriverMarker(act, bounds, duration)
        } catch (e: java.lang.Exception) {
            "getUpdateOrderReceiver: kocong ${e.message}"
        }
    }

    /**
     * On the first position, it replaces any old marker with one at the driver, rotated toward
     * endPosition. It fits the camera to bounds with 100 px padding, sets map padding to top 100
     * and bottom 1000, and lets the subclass adjust the bottom sheet. Later calls set endPosition
     * to the new driver spot and animate only when its latitude or longitude differs from
     * startPosition.
     */
    fun updateDriverMarker(act: Activity, bounds: LatLngBounds, duration: Long) {
        if (isFirstPosition) {
            startPosition = LatLng(startLatitude, startLongitude)

            val bearing = CarMoveAnimHelper.bearingBetweenLocations(startPosition, endPosition).toFloat()

            carMarker?.remove()
            carMarker = mMap.addMarker(
                MarkerOptions()
                    .position(startPosition)
                    .rotation(bearing)
                    .flat(true)
                    .title("Lokasi Driver")
                    .icon(Imagery.bitmapDescriptorFromVector(act, if (layananId == Transport.CAR.value) R.drawable.ic_car_driving else R.drawable.ic_driver_riding ))
            )

            carMarker?.setAnchor(0.5f, 0.5f)

            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            val finalPaddingTop = 100
            mMap.setPadding(0, finalPaddingTop, 0, 1000)

            mMap.moveCamera(cu)

            handlingViewBottomSheet()

            isFirstPosition = false
        } else {
            endPosition = LatLng(startLatitude, startLongitude)

            "${startPosition.latitude} ___ ${endPosition.latitude} _CHECK_ ${startPosition.longitude} ${endPosition.longitude}"

            if ((startPosition.latitude != endPosition.latitude) || (startPosition.longitude != endPosition.longitude)) {
                animateDriverMove(startPosition, endPosition, duration)
            }
        }

    }

    /**
     * Moves the marker along the great-circle path from start to end over duration ms (DURATION
     * when not positive), with the heading fixed at the start-to-end bearing. Each frame also
     * drops the leading share of the background route's points and shows the rest on the
     * foreground line.
     */
    fun animateDriverMove(start: LatLng, end: LatLng, duration: Long) {
        val interpolator = LinearInterpolator()

        val animator: ValueAnimator = ValueAnimator
            .ofInt(0, 100) // animate from 0 to 100.
            .setDuration(if (duration > 0) duration else DURATION)

        animator.interpolator = interpolator

        animator.addUpdateListener { animation ->
            //fraction is between 0 and 1
            val fraction: Double = animation.animatedFraction.toDouble()

            //interpolates the location between start
            //and end with the fraction.
            val newPosition: LatLng = SphericalUtil.interpolate(start, end, fraction)

            carMarker?.position = newPosition
            carMarker?.setAnchor(0.5f, 0.5f)

            carMarker?.rotation = SphericalUtil.computeHeading(start, end).toFloat()

            carMarker?.position?.let { startPosition = it }

            // trim the passed part of the route
            val values = backgroundPolyline?.points as MutableList<LatLng>

            // Example: with 40 route points and an animated value of 50, the first 20 entries (40
            // × 0.5) are cleared, and the remaining 20 are set on the foreground line.
            values.subList(
                0,
                (values.size * (animation.animatedValue as Int / 100.0f)).toInt()
            ).clear()

            foregroundPolyline?.points = values
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            // At the end the foreground line again shows the background line's points.
            override fun onAnimationEnd(animation: Animator) {
                //  connect all line on marker end
                backgroundPolyline?.points?.let { foregroundPolyline?.points = it }
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator.start()
    }

    /**
     * Created once, on the first camera event, with this screen's page name.
     */
    fun initMapGestureAnalyticsHelper(context: Context) {
        if (mapGestureAnalyticsHelper == null) {
            mapGestureAnalyticsHelper = MapGestureAnalyticsHelper(context, analyticsPageName, apiHelper)
        }
    }

    /**
     * Runs only once the lifecycle is resumed. From home, it navigates to home and pops the old
     * home entry. From history, it opens history at item_position 0 and pops the old history
     * entry. From anywhere else, it opens history at item_position 0 and pops back to home while
     * keeping it.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            val destinationId = findNavController().previousBackStackEntry?.destination?.id
            if (destinationId == R.id.navigation_home) {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = true)
                    .build()
                findNavController().navigate(
                    R.id.mobile_nav_home,
                    null,
                    navOptions
                )
            } else if (destinationId == R.id.navigation_history) {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_history, inclusive = true)
                    .build()

                val bundle = bundleOf(
                    "item_position" to 0
                )
                findNavController().navigate(
                    R.id.mobile_nav_history,
                    bundle,
                    navOptions
                )
            } else {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = false)
                    .build()
                val bundle = bundleOf(
                    "item_position" to 0
                )
                findNavController().navigate(
                    R.id.mobile_nav_history,
                    bundle,
                    navOptions
                )
            }
        }
    }

    fun dismissIntro() {
        matIntroView?.dismiss()
    }

    /**
     * isTipped 0 offers a tip and shows the button; 1 thanks the user and shows the tip as money
     * with no fraction; any other value hides the tip line and leaves the other views untouched.
     * The two shown cases differ only in the image's bottom margin, _minus12sdp versus _10sdp.
     */
    fun shareTipDriver(
        act: Activity,
        isTipped: Int,
        titleTip: TextView,
        subtitleTip: TextView,
        buttonTip: MaterialButton,
        ivTip: ImageView,
        lineTipDriver: View,
        nominalTip: String
    ) {
        when (isTipped) {
            0 -> {
                lineTipDriver.visible()

                titleTip.text = "Beri tip ke driver"
                subtitleTip.gone()
                buttonTip.visible()

                val params = ivTip.layoutParams as ViewGroup.MarginLayoutParams

                params.setMargins(0, act.resources.getDimensionPixelSize(R.dimen._10sdp), act.resources.getDimensionPixelSize(R.dimen._10sdp), act.resources.getDimensionPixelSize(R.dimen._minus12sdp)) //substitute parameters for left, top, right, bottom
                ivTip.layoutParams = params
            }
            1 -> {
                lineTipDriver.visible()

                titleTip.text = "Makasih yaa udah ngasih tip!"
                subtitleTip.visible()
                subtitleTip.text = act.getString(R.string.app_label_info_order_tip, Locales.moneyNoFraction(nominalTip))
                buttonTip.gone()

                val params = ivTip.layoutParams as ViewGroup.MarginLayoutParams

                params.setMargins(0, act.resources.getDimensionPixelSize(R.dimen._10sdp), act.resources.getDimensionPixelSize(R.dimen._10sdp), act.resources.getDimensionPixelSize(R.dimen._10sdp)) //substitute parameters for left, top, right, bottom
                ivTip.layoutParams = params
            }
            else -> {
                lineTipDriver.gone()
            }
        }
    }

    /**
     * The driver of the displayed order: the fields from the last update when orderIdNow equals
     * orderId, otherwise customeDriverInfo.
     */
    fun currentDriverInfo(): CustomeDriverInfo =
        if (orderIdNow == orderId) {
            CustomeDriverInfo(idDriver, namaDriver, nopol, kategoriKendaraan, jenisKendaraan, warnaKendaraan, noHp, fotoProfil)
        } else {
            customeDriverInfo
        }

    /**
     * Makes the sheet the bottom sheet and gives it a peek of a third of the root height plus 500
     * px, once the root has been laid out.
     */
    fun collapseOngoingSheet(root: View, sheet: LinearLayout, draggable: Boolean, hideable: Boolean?): BottomSheetBehavior<LinearLayout> {
        val behaviour = BottomSheetBehavior.from(sheet)
        val apply = { height: Int ->
            if (hideable != null) behaviour.isHideable = hideable
            resetBehaviorBottomSheet(sheet, behaviour, draggable, BottomSheetBehavior.STATE_COLLAPSED, height)
        }
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            // Example: a root measured at 1900 px gives a peek of (1900 + 500) / 3 = 800 px.
            apply((root.measuredHeight + 500) / 3)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener removes itself first, so the peek is set on the next layout
                    // only and not on every later one.
                    v.removeOnLayoutChangeListener(this)
                    apply((v.measuredHeight + 500) / 3)
                }
            })
        }
        return behaviour
    }

    /**
     * Counts down to the payment expiry on the waiting-payment panel, showing the retry and option
     * buttons while time is left. An expired or missing date hides them and keeps the previous
     * timer; otherwise the previous timer is cancelled and the new one returned.
     */
    fun startWaitingCountdown(waiting: WidgetWaitingPaymentBinding, expired: Date?, previous: CountDownTimer?): CountDownTimer? {
        // A date equal to now counts as expired because after() is strict.
        if (expired == null || !expired.after(Date())) {
            waiting.mbBtnSendRetry.gone()
            waiting.ibPaymentOption.gone()
            return previous
        }
        previous?.cancel()
        // Ticks every 1000 ms over the remaining time. The timer is already started when returned,
        // so the caller has to keep it in order to cancel it later.
        return object : CountDownTimer(expired.time - Date().time, 1000) {
            override fun onTick(millis: Long) {
                // Example: 3,725,000 ms left gives 1 hour, 62 − 60 = 2 minutes and 3725 − 62 × 60
                // = 5 seconds, shown as 01, 02 and 05. Hours are not capped, so 100 or more hours
                // show three digits.
                val hours = TimeUnit.MILLISECONDS.toHours(millis)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                waiting.tvHoursRetry.text = String.format(Locale.getDefault(), "%02d", hours)
                waiting.tvMinutesRetry.text = String.format(Locale.getDefault(), "%02d", minutes)
                waiting.tvSecondsRetry.text = String.format(Locale.getDefault(), "%02d", seconds)
                // The buttons are shown on the first tick; later ticks skip this while they stay
                // visible.
                if (waiting.mbBtnSendRetry.visibility != View.VISIBLE) {
                    waiting.mbBtnSendRetry.visible()
                    waiting.ibPaymentOption.visible()
                }
            }

            override fun onFinish() {
                waiting.mbBtnSendRetry.gone()
                waiting.ibPaymentOption.gone()
            }
        }.start()
    }

    /**
     * Builds a deep-link request to the driver profile with the summary JSON URL-encoded as the
     * driverinfo parameter, and pops back to idPopUp while keeping that destination.
     */
    fun navigateToDriverProfile(idPopUp: Int, summary: String) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(idPopUp, inclusive = false)
            .build()

        val request = NavDeepLinkRequest.Builder
            .fromUri("android-app://com.selrizo.lorneto/orderProfileDriverFragment?driverinfo=${summary.urlEncoder()}".toUri())
            .build()

        findNavController().navigate(request, navOptions)
    }

    /**
     * The summary is serialized at click time, so changes made to it before the click are
     * included.
     */
    fun openDriverProfile(act: BaseActivity, view:View, idPopUp: Int, summary: DataSummaryItem) {
        view.setOnSafeClickListener {
            navigateToDriverProfile(idPopUp, summary.toJson())
        }
    }
}
