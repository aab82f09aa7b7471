/*
 * HomeFragment drives the home screen: the featured-menu grid, the promo carousel, the
 * active-order pager, the points and balance card, the driver-rating row, the draggable mission
 * shortcut and the operational-area notice. Once the view exists, each connected report from the
 * network LiveData reruns setupBundle and setupUI. On a first load, setupUI starts the location
 * flow through openLocationScreen and observeLocation; applyLocation leads to updateAddress, which
 * requests banners, missions, nearby drivers and balance, runs the first-load work once and clears
 * firstLoad. Results from other screens come back through savedStateHandle keys on back-stack
 * entries. The broadcast receiver is registered in onResume and unregistered in onPause and
 * stopUpdates.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.databinding.ComponentShowcaseInfoLocationBinding
import com.selrizo.lorneto.utils.RC
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.posting.adapters.PostThumbShareableAdapter
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.adapter.order.OrderActiveHomeAdapter
import com.selrizo.lorneto.adapter.review.ReviewRemainDriverAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.data.local.entity.BannerPopupPromoHome
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.Mission
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.ui.viewmodel.NotificationInViewModel
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.selrizo.lorneto.utils.STATE_ORDER
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.synnapps.carouselview.ViewListener
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavBackStackEntry
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.getCustomTabNoCount
import com.selrizo.lorneto.load
import com.selrizo.lorneto.utils.ActionPage
import com.google.android.material.tabs.TabLayout
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import kotlinx.coroutines.launch
import android.widget.TextView
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.getCountLabel
import java.util.Calendar
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.lorneto.core.utils.getPaymentListNoFilter
import com.selrizo.lorneto.utils.POPUP_BANNER
import kotlinx.coroutines.Dispatchers
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import androidx.lifecycle.Observer
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.MisiForm
import com.selrizo.lorneto.core.data.form.OrderReviewDriverForm
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toLong
import com.selrizo.lorneto.utils.Transport
import com.google.android.material.button.MaterialButton
import com.lorneto.ride.isRides
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import android.graphics.drawable.ColorDrawable
import androidx.core.content.res.ResourcesCompat
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.setColorStatusBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.setTransparantStatusBar
import com.selrizo.lorneto.core.data.local.entity.CustomeShowcaseIntro
import com.selrizo.lorneto.core.data.local.entity.MenuConfigHome
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.data.response.lorneto.ContentCounter
import com.selrizo.lorneto.utils.HomeType
import com.codertainment.materialintro.shape.Focus
import com.codertainment.materialintro.utils.materialIntroSequence
import com.google.gson.Gson
import android.webkit.WebView
import com.selrizo.lorneto.ui.home.operasional.FreeTransferFragment
import com.selrizo.lorneto.ui.home.operasional.OperasionalStateAdapter
import com.selrizo.lorneto.ui.home.operasional.ReachedPaymentFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance
import android.os.Bundle
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import android.content.res.ColorStateList
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navOptions
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.model.order.OrderGroup
import java.nio.charset.StandardCharsets

/**
 * View clicks wired to this fragment in setupUI arrive in onClick. Pull-to-refresh arrives in
 * onRefresh, swipe gestures in onSwipeUp and onSwipeDown, and featured-menu taps in
 * onClickListener. Taps on trending posts reach onItemClicked and taps on promo banners reach
 * onClickBannerPromo.
 */
class HomeFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener,
    MenuAdapter.Callback,
    BaseItemInterface,
    PromoBannerAdapter.CallbackBanner {

    /**
     * Wraps an active-order callback. Every branch forwards the result. Only when the order count
     * is at most one and pesanan_aktif is empty does it first clear the order adapter's handler
     * and the stored periodic order value. Example: a count of 0 with an empty list clears both,
     * then forwards.
     */
    private class OrderResultHandler(private val onResult: (DataOrderTrx) -> Unit, val fragment : HomeFragment) : (DataOrderTrx) -> Unit {

        override fun invoke(it: DataOrderTrx) {
            if (it.jumlah_pesanan_aktif > 1){
                onResult.invoke(it)
            }else{

                if (it.pesanan_aktif.isNotEmpty()){
                    onResult.invoke(it)
                }else{
                    fragment.orderAdapter.clearHandler()
                    fragment.preferenceVM.clearDataValue(key = PrefKey.DATA_ORDER_PERIODIC)
                    onResult.invoke(it)
                }

            }
        }
    }

    /**
     * Points a MaterialIntroView at the given view with a custom info card in white text: an
     * upward arrow with a horizontal margin, no help icon, no dot, a rectangular focus aligned
     * left, 300 ms fades in and out, and dismissal on touch.
     */
    class ShowcaseIntroConfig(val fragment : HomeFragment, val view : View) : (MaterialIntroView) -> Unit {

        override fun invoke(it: MaterialIntroView) {
            // The library's own once-only tracking is turned off, so whether the intro shows again
            // depends only on the caller.
            it.setShowOnlyOnce(false)
            val info_binding: ComponentShowcaseInfoLocationBinding = ComponentShowcaseInfoLocationBinding.inflate(fragment.layoutInflater)
            info_binding.tvIntroTitle.setText("Pesananmu akan dikirim ke alamat ini");
            info_binding.tvIntroDesc.setText("Pastikan alamatnya sudah sesuai yaaa~");
            info_binding.tvIntroTitle.setTextColor(Color.WHITE);
            info_binding.tvIntroDesc.setTextColor(Color.WHITE);

            it.setInfoCustomView(info_binding.getRoot())

            it.setInfoCardBackgroundColor(ContextCompat.getColor(view.context, R.color.b_100));
            it.setInfoEnabled(true);
            it.setHelpIconEnabled(false);
            it.setArrowIconEnabled(true)
            it.setArrowIconResource(R.drawable.nav_up)
            it.setMarginHorizonArrowIcon(view.context.getResources().getDimensionPixelSize(R.dimen._64sdp))
            it.setFadeInAnimationEnabled(true)
            it.setFadeOutAnimationEnabled(true)
            it.setFadeAnimationDurationMillis(300L)
            // An alpha of 00 makes the mask fully transparent, so the screen behind the highlight
            // is not dimmed.
            it.setMaskColor(Color.parseColor("#00FFFFFF"))
            it.setFocusGravity(FocusGravity.LEFT)
            it.setDotViewEnabled(false)

            it.setDismissOnTouch(true);
            it.setShapeType(ShapeType.RECTANGLE);
            // The target view's numeric id, turned into a string, is the identifier the intro is
            // registered under.
            it.setViewId(
                view.id.toString()
            );
            it.setTargetView(view);
        }

    }

    // Shows the promo banner carousel, or hides its container when there are no banners
    private class BannerSetupTask(private val list: List<Any?>, private val fragment: HomeFragment, private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {

        /**
         * Runs in the fragment's lifecycleScope. If that scope is cancelled during the 500 ms
         * delay, none of the sizing and indicator setup below runs. An empty list only hides the
         * banner container.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            if (list.isEmpty()) {
                fragment.binding.lytBannerPromo.gone()
                return
            }
            fragment.binding.lytBannerPromo.visible()
            fragment.setViewListener(activity, list)
            delay(500)

            val size = DisplayMetrics()
            val sizeAdjuster = activity.resources.getDimensionPixelSize(R.dimen._12sdp)

            activity.windowManager?.defaultDisplay?.getMetrics(size)

            val layoutParams = fragment.binding.carouselView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height keeps a 1.9:1 ratio against the screen width minus a 12sdp inset on each
            // side. Example: a 1080 px width with a 36 px inset gives (1080 − 72) / 1.9 = 530.5,
            // stored as 530.
            layoutParams.height = ((size.widthPixels - sizeAdjuster * 2) / 1.9).toInt()
            // The listener was built by setViewListener just above and captures this same list, so
            // pageCount and the pages it creates agree.
            fragment.binding.carouselView.setViewListener(fragment.carouselViewListener)
            fragment.binding.carouselView.pageCount = list.size
            // The indicator follows the carousel's inner ViewPager, and its page size is taken
            // from the pageCount set just before.
            fragment.binding.indicatorViewBanner.setupWithViewPager(fragment.binding.carouselView.containerViewPager)

            fragment.binding.indicatorViewBanner.apply {
                setSliderColor(ContextCompat.getColor(activity, R.color.grey_200), ContextCompat.getColor(activity, R.color.primary_color))
                setSlideMode(0)
                setIndicatorStyle(4)
                setPageSize(fragment.binding.carouselView.pageCount)
                setSliderWidth(48f, 24f)
                notifyDataChanged()
            }
        }
    }

    /**
     * Only an RC SUCCESS code with a non-null body is acted on. It passes the banner list to
     * setListData, which stores it and starts BannerSetupTask. Any other code is ignored here.
     */
    private class BannerLoadCallback(private val fragment : HomeFragment) : (BannerPromoResponse?, Int) -> Unit {

        override fun invoke(data: BannerPromoResponse?, rc: Int) {

            if (rc == RC().SUCCESS) {
                data?.let {
                    fragment.setListData(it.data.toMutableList())
                }
            }
        }
    }


    /**
     * Used by listBanner as the token-renewal callback. A new token is stored and the banner
     * request is issued again, so each renewed token produces one more request. A failure does
     * nothing.
     */
    private class AuthTokenCallback(private val fragment : HomeFragment) : RemoteCallback<String> {
        override fun failed_callback(id: Int, t: String) {
        }

        override fun do_callback(id: Int, t: String) {
            fragment.apiHelper.setAuthToken(t)
            fragment.listBanner()
        }
    }

    /**
     * Receives the server-config result. On true, an invalid session leads to checkUserv2 with
     * CheckUserCallback; a valid session reloads, starts all services with the flag true, then
     * launches. A false result does nothing.
     */
    private class SessionCheckCallback(private val activity: Activity, private val phone : String, private val fragment: HomeFragment, private val item: DataEncryptItem) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            when (it) {
                true -> {
                    if (SCHelper().sessionValid(activity).not()) {
                        SCHelper().checkUserv2(activity, phone, CheckUserCallback(phone,fragment, item, activity))
                    } else {
                        SCHelper().reload(activity)
                        SCHelper.runAllServices(activity, true)
                        SCHelper.launch(activity)
                    }
                }

                else -> {
                }
            }

        }

        /**
         * Branches on the string result code from checkUserv2. "00" opens the OTP onboarding
         * screen with the phone, type 2 and the is_wa value. "404" opens a web view. Any other
         * code shows msg through SCHelper.info.
         */
        private class CheckUserCallback(private val phone : String, private val fragment: HomeFragment,private val item: DataEncryptItem, private val activity: Activity) : (String, String, Int) -> Unit {
            override fun invoke(rc: String, msg: String, wa: Int) {

                when(rc){
                    "00" -> {
                        fragment.findNavController().navigateSafeById(R.id.otpScBoardingFragment, bundleOf("phone" to phone, "type" to 2, "is_wa" to wa))
                    }

                    "404" -> {
                        // The URL is the payment base URL plus a fixed path, with the access token
                        // as user and the encrypted payment token as data. Both are inserted into
                        // the query as they are.
                        val openUrl = fragment.apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "v2/list-va?user=${fragment.apiHelper.accessToken}&data=${item.enc.token}"
                        val webviewIntent = Intent(activity, WebviewActivity::class.java)
                        webviewIntent.putExtras(WebviewActivity.sendBundle(openUrl))
                        webviewIntent.putExtra("analytics_page", "open_top_up")
                        fragment.startActivity(webviewIntent)                    }

                    else -> {
                        SCHelper.info(activity, false, msg)

                    }
                }


            }

        }
    }

    /**
     * An address dialog centred on the item's coordinates opens when status is true, or when
     * isCheckLocation is "1". Otherwise the location chooser opens.
     */
    private class LocationCheckCallback3(private val fragment: HomeFragment, private val activity: Activity, private val item : ListAddressItem) : (Boolean) -> Unit {
        override fun invoke(status: Boolean) {
            when(status){
                true -> {
                    fragment.openAddressDialog(activity, LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
                }
                else -> {
                    if (fragment.apiHelper.isCheckLocation == "1"){
                        fragment.openAddressDialog(activity, LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
                    }else {
                        // Popping up to navigation_home inclusive removes this home entry, so
                        // leaving the chooser does not return to this instance.
                        val options = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                        fragment.findNavController().navigateSafeById(R.id.action_global_to_locationChoosenFragment, null, options)

                    }
                }
            }
        }

    }

    /**
     * The Boolean received is treated as the permission result. True fetches the current position
     * and opens the address dialog there; false opens the location board with home popped
     * inclusive.
     */
    private class LocationPermissionCallback (private val activity: Activity, private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(isCheckingOnly: Boolean) {
            when(isCheckingOnly){

                true ->{
                    RouteMap.getNowLocation(activity, NowLocationCallback(fragment, activity))
                }
                else ->{
                    val options = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                    fragment.findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, options)
                }
            }
        }

        private class NowLocationCallback(val fragment: HomeFragment, private val activity: Activity) : (LatLng) -> Unit {
            override fun invoke(CurLoc: LatLng) {
                fragment.openAddressDialog(activity, CurLoc)
            }
        }

    }

    /**
     * Forwards every scroll and selection on the order pager to indicatorView, so the dots track
     * the pager page by page.
     */
    private class OrderProgressPageCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            fragment.binding.indicatorView.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)


            fragment.binding.indicatorView.onPageSelected(position)
        }
    }

    /**
     * A lateinit property, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var materialIntroView: MaterialIntroView

    /**
     * Shared by startExpiryCountdown and startCountdown. Each cancels the previous timer before
     * starting its own, so only one runs at a time; onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Every page change on the active-order pager posts true to notificationInActiveOrder.
     * loadProgressOrders unregisters this callback before registering it, so the pager holds at
     * most one copy.
     */
    private val activeOrderPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            notificationInViewModel.notificationInActiveOrder.postValue(true)
        }
    }

    /**
     * Set from the "unread" field in handleRabbitMessage. A value above 0 makes that message
     * reload the active orders.
     */
    var contentCount = 0

    /**
     * Written by refreshCartCount and restored in onViewStateRestored. updateFloatingViews uses it
     * to decide whether the floating cart slides up (count above 0) or is hidden.
     */
    var cartCount = 0

    /**
     * Acts as a once-per-drag flag in onP3kShortcutTouch: it is set on the first move and cleared
     * on ACTION_UP.
     */
    var isLocationChecked = false

    /**
     * Horizontal distance between the shortcut's x and the touch's raw x, captured on ACTION_DOWN
     * so the shortcut keeps its grab point while dragged.
     */
    private var dragOffsetX = 0f

    /**
     * Vertical counterpart of dragOffsetX, captured on the same ACTION_DOWN.
     */
    private var dragOffsetY = 0f

    /**
     * True between ACTION_DOWN and ACTION_UP. Move events only reposition the shortcut while it is
     * set.
     */
    private var dragging = false

    /**
     * Counts the automatic reruns of configScPoin in the guest branch. The branch reruns only
     * while this is below 2, so there are at most two reruns per instance.
     */
    var countRefresh = 0

    lateinit var binding: FragmentHomeLornetoBinding

    /**
     * Null unless onAttach received an Activity. In that case onViewCreated passes it to
     * traceScreenLoadTime.
     */
    private var loadTimeTrace: Trace? = null

    /**
     * Built by setViewListener and read by BannerSetupTask when it configures the carousel. Each
     * rebuild captures the newest banner list.
     */
    private var carouselViewListener: ViewListener? = null

    /**
     * openViewPost sends 4 when this equals "boost" and 3 for any other value, including null.
     */
    var boostType: String? = "boost"

    var appNominalBonus: String? = ""

    /**
     * The adapter holds postItems itself, so showTrendingVideos changes that list in place and
     * then calls notifyDataSetChanged.
     */
    private val adapter by lazy {
        PostThumbShareableAdapter(
            requireContext(), postItems, "home", this
        )
    }

    private val eatlineViewModel: EatlineVM by activityViewModels()

    private val notificationViewModel: NotificationVM by activityViewModels()

    /**
     * Registered in onResume and unregistered in onPause and stopUpdates. Its listener gets this
     * fragment.
     */
    private val rabbitDataReceiver: RabbitDataReceiver by lazy {
        RabbitDataReceiver(RabbitOrderListener(this))
    }

    val orderAdapter by lazy { OrderActiveHomeAdapter(HomeActiveCallback(this)) }

    internal val notificationInViewModel: NotificationInViewModel by activityViewModels()

    /**
     * A java.util.Timer cannot be rescheduled after cancel, so onScrollTouch cancels it and
     * replaces it with a new Timer on each touch release. onDestroyView cancels the current one.
     */
    private var timer: Timer = Timer()

    private var banners: List<Any> = ArrayList()

    private var listViewMenu: List<Any> = MenuConfig.getListFeaturedMenu()

    /**
     * True when the instance is created, after onRefresh and after a "location" result.
     * updateAddress runs its first-load block and then sets it false. setupUI uses it to choose
     * between the location flow and the lighter refresh path.
     */
    private var firstLoad = true

    var cachedKey = ""

    var orderStatus = ""

    /**
     * setupUI replaces this with the home config color. onToolbarOffsetChanged parses it with
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    private var accentColor = "#cb1010"

    private val pendingItems = arrayListOf<Any>()

    /**
     * Although named as a preference key, here it is sent as the "page" value in logTabPick.
     */
    private val areaPrefKey = "area_operasional"

    var currentPage = 0

    /**
     * A fragment-scoped EatlineVM, separate from the activity-scoped eatlineViewModel. The clicks
     * and swipe-up in this file post flagToEatline to this instance.
     */
    private val eatlineVM: EatlineVM by viewModels()

    /**
     * refreshOrderVisibility hides the driver-rating row while this list is empty and shows it
     * otherwise.
     */
    var eatlineList: List<Any> = ArrayList<Any>()

    var dataListAddress: DataListAddrResponse? = null

    val itemList = ArrayList<Any>()

    private val selectedItems = arrayListOf<Any>()

    private var count = 0

    private var dataList: ArrayList<Any>? = null

    private var textValue: String? = null

    var lastProgress = 0f

    val menuAdapter by lazy {
        MenuAdapter(requireContext(), arrayListOf(), this)
    }

    val reviewAdapter by lazy {
        ReviewRemainDriverAdapter(requireActivity(), ReviewDriverCallback(this))
    }

    /**
     * Read by the mission shortcut's single-tap handler, which sends it as the "mission"
     * navigation argument.
     */
    var mission: Mission? = null

    /**
     * Dismissed when the startCountdown timer finishes and again in onDestroyView.
     */
    var introView: MaterialIntroView? = null

    val postItems = arrayListOf<EatlinePosting>()

    @JvmField
    val cachedItems = ArrayList<Any>()

    @JvmField
    var items: List<MenuSettingEntity> = MenuConfig.getListFeaturedMenu()

    /**
     * showTooltipLocation runs its callback and tooltip logic only while this is true and clears
     * it on the first run, so that work happens once per instance.
     */
    @JvmField
    var firstTime = true

    /**
     * Filled by the address-dialog methods from getListsAddress. openSavedAddressDialog reuses it
     * instead of fetching again.
     */
    var addressList: DataListAddrResponse?=null

    /**
     * Refilled by initViewpager with the two operational-area pages before each new adapter is
     * built.
     */
    private val operasionalFragments = ArrayList<BaseFragment>()

    /**
     * Kept so initViewpager can detach the previous mediator before attaching a new one to the
     * same TabLayout.
     */
    private var operasionalMediator: TabLayoutMediator? = null

    var attachedActivity: Activity? = null

    private val listPromoBanner = arrayListOf<Any>()

    lateinit var loadTrace : Trace

    /**
     * Set to true just before navigating to the location board from the "onback" result. The next
     * onResume then skips its location check; onResume sets it back to false on every call.
     */
    var isPopupShown = false

    /**
     * Listens for the "notif" action. It is called on every onResume and paired with the
     * unregister in onPause; registration errors are only printed.
     */
    private fun registerRabbitReceiver() {
        try {
            val baseActivity = this@HomeFragment.baseActivity
            if (baseActivity != null) {
                val filter = IntentFilter()
                filter.addAction("notif")
                rabbitDataReceiver.compatRegisterReceiver(
                    baseActivity,
                    rabbitDataReceiver,
                    filter,
                    true
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A "detail_from" that is absent or a Boolean becomes an empty CustomeEntity; any other type
     * is cast, and a type other than CustomeEntity throws. A missing "detail_location" becomes an
     * empty ListAddressItem. Only the actions "TYPE_EDIT" and "TYPE_ADD" open the add/edit dialog,
     * which gets each object together with its JSON form.
     */
    private fun setupBundle() {
        if (arguments != null) {
            val data = if (arguments?.getSerializable("detail_from") == null) {
                CustomeEntity()
            } else if (arguments?.getSerializable("detail_from") is Boolean) {
                CustomeEntity()
            } else {
                arguments?.getSerializable("detail_from") as CustomeEntity
            }
            val dataLocation = if (arguments?.getSerializable("detail_location") == null) {
                ListAddressItem()
            } else {
                arguments?.getSerializable("detail_location") as ListAddressItem
            }

            if (data.action == "TYPE_EDIT" || data.action == "TYPE_ADD") {
                val directions =
                    HomeFragmentDirections.actionNavigationHomeToLocationAddEditDialog(
                        dataLocation, dataLocation.toJson(), data, data.toJson()
                    )
                // A navigation failure is printed and the home screen stays put.
                try {
                    findNavController().navigateSafeByDirections(directions)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets the driver-rating row from eatlineList. On the Lorneto flavour it then checks the
     * stored city against the operational area. The checkOperationalArea callback runs about 100
     * ms later on the main looper and reads binding at that time. Example: id_kota 12 with a
     * supported list of [3, 12] hides the notice; id_kota 7 builds the tabs, loads the content
     * counter and shows the notice.
     */
    fun refreshOrderVisibility() = with(binding) {

        if (eatlineList.isEmpty()) {
            lineReviewDriverOrder.gone()
        } else {
            lineReviewDriverOrder.visible()
        }


        // The operational-area check runs only on the Lorneto device flavour.
        if (Device.isLorneto()) {
            val data = apiHelper.dataLocation

            checkOperationalArea { area, list ->
                logError(this@HomeFragment, "ID KOTA S ${data.id_kota} vs ID KOTA list $list")
                val idKotaIsMatch = list.contains(data.id_kota)
                if (idKotaIsMatch) {
                    lytEmptyAreaOperasional.lineAreaOperasional.gone()
                } else {
                    initViewpager(area)
                    loadContentCounter()
                    lytEmptyAreaOperasional.lineAreaOperasional.visible()
                }
            }
        }

        logError(this@HomeFragment, "Counter size ${eatlineList.size}")
    }

    /**
     * Ends the loading look started by showShimmer: the balance row comes back and the shimmer
     * stops.
     */
    private fun hideShimmer() = with(binding) {
        lineSaldoSpeedcash.visible()
        sflSc.stoped()
    }

    /**
     * Called on every connected report from the network LiveData, so the layout managers, adapters
     * and click listeners below are assigned again each time, and the first-load or refresh branch
     * runs again.
     */
    private fun setupUI() {
        val context = baseActivity ?: return
        // A guest gets a fixed word in the greeting in place of a username.
        val usernameUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.username else "nih"
        binding.infoIntro.text = String.format(context.resources.getString(R.string.intro_user), usernameUser)

        binding.rvFeaturedMenus.apply {
            // Four columns per row for the featured menus.
            layoutManager = GridLayoutManager(context, 4)
            edgeEffectFactory = BounceEdgeEffectFactory()
            adapter = menuAdapter
        }

        val conf = apiHelper.homeConfig

        accentColor = conf.color
        // The menu update runs as a coroutine in the fragment's lifecycleScope, using the same
        // home config.
        lifecycleScope.launch { MenuSetupUpdater(conf, this@HomeFragment).update() }

        // The banner appears only when the config supplies an image. Its tap first goes through
        // the guest check and then opens the referral web view.
        if (conf.image_kode_sakti.isNotEmpty()) {
            with(UIExtensions) { binding.lytBannerKs.visible() }
            binding.ivBannerKs.load(context, conf.image_kode_sakti)
            binding.cvImage.setOnSafeClickListener {
                apiHelper.checkAsGuestDialog(context) {
                    openReferralWebview()
                }
            }
        } else {
            with(UIExtensions) { binding.lytBannerKs.gone() }
            // Clearing the listener keeps a tap action from an earlier config from firing while
            // the banner is hidden.
            binding.cvImage.setOnClickListener(null)
        }

        binding.rvReviewDriverHome.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvReviewDriverHome.edgeEffectFactory = BounceEdgeEffectFactory(RecyclerView.VERTICAL)
        // With PREVENT_WHEN_EMPTY, RecyclerView holds back any saved scroll position until the
        // rating adapter has items.
        reviewAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.rvReviewDriverHome.adapter = reviewAdapter
        // The banner-session load runs in the preference view model's scope, not the fragment's.
        preferenceVM.viewModelScope.launch { BannerSessionLoader(preferenceVM, PrefKey.BANNER_SESSION, "", this@HomeFragment, context).loadBanner() }

        // Taps on these views go to onClick. onClick sends any id it does not handle to
        // super.onClick.
        binding.apply {
            ivSearchMain.setOnClickListener(this@HomeFragment)
            ivNotifMain.setOnClickListener(this@HomeFragment)
            ivBuyMain.setOnClickListener(this@HomeFragment)
            tvReviewDriverHomeAll.setOnClickListener(this@HomeFragment)
            srlHomepage.setOnRefreshListener(this@HomeFragment)
            lytFloatingCart.setOnClickListener(this@HomeFragment)
            lytFloatingEatline.setOnClickListener(this@HomeFragment)
            lineSwipeEatline.setOnClickListener(this@HomeFragment)
        }

        // updateAddress requests banners too, so one load cycle can request them more than once.
        listBanner()

        binding.tvAddressHome.isSelected = true ///ini wajib pake buat scroll text

        // A first load starts the location flow, and the address-driven loads follow from it.
        // Later calls refresh the cart, notification count and order section directly. Both paths
        // configure the points card.
        if (firstLoad) {
            openLocationScreen()
            configScPoin(context)
        } else {
            refreshCartCount()
            apiHelper.getCountNotification(context, NotifCountUpdater(context, this))
            postNotificationIn()
            configScPoin(context)
            refreshOrderVisibility()
        }

        // A touch on the scroll view hides the floating buttons; releasing brings them back 800 ms
        // later. The handler returns false, so scrolling still works.
        binding.nestedHome.setOnTouchListener { view, event ->
            onScrollTouch(this@HomeFragment, context, view, event)
        }

        // The listener removes itself on its first call, so the showcase check runs once per
        // setupUI, after the menu grid has been laid out. It only runs for logged-in users.
        binding.rvFeaturedMenus.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rvFeaturedMenus.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (apiHelper.isLoginUser() == "1") {
                    val showcaseName = apiHelper.showShowcase
                    showShowcaseHome(context, showcaseName)
                }
            }
        })
    }

    /**
     * The balance row is hidden and the shimmer runs until hideShimmer is called.
     */
    private fun showShimmer() {
        with(UIExtensions) {
            binding.lineSaldoSpeedcash.gone()
            binding.sflSc.showing()
        }
    }

    /**
     * banners keeps the raw list; processListData then starts the carousel setup from it.
     */
    fun setListData(listData: List<Any>) {
        banners = listData
        processListData(listData)
    }

    // check area operation
    fun checkOperationalArea(callback: (AreaOperasionalConfig, ArrayList<Int>) -> Unit) {
        // The callback gets the full area config and the id_kota of each supported area. Delivery
        // is posted to the main looper with a 100 ms delay, so it never runs inside this call.
        val dataArea = apiHelper.areaOperasional
        val idKotaList = arrayListOf<Int>()
        dataArea.supported_area_list.forEach { item -> idKotaList.add(item.id_kota) }
        Handler(Looper.getMainLooper()).postDelayed({
            invokeAreaCallback(callback, dataArea, idKotaList)
        }, 100L)
    }

    fun showTrendingVideos(data: List<EatlinePosting>) {
        // An empty result hides the section and leaves postItems as it was; a non-empty one
        // replaces its contents.
        if (data.isEmpty()) {
            with(UIExtensions) { binding.lineTrendingVideos.gone() }
        } else {
            postItems.clear()
            postItems.addAll(data)
            adapter.notifyDataSetChanged()
            with(UIExtensions) { binding.lineTrendingVideos.visible() }
        }
    }

    /**
     * The status is the showcase name with "_read" appended. Example: "menu" is logged as
     * "menu_read" on page "home".
     */
    fun logShowcaseRead(activity: Activity, showcaseName: String) {
        FirebaseHelper.sendLogEventMap(
            activity,
            apiHelper,
            "user_showcase_ok",
            Device.getDeviceInfoMap(activity).apply {
                put("page", "home")
                put("status", showcaseName + "_read")
            }
        )
    }

    /**
     * Requests the first page of "point" history for the last 30 days, up to today. It runs only
     * when the token check passes and the user is logged in; RefundBonusObserver handles the
     * result.
     */
    fun loadBalance() {
        baseActivity?.let { activity ->
            val dateStart = FormatDateTime.getDateMinus30("yyyy-MM-dd")
            val dateEnd = FormatDateTime.getDateNow("yyyy-MM-dd")

            apiHelper.getValidTokenCallback(activity, activity) { isValid ->
                if (isValid && apiHelper.isLoginUser() == "1") {
                    apiHelper.getListSaldo(
                        activity,
                        apiHelper.accessToken,
                        1,
                        "point",
                        dateStart,
                        dateEnd,
                        RefundBonusObserver(this, activity)
                    )
                }
            }
        }
    }

    /**
     * The callback gets the cart count and total price and updates the badge and labels. Logged-in
     * users with flag_new_post 0 have the floating bars chosen by FloatingBarsObserver. Any other
     * flag hides the floating Eatline and shows the cart only for a count above 0. Guests see the
     * floating Eatline and never the floating cart.
     */
    fun refreshCartCount() {
        val act = baseActivity ?: return
        apiHelper.getCountListCart(act) { count, price ->
            cartCount = count
            getCountLabel(act, R.color.p_50, R.color.white, binding.ivBuyMain, count)
            binding.tvCountCart.text =
                String.format(act.resources.getString(R.string.text_count_floating_cart), count.toString())
            binding.tvCountPrice.text = Locales.moneyNoFraction((price.toString()))

            if (apiHelper.isLoginUser() == "1") {
                if (apiHelper.dataUser.flag_new_post == 0) {
                    apiHelper.getImageEatline(act, act, apiHelper.accessToken, FloatingBarsObserver(this, count))
                } else {
                    binding.lytFloatingEatline.gone()
                    if (count > 0) {
                        binding.lytFloatingCart.visible()
                    } else {
                        binding.lytFloatingCart.gone()
                    }
                }
            } else {
                apiHelper.getImageEatline(act, act, apiHelper.authToken, AvatarImagesObserver(this))
                binding.lytFloatingEatline.visible()
                binding.lytFloatingCart.gone()
            }
        }
        // Posted right after the cart request is issued, not from its callback, so listeners may
        // hear of it before the new count arrives.
        notificationViewModel.cartCountIn.postValue(true)
    }

    /**
     * Once the notification list count returns, the badge count is fetched again and a
     * notification-in event is posted.
     */
    fun refreshNotificationCount() {
        baseActivity?.let { act ->
            apiHelper.getCountListNotification(act, act, apiHelper.accessToken) {
                apiHelper.getCountNotification(act, NotifCountUpdater(act, this))
                postNotificationIn()
            }
        }
    }

    /**
     * The remaining whole days are the time left divided by 86,400,000 ms, rounded down. Example:
     * 2.5 days left shows 2; under one day, or a past date, shows the fixed ending text. A
     * CountDownTimer with zero or negative time finishes right away, which hides the whole
     * shortcut layout. An empty date only hides the expiry chip.
     */
    fun startExpiryCountdown(act: BaseActivity, date: String) {
        if (date.isNotEmpty()) {
            countDownTimer?.cancel()

            val expiryDate = FormatDateTime.parse(date, "yyyy-MM-dd HH:mm:ss")
            val currentDate = Calendar.getInstance().time

            val daysLeft = ((expiryDate.time - currentDate.time) / (1000 * 60 * 60 * 24)).toInt()
            binding.tvExpP3k.text = if (daysLeft > 0) "$daysLeft hari lagi" else "Segera berakhir"

            val diffMillis = expiryDate.time - currentDate.time
            countDownTimer = object : CountDownTimer(diffMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val remainingDays = (millisUntilFinished / (1000 * 60 * 60 * 24)).toInt()
                    binding.tvExpP3k.text = if (remainingDays > 0) "$remainingDays hari lagi" else "Segera berakhir"
                }

                override fun onFinish() {
                    binding.lytP3KShortcutMove.gone()
                }
            }.start()
        } else {
            binding.mcvExpP3k.gone()
        }
    }

    fun observeLocation(view: TextView) {
        // visibleToUser is true from onCreateView until onDestroyView. Outside that window this
        // does nothing, and it also needs both an activity and a view lifecycle owner.
        if (visibleToUser) {
            val idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
            val showShowcase = apiHelper.showShowcase
            val act = baseActivity
            val owner = viewLifecycleOwnerLiveData.value
            if (act != null && owner != null) {
                // Earlier observers on this owner are removed first, so repeat calls leave a
                // single SavedLocationHandler. Guests pass user id 0.
                mainVM.dataLocation.removeObservers(owner)
                mainVM.dataLocation.observe(owner, CallbackObserver(SavedLocationHandler(showShowcase, act, this, view, idUser)))
            }
        }
    }

    /**
     * Logged with areaPrefKey as the page and the given status.
     */
    fun logTabPick(act: Activity, status: String) {
        FirebaseHelper.sendLogEventMap(
            act,
            apiHelper,
            "user_pick_tab",
            Device.getDeviceInfoMap(act).apply {
                put("page", areaPrefKey)
                put("status", status)
            }
        )
    }

    /**
     * The address text is filled in when the address list returns; the width rule below runs
     * before that callback. Text longer than 7 characters widens both address views to 60sdp,
     * otherwise to 50sdp. It then requests banners, missions, nearby drivers (Lorneto flavour
     * only) and balance.
     */
    fun updateAddress(text: TextView, prefKey: String, addressText: String) {
        baseActivity?.let { act ->
            // The flag in between keeps its default value.
            apiHelper.getListsAddress(act, callback = AddressTextUpdater(addressText, this, text, prefKey)::updateAddressText)

            if (binding.toolbarTvAddressHome.text.length > 7) {
                binding.toolbarTvAddressHome.width = act.resources.getDimension(R.dimen._60sdp).toInt()
            } else {
                binding.toolbarTvAddressHome.width = act.resources.getDimension(R.dimen._50sdp).toInt()
            }

            if (text.text.length > 7) {
                text.width = act.resources.getDimension(R.dimen._60sdp).toInt()
            } else {
                text.width = act.resources.getDimension(R.dimen._50sdp).toInt()
            }

            listBanner()

            setupMissionList(act)

            if (Device.isLorneto()) {
                getNearByDriver(act)
            } else {
                binding.lytInfoNearDriver.mcvNearDriver.gone()
            }

            loadBalance()

            // Runs only on the first address update after a load or refresh. It fetches the cart,
            // driver ratings, location permission, server config and notification count once, then
            // clears firstLoad.
            if (firstLoad) {
                binding.lineReviewDriverOrder.gone()

                // Hidden here and cleared of click listeners, then shown again with new listeners
                // by the lines after this block in the same call.
                binding.tvAddressHome.gone()
                binding.toolbarTvAddressHome.gone()

                binding.lineChangeLocation.setOnClickListener(null)
                binding.toolbarChangeLocation.setOnClickListener(null)

                refreshCartCount()

                loadReviewDriver()
                checkLocationPermission(act)

                SCHelper().checkServerConfigSc(act) { requested ->
                    if (requested) {
                        // The checkUserv2 result is ignored; the call only runs when the server
                        // config asks for it.
                        SCHelper().checkUserv2(act, apiHelper.dataUser.phone) { _, _, _ -> }
                    }
                }
                refreshNotificationCount()

                firstLoad = false
            }

            binding.tvAddressHome.visible()
            binding.toolbarTvAddressHome.visible()

            binding.lineChangeLocation.setOnSafeClickListener {
                navigateWithLocation(true, true, true)
            }

            binding.toolbarChangeLocation.setOnSafeClickListener {
                navigateWithLocation(true, true, true)
            }
        }
    }

    /**
     * OrderPaymentHelper picks one of the five navigators from the service id. Each navigator gets
     * the same order id and driver info.
     */
    fun checkServiceOrder(idJenisLayanan: Int, orderId: String, driverInfo: CustomeDriverInfo) {
        OrderPaymentHelper.checkIsIdLayanan(
            idJenisLayanan,
            OrderRideNavigator(orderId, driverInfo, this@HomeFragment),
            OngoingCarNavigator(orderId, driverInfo, this@HomeFragment),
            OngoingFragmentNavigator(orderId, driverInfo, this@HomeFragment),
            CourierOrderNavigator(orderId, driverInfo, this@HomeFragment),
            ShopOrderNavigator(orderId, driverInfo, this@HomeFragment),
        )
    }

    fun applyLocation(act: Activity, c: TextView, d: ListAddressItem) {
        // The payment list for the chosen city is fetched and stored as secure JSON.
        getPaymentListNoFilter(act, act as LifecycleOwner, arrayListOf(), preferenceVM, apiHelper, d.id_kota, d.nama_kota) {
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT_LIST, it.toJson())
        }
        apiHelper.setLocationRideFood(true, d, d)
        // The address is saved on Dispatchers.IO, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            AddressLocationSaver(c, d).saveLocation()
        }
        EatlineWorkerHelper.activateEatlineWorker(c.context)

        // Waits until the fragment is resumed, then 300 ms more, before updating the address. The
        // address title is passed as updateAddress's prefKey argument.
        lifecycleScope.launchWhenResumed {
            delay(300)
            updateAddress(c, d.title_address, d.address)
        }
    }

    /**
     * Finds the current user's entry in the stored popup list and sets its last_close_click to the
     * current epoch milliseconds. If there is no entry, it appends one with that close time and an
     * empty survey time. Either way the callback gets the whole list.
     */
    fun updatePopupPromo(callback: (MutableList<POPUP_BANNER>) -> Unit) {
        val listPopup: MutableList<POPUP_BANNER> = apiHelper.dataHomePopupPromo
        val curr = Calendar.getInstance().time.time
        val idUser = apiHelper.dataUser.id_user
        if (listPopup.filter { it.userId == idUser }.isNotEmpty()) {
            listPopup.firstOrNull { it.userId == idUser }?.apply {
                last_close_click = curr.toString()
            }

            callback.invoke(listPopup)
            return
        }

        listPopup.add(POPUP_BANNER(idUser, curr.toString(), ""))
        callback.invoke(listPopup)
    }

    fun configScPoin(activity: BaseActivity) {
        // Logged-in users get the points card, with the shimmer shown until the user detail
        // arrives. The detail is saved as the secure USER value before the views are filled.
        when (apiHelper.isLoginUser() == "1") {
            true -> {
                setVerticalMargins(activity.resources.getDimensionPixelSize(R.dimen._12sdp), 0, binding.infoIntro)
                setVerticalMargins(0, activity.resources.getDimensionPixelSize(R.dimen._32sdp), binding.lineLocChange)
                binding.cvInfoScPoin.visible()

                showShimmer()
                apiHelper.getUserDetail(activity, apiHelper.accessToken) { response ->
                    preferenceVM.setSecureDataValue(PrefKey.USER, response.data.toJson())
                    // An is_redeem of 0 replaces the points total with a label that opens the
                    // balance deep link; any other value shows the total and removes the label's
                    // click.
                    if (response.data.is_redeem == 0) {

                        binding.tvLornetoPoin.gone()
                        binding.mcvLabelPoin.visible()
                        binding.mcvLabelPoin.setOnClickListener {
                            openBalanceDeeplink()
                        }

                    } else {

                        binding.tvLornetoPoin.visible()
                        binding.mcvLabelPoin.gone()
                        binding.mcvLabelPoin.setOnClickListener(null)

                    }

                    binding.tvPakaiPoin.setTextColor(
                        ContextCompat.getColorStateList(
                            activity, R.color.b_100
                        )
                    )

                    binding.ivPakaiPoin.imageTintList = ContextCompat.getColorStateList(
                        activity, R.color.p_50
                    )
                    binding.ivPakaiPoin.setOnClickListener {
                        openBalanceDeeplink()
                    }

                    // Both fields go through regexOnlyNumber and toInt before being added.
                    // Example: poin "1200" and bonus_poin "50" show as the money-formatted form of
                    // 1250, followed by " poin".
                    val totalPoin = regexOnlyNumber(response.data.poin).toInt().plus(regexOnlyNumber(response.data.bonus_poin).toInt())


                    binding.tvLornetoPoin.text =
                        "${
                            Locales.moneyNoFraction(regexOnlyNumber(totalPoin.toString()), false)
                        } poin"

                    binding.tvPaymentItem.setTextColor(
                        ContextCompat.getColorStateList(
                            activity, R.color.b_100
                        )
                    )

                    binding.ivPaymentItem.imageTintList = ContextCompat.getColorStateList(
                        activity, R.color.p_50
                    )
                    binding.ivPaymentItem.setOnClickListener {
                        // The payment icon shows the guest dialog with ScPoinRefreshAction as the
                        // follow-up.
                        apiHelper.checkAsGuestDialog(activity, true, ScPoinRefreshAction(this, activity))
                    }

                    // An activation value of 1 shows the balance and enables top-up. Top-up shows
                    // a loading state and requests encrypted payment data for the "home" page with
                    // ScPoinTopUpHandler. Any other value greys out top-up, removes its click, and
                    // makes the label open the change-number deep link.
                    when (response.data.users_activation_jk == 1) {
                        true -> {
                            binding.tvSaldoSpeedcash.text =
                                Locales.moneyNoFraction(regexOnlyNumber(response.data.saldo_jk), true)
                            binding.tvSaldoSpeedcash.visible()
                            binding.mcvLabelSc.gone()

                            binding.tvTopupPlus.setTextColor(
                                ContextCompat.getColorStateList(
                                    activity, R.color.b_100
                                )
                            )

                            binding.ivTopupPlus.imageTintList = ContextCompat.getColorStateList(
                                activity, R.color.p_50
                            )
                            binding.ivTopupPlus.setOnClickListener {
                                showLoading()
                                apiHelper.getEncryptPayment(
                                    apiHelper.accessToken,
                                    activity,
                                    activity,
                                    1,
                                    1,
                                    0,
                                    "home",
                                    ScPoinTopUpHandler(this, activity)
                                )
                            }
                        }

                        else -> {
                            binding.tvSaldoSpeedcash.gone()
                            binding.mcvLabelSc.visible()

                            binding.tvTopupPlus.setTextColor(
                                ContextCompat.getColorStateList(
                                    activity, R.color.b_25
                                )
                            )

                            binding.ivTopupPlus.imageTintList = ContextCompat.getColorStateList(
                                activity, R.color.b_25
                            )
                            binding.ivTopupPlus.setOnClickListener(null)

                            binding.mcvLabelSc.setOnClickListener {
                                try {
                                    val uri = "android-app://com.selrizo.lorneto/otpchangenumber/true/0".toUri()
                                    val request =
                                        NavDeepLinkRequest.Builder.fromUri(uri).build()
                                    findNavController().navigateSafeByDeeplink(request)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)

                                }
                            }
                        }

                    }

                    // The shimmer is hidden only from inside this callback, after a user detail
                    // has arrived.
                    hideShimmer()
                }
            }

            else -> {
                // For guests the card is hidden and the intro loses its top margin.
                setVerticalMargins(0, 0, binding.infoIntro)
                setVerticalMargins(0, activity.resources.getDimensionPixelSize(R.dimen._32sdp), binding.lineLocChange)
                binding.cvInfoScPoin.gone()
                logError(
                    "CountRefresh $countRefresh || ${
                        apiHelper.isLoginUser()
                    }"
                )

                // The user is not flagged as logged in, but a user id is present (a stored user; with
                // none, id_user is User's default "0"). Up to two times, this sets the stored login
                // flag and runs the whole configuration again after 300 ms.
                lifecycleScope.launch {
                    if (countRefresh < 2 && apiHelper.dataUser.id_user !in listOf("", "0")) {

                        countRefresh += 1
                        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "1")

                        delay(300)

                        configScPoin(activity)
                    }

                }

                // Runs at once in the guest branch, before the retry coroutine above has passed
                // its delay.
                hideShimmer()
            }
        }

    }

    /**
     * Same lookup as updatePopupPromo, but it sets last_survey_click. A new entry gets an empty
     * close time and the current survey time. showHomePopupPromo only shows the popup while the
     * survey time is empty, so after this the popup is no longer offered to this user.
     */
    fun updatePopupPromo2(callback: (MutableList<POPUP_BANNER>) -> Unit) {
        val listings: MutableList<POPUP_BANNER> = apiHelper.dataHomePopupPromo

        val dateTimeInMillis = Calendar.getInstance().time.time
        val dataUser = apiHelper.dataUser

        if (listings.any { it.userId == dataUser.id_user }) {
            listings.first { it.userId == dataUser.id_user }.apply {
                last_survey_click = dateTimeInMillis.toString()
            }
        } else {
            listings.add(POPUP_BANNER(dataUser.id_user, "", dateTimeInMillis.toString()))
        }

        callback(listings)
    }

    fun startCountdown(timeInSeconds: Int) {
        // The current time is formatted and parsed back at second precision, the given seconds are
        // added, and the result is converted with parseWIBtoGMT. The remaining time is that moment
        // minus now.
        val secondCount = timeInSeconds.toInt(10)

        val calendar = Calendar.getInstance()
        val dateFormat = FormatDateTime
        val defaultDate = dateFormat.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
        val localTime: Date = dateFormat.parse(defaultDate, "yyyy-MM-dd HH:mm:ss")
        calendar.time = localTime
        calendar.add(Calendar.SECOND, secondCount)


        val stringLocalDateExpired = calendar.time.toString()
        val expiredDate = dateFormat.parseWIBtoGMT(stringLocalDateExpired)

        // Cancel any existing countdown timer
        countDownTimer?.cancel()

        val timeInMillisRemaining =
            expiredDate.time.toLong() - Date().time.toLong() // Calculate time difference in milliseconds

        countDownTimer = object : CountDownTimer(timeInMillisRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes are the whole minutes remaining and seconds are the rest. Example:
                // 90,500 ms gives minutes 1 and seconds 30, logged as "01:30".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        minutes
                    )

                val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                logError(this, "WW1 $timeFormatted")
            }

            override fun onFinish() {

                logError(this, "WW3")
                // When the countdown ends, an intro on screen is dismissed.
                introView?.dismiss()
            }
        }.start()
    }

    /**
     * The message is handled on the UI thread. handleRabbitMessage reads messageIntent when it is
     * not null, and message otherwise.
     */
    fun showMessage(message: String, messageIntent: String?) {
        try {
            baseActivity?.let { act ->
                act.runOnUiThread {
                    handleRabbitMessage(messageIntent, message, this@HomeFragment)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only for logged-in users. Success calls refreshReferral with the NFT count, which opens the
     * referral web view; failure shows msg in a snackbar.
     */
    fun verifyNft(token: String) {
        val act = baseActivity
        if (act != null) {
            act.let { activity ->
                if (apiHelper.isLoginUser() == "1") {
                    apiHelper.checkNftDetail(activity, token) { success, countNft, msg ->
                        if (success) {
                            refreshReferral(countNft)
                        } else {
                            UIExtensions.showSnackBar(activity, msg)
                        }
                    }
                }
            }
        }
    }

    fun setupMissionList(b: BaseActivity) = with(binding) {
        // The shortcut is a quarter of the screen width. Example: a 1080 px width gives 270 px.
        Utility.screenValue(requireActivity()) { screenWidth, _ ->
            val percentage = 0.25
            val viewWidth = screenWidth.toDouble() * percentage
            clP3KShortcut.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = viewWidth.toInt()
            }
        }
        val baseForm = apiHelper.getBaseForm(b)

        // The mission form copies the base form, parses version_code with 0 as the fallback, and
        // sends the stored location as "latitude,longitude".
        val m = MisiForm(
            baseForm,
            baseForm.uuid,
            version_code = baseForm.version_code.toIntOrNull() ?: 0,
            version_name = baseForm.version_name,
            location = "${apiHelper.dataLocation.latitude},${apiHelper.dataLocation.longitude}"
        )
        // The result is observed with the activity as lifecycle owner. MissionListUpdater handles
        // success and MissionListCallback the token path.
        mainVM.postMissionList(
            apiHelper.accessToken,
            m
        ).observe(b, Observer {
            this@HomeFragment.handleApiCallback(
                b,
                it,
                false,
                MissionListCallback(),
                MissionListUpdater(
                    this@HomeFragment,
                    b
                )
            )
        })

        closeP3KShortcut.setOnClickListener {
            closeP3kShortcut(this@HomeFragment, it)
        }
        val gestureDetector = GestureDetector(
            clP3KShortcut.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Statuses 0, 1 and 2 and every other status open p3kFragment the same way,
                    // with the mission bundled as "mission". status_reward is parsed with toInt.
                    when (mission!!.detail_reward!!.status_reward!!.toInt()) {
                        0, 1, 2 -> {
                            try {
                                val args = bundleOf(
                                    "mission" to mission
                                )
                                findNavController().navigateSafeById(
                                    R.id.p3kFragment,
                                    args
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        else -> {
                            try {
                                val args = bundleOf(
                                    "mission" to mission
                                )
                                findNavController().navigateSafeById(
                                    R.id.p3kFragment,
                                    args
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Returning false leaves the tap unconsumed by the detector; the touch
                    // handler's own return value decides consumption.
                    return false
                }


                override fun onLongPress(e: MotionEvent) {
                }
            })

        // Set touch listener
        p3KShortcut.setOnTouchListener { view, event ->
            onP3kShortcutTouch(gestureDetector, this@HomeFragment, view, event)
        }

    }

    /**
     * BannerSetupTask is the coroutine body itself, launched in lifecycleScope, and only when an
     * activity is present.
     */
    fun processListData(listData: List<*>) {
        baseActivity?.let {
            lifecycleScope.launch(block = BannerSetupTask(
                    listData,
                    this@HomeFragment,
                    it
                ))
        }
    }

    /**
     * The counter is observed with the activity as owner. ContentCounterRemoteCallback takes the
     * token path and onCountersLoaded takes the data.
     */
    fun loadContentCounter() {
        baseActivity?.let {
            mainVM.getContentCounter(apiHelper.accessToken)
                .observe(it, Observer { data ->
                    handleApiCallback(
                        it,
                        data,
                        false,
                        ContentCounterRemoteCallback(this),
                        ContentCounterCallback(this)::onCountersLoaded
                    )
                })
        }
    }

    /**
     * The popup shows only when all of these hold: the config is active (1); the user id is
     * neither empty nor "0"; the app was installed more than 5 days ago; at least the configured
     * number of days have passed since the last close; no survey click is stored; the city is
     * whitelisted; and the user is not blacklisted. Example: installed 10 days ago, closed 3 days
     * ago, with days set to 7, gives 3 < 7, so no popup.
     */
    fun showHomePopupPromo(act: Context) {
        val configHome = apiHelper.getHomePopupPromoConfig()
        val dataHomePopupPromo = apiHelper.dataHomePopupPromo
        val userId = apiHelper.dataUser.id_user
        logError(this, "ISCHECKLOC6 " + dataHomePopupPromo.toJson())
        val packageInfo = act.packageManager.getPackageInfo(act.packageName, 0)
        val firstInstallTime = packageInfo.firstInstallTime
        var daysInstalled: Long = 0
        // If the install-age calculation throws, daysInstalled stays 0, which fails the
        // more-than-5-days condition.
        try {
            daysInstalled = FormatDateTime.diffDate(Date(firstInstallTime), Date())
        } catch (e: Exception) {
        }

        var lastCloseClick: Long = 0
        var lastSurveyClick: String = ""
        if (dataHomePopupPromo.filter { it.userId == userId }.isNotEmpty()) {
            // With no stored entry, lastCloseClick stays 0. That is measured from the epoch, so
            // the days-since-close condition passes.
            lastCloseClick =
                dataHomePopupPromo.filter { it.userId == userId }[0].last_close_click.toLong(0L)
            lastSurveyClick =
                dataHomePopupPromo.filter { it.userId == userId }[0].last_survey_click.toString("")
        }


        val calendar = Calendar.getInstance()
        val startDate = calendar.time

        var diffDays: Long = 0
        try {
            diffDays = FormatDateTime.diffDate(Date(lastCloseClick), startDate)
        } catch (e: Exception) {
        }
        val getCodeCity = apiHelper.dataLocation.nama_kota

        if (configHome.is_active.toInt(0) == 1 && userId.length > 0 && userId != "0" && daysInstalled > 5 && diffDays >= configHome.days.toLong() && lastSurveyClick.toString().length == 0 &&
            configHome.whitelist_nama_kota.contains(getCodeCity)
            && !configHome.blacklist_user_id.contains(userId)
        ) {

            val v = LayoutInflater.from(context)
                .inflate(R.layout.dialog_home_popup_promo, null, false)
            val b = AlertDialog.Builder(act, R.style.PopupDialogStyle).create()

            b.setView(v)
            // The dialog cannot be cancelled by back or outside taps. Only the close icon and the
            // button dismiss it, and each first records its timestamp.
            b.setCancelable(false)

            v.findViewById<ImageView>(R.id.ic_close).setOnClickListener {
                onPopupBannerClose(this, b, it)
            }

            v.findViewById<ImageView>(R.id.ic_banner).load(
                act,
                configHome.image
            )

            v.findViewById<MaterialButton>(R.id.btn_process).apply {
                text = configHome.cta

                setOnClickListener {
                    onPopupBannerClick(this@HomeFragment, configHome, userId, act, b, it)
                }
            }


            b.show()
        }
    }

    /**
     * Only for logged-in users. The vehicle class sent is "RODA 2" when isRides holds for RIDE and
     * "RODA 4" otherwise. The request uses tokenGlobal, and the result updates the nearby-driver
     * card through NearDriverResponseHandler.
     */
    fun getNearByDriver(b: Activity) {
        if (apiHelper.isLoginUser() == "1") {
            val config = apiHelper.homeConfig
            val latlng = apiHelper.dataLocation
            val form = CreateNearByDriverForm(
                apiHelper.getBaseForm(b),
                apiHelper.dataUser.id_user,
                latitude = latlng.latitude,
                longitude = latlng.longitude,
                latlng.id_kota,
                if (isRides(Transport.RIDE.value)) {
                    "RODA 2"
                } else {
                    "RODA 4"
                }
            )


            mainVM.postNearByDriver(
                apiHelper.tokenGlobal,
                form
            ).observe(b as LifecycleOwner, Observer {
                handleApiCallback(
                    b,
                    it,
                    false,
                    NearDriverRemoteCallback(),
                    NearDriverResponseHandler(this, b, config)::updateNearDriver
                )
            })

        }
    }

    /**
     * Logged-in users only. The form carries the numeric user id and the fixed value 10.
     * ReviewDriverResponseHandler receives the result, and the token path reuses
     * NearDriverRemoteCallback.
     */
    fun loadReviewDriver() {
        val b = baseActivity
        if (b != null) {
            if (apiHelper.isLoginUser() == "1") {
                val form = OrderReviewDriverForm(
                    apiHelper.getBaseForm(b),
                    apiHelper.dataUser.id_user.toInt(),
                    10
                )
                mainVM.postRemainReviewDriver(apiHelper.tokenGlobal, form)
                    .observe(b, Observer {
                        handleApiCallback(
                            b,
                            it,
                            false,
                            NearDriverRemoteCallback(),
                            ReviewDriverResponseHandler(this)
                        )
                    })
            }
        }
    }

    fun showUnregisterDialog() {
        val act = baseActivity
        act?.let { activity ->
            val toast = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)

            toast.setContentView(
                toast.layoutInflater.inflate(
                    R.layout.dialog_unregister_speedcash,
                    null
                )
            )

            // The soft keyboard stays hidden while the bottom sheet is open.
            toast.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            toast.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                dismissBottomSheet(toast, it)
            }

            toast.findViewById<Button>(R.id.btn_register)?.setOnClickListener {
                // Register dismisses the sheet, then opens the change-number deep link; a
                // navigation failure is recorded in Crashlytics.
                onChangeNumberClick(toast, this, it)
            }

            toast.show()
        }


    }

    fun openViewPost(position: Int) {
        try {
            // Posts whose serverId starts with "<" are left out of the array sent to the viewer;
            // position is passed unchanged.
            val args = HomeFragmentDirections.actionNavigationHomeToNavigationViewPost(
                "",
                postItems.filter { !it.serverId.startsWith("<") }.toTypedArray(),
                "",
                if (boostType == "boost") 4 else 3,
                position
            )

            findNavController().navigateSafeByDirections(args)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens the general balance screen through a deep link on the navigation graph.
     */
    fun openBalanceDeeplink() {
        val deepLinkUri = Uri.parse("android-app://com.selrizo.lorneto/saldo/general")
        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        findNavController().navigateSafeByDeeplink(request)
    }

    fun checkLocationPermission(act: Activity) {
        // Skipped while the view is not live. The popup check runs when permission is granted or
        // when isCheckLocation is "1".
        if (!visibleToUser) return
        PermissionHelper(act).checkLocationBooleanPermission {
            if (apiHelper.isCheckLocation == "1" || it) {
                showHomePopupPromo(act)
            }
        }
    }

    fun openRideMenu(act: Activity, menu: MenuConfigHome) {
        // A SOON type or type "1" shows the coming-soon dialog and goes no further.
        if (menu.type == HomeType.SOON.value || menu.type == "1") {
            ErrorHelper().dialogSoonFiture(act, "Ride", menu.imageBig)
            return
        }
        // The service id is kept if it is one of the three ride variants and reset to RIDE
        // otherwise. The stored destination and payment are then cleared before the ride graph
        // opens.
        if (apiHelper.dataIDLayanan != Transport.RIDE.value &&
            apiHelper.dataIDLayanan != Transport.RIDE_SPESIAL.value &&
            apiHelper.dataIDLayanan != Transport.RIDE_PELAJAR.value
        ) {
            apiHelper.setDataIDLayanan(Transport.RIDE.value)
        } else {
            apiHelper.setDataIDLayanan(apiHelper.dataIDLayanan)
        }
        apiHelper.removeLocDestination()
        apiHelper.removeDataPayment()
        findNavController().navigateSafeById(R.id.action_global_mobile_nav_ride)
    }

    fun showShowcaseHome(act: Activity, shown: String) {
        // A blank value or JSON that fails to parse gives an empty list, and nothing is shown.
        val showcase = try {
            if (apiHelper.showcaseData.isNotEmpty()) {
                Gson().fromJson(
                    apiHelper.showcaseData,
                    Array<CustomeShowcaseIntro>::class.java
                ).toMutableList()
            } else arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        // The four steps run in sequence (menu, points, location, mission) and only when the shown
        // flag is "0".
        if (showcase.isNotEmpty() && shown == "0")
            materialIntroSequence {
                addConfig(ShowcaseMenuStep(this@HomeFragment, showcase, act, this))
                addConfig(ShowcasePoinStep(this@HomeFragment, showcase, act, this))
                addConfig(ShowcaseLocationStep(this@HomeFragment, showcase, act, this))
                addConfig(ShowcaseMisiStep(this@HomeFragment, showcase, act, this))
            }
    }

    /**
     * An empty phone number opens the unregister sheet. Otherwise the encrypted payment data is
     * fetched behind a loading state, which is dismissed when it arrives, and the server-config
     * check continues in SessionCheckCallback.
     */
    fun verifyUserPhone(act: Activity) {

        val phone = apiHelper.dataUser.phone
        if (phone.length > 0) {
            showLoading()
            apiHelper.getEncryptPayment(
                apiHelper.accessToken, act, act as LifecycleOwner, 1, 1, 0, "home"
            ) { response ->
                dismissLoading()
                SCHelper().checkServerConfigSc(act, SessionCheckCallback(act, phone, this, response))
            }
        } else {
            showUnregisterDialog()
        }
    }

    /**
     * The callback runs once per instance, guarded by firstTime. The tooltip appears only when the
     * stored flag is empty, and it then stores "location" so later instances skip it.
     */
    fun showTooltipLocation(view: View, callback: () -> Unit) {
        preferenceVM.getSecureDataValue(PrefKey.SHOW_SHOWCASE_LOCATION, "") { shownLocation ->
            if (firstTime) {
                firstTime = false
                callback.invoke()
                if (shownLocation.isEmpty()) {
                    MaterialIntroView.Builder(requireActivity())
                        .enableDotAnimation(false)
                        .enableIcon(false)
                        .setFocusGravity(FocusGravity.CENTER)
                        .setFocusType(Focus.ALL)
                        .setDelayMillis(400)
                        .enableFadeAnimation(false)
                        .performClick(false)
                        .setInfoText(getString(R.string.tooltip_ubah_lokasi))
                        .setTarget(view)
                        .setUsageId("intro_card1") //THIS SHOULD BE UNIQUE ID
                        .setShowTextOnDismiss(getString(R.string.saya_mengerti))
                        .setDismissFromOutsideTouch(true)
                        .dismissOnTouch(false)
                        .setDelayMillis(2000)
                        .show()

                    preferenceVM.setSecureDataValue(PrefKey.SHOW_SHOWCASE_LOCATION, "location")
                }
            }
        }

    }

    fun observeBackStackLifecycle(act: Activity) {
        // Results are read from the history entry when that is the current destination, and from
        // the home entry otherwise. getBackStackEntry throws IllegalArgumentException when the id
        // is not on the back stack.
        val currentEntry = findNavController().currentBackStackEntry
        val destination = currentEntry?.destination

        val backStackEntry =
            if (currentEntry != null && destination != null && destination.id == R.id.navigation_history) {
                findNavController().getBackStackEntry(R.id.navigation_history)
            } else {
                findNavController().getBackStackEntry(R.id.navigation_home)
            }
        val fragment = this@HomeFragment

        val obvLocation = LifecycleEventObserver { owner, event ->
            observeLocationResult(
                backStackEntry,
                fragment,
                owner,
                event
            )
        }
        val obvAddLocation = LifecycleEventObserver { owner, event ->
            observeAddLocationResult(
                backStackEntry,
                fragment,
                act,
                owner,
                event
            )
        }
        // Both observers act on ON_RESUME of the chosen entry. The view-lifecycle observer below
        // removes them when the view is destroyed, so a new view does not stack copies.
        backStackEntry.lifecycle.addObserver(obvLocation)
        backStackEntry.lifecycle.addObserver(obvAddLocation)

        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            removeLocationObservers(
                backStackEntry,
                obvLocation,
                obvAddLocation,
                owner,
                event
            )
        })

        // onViewCreated observes these four keys again after this call, so a value set under one
        // of them reaches two observers.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onback")?.observe(viewLifecycleOwner, CallbackObserver {
            // The two branches behave the same. With permission, the location screen opens;
            // without it, the location board replaces home.
            if (it == true) {

                if (apiHelper.dataLocation.isNotNull() &&
                    (apiHelper.dataLocation.latitude.toDouble() != 0.0
                            || apiHelper.dataLocation.longitude.toDouble() != 0.0)
                ) {
                    PermissionHelper(act).checkLocationBooleanPermission { isGranted ->
                        if (isGranted) {
                            openLocationScreen()
                        } else {

                            // Marks the popup as shown so the onResume that follows returning from
                            // the location board does not redirect again.
                            isPopupShown = true
                            findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build())
                        }
                    }
                } else {
                    PermissionHelper(act).checkLocationBooleanPermission { allowed ->
                        if (allowed) {
                            openLocationScreen()
                        } else {

                            isPopupShown = true
                            findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build())
                        }
                    }
                }
            }
        })

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reviewDriver")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {

                loadReviewDriver()
                // The key is set back to false after handling, because LiveData gives its latest
                // value to any new observer and true would otherwise trigger again.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("reviewDriver", false)
            }
        })

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {
                putDetailFromArgument()
                findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
            }
        })

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("loginSc")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {
                // The flag is cleared before launching, so a later observer does not launch a
                // second time.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("loginSc", false)
                act.let { SCHelper.launch(it) }
            }
        })
    }

    fun stopUpdates() {
        // Failures here are logged and swallowed. unregisterReceiver throws if the receiver is not
        // registered.
        try {
            // The handler is cleared first, so this happens even when the unregister call below
            // throws.
            orderAdapter.clearHandler()
            if (rabbitDataReceiver.isNotNull()) baseActivity?.unregisterReceiver(
                rabbitDataReceiver
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The count argument is not used; this always opens the referral web view.
     */
    fun refreshReferral(isGenerate: Int) {
        openReferralWebview()
    }

    fun openReferralWebview() {
        baseActivity?.let { b ->
            try {
                val referralUrl = apiHelper.getBaseUrlReferal(b)
                val baseForm = apiHelper.getBaseForm(b)
                // The query is built from base-form fields and the access token, joined as they
                // are. The web view is tagged with "nft_rank" for analytics.
                val location = referralUrl + "?user_id=" + baseForm.id_user +
                        "&id_kota=" + baseForm.id_kota +
                        "&location=" + baseForm.location +
                        "&uuid=" + baseForm.uuid +
                        "&version_code=" + baseForm.version_code +
                        "&version_name=" + baseForm.version_name +
                        "&via=" + baseForm.via + "&token=" + apiHelper.accessToken
                Intent(requireContext(), RefferalWebviewActivity::class.java).also {
                    it.putExtras(RefferalWebviewActivity.sendBundle(location))
                    it.putExtra("analytics_page", "nft_rank")
                    startActivity(it)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Stops the spinner, then refreshes the cart and the order and area sections.
     */
    fun onRefreshComplete() {
        binding.srlHomepage.isRefreshing = false
        refreshCartCount()
        refreshOrderVisibility()
    }

    fun updateVideoProgress(data: ContentCounter) {
        baseActivity?.let { b ->
            binding.lytEmptyAreaOperasional.also { lyt ->
                val lineTakeVideo = lyt.lineTakeVideo
                val lpiProgressVideo = lyt.lpiProgressVideo
                val tvCountProgressVideo = lyt.tvCountProgressVideo
                val tvLabelCreatePostToClaimBt = lyt.tvLabelCreatePostToClaimBt
                val mbUploadVideo = lyt.mbUploadVideo

                // max falls back to 10 and current to 0 when they cannot be parsed. Once current
                // reaches max the row is hidden. Example: max 5 and current 2 shows a bar at 2 of
                // 5, and the upload button broadcasts "create_video".
                val max = data.max_bonus_content.toInt(10)
                val current = data.current_content.toInt(0)
                if (current >= max) lineTakeVideo.gone()
                else {
                    lineTakeVideo.visible()
                    tvCountProgressVideo.text = data.count_content
                    tvLabelCreatePostToClaimBt.text = setCustomeTextHTML(b.resources.getString(
                        R.string.upload_video_dapat_bonus_tunai_rp,
                        Locales.moneyNoFraction(data.bonus_amount, false)
                    ))

                    lpiProgressVideo.max = max
                    lpiProgressVideo.progress = current

                    mbUploadVideo.setOnClickListener {
                        sendCreateVideoBroadcast(b, it)
                    }
                }
            }
        }
    }

    fun onToolbarOffsetChanged(context: Activity, offset: Float) {
        // Offsets from 0.65 to 1 switch to the collapsed look: small icon, toolbar location
        // button, accent-colored toolbar and status bar, and no points card. Offsets from 0 to
        // 0.15 switch back to the expanded look. Anything in between changes nothing, so the last
        // look stays. Example: 0.4 keeps whichever look was set last.
        if (0.65f <= offset && offset <= 1.0f) {
            binding.ivLogo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_delivery_home,
                    context.theme
                )
            )
            binding.ivLogo.layoutParams.width =
                context.resources.getDimensionPixelSize(R.dimen._18sdp)
            binding.ivLogo.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen._18sdp)

            binding.toolbarChangeLocation.visible()
            binding.cvInfoScPoin.gone()
            setVerticalMargins(0, 0, binding.infoIntro)
            binding.mainToolbar.background = ColorDrawable(Color.parseColor(accentColor))
            binding.ctlMainLayout.apply {
                setContentScrim(ColorDrawable(Color.parseColor(accentColor)))
            }
            context.window?.apply {
                setColorStatusBar(this, Color.parseColor(accentColor))
            }
        } else if (0.0f <= offset && offset <= 0.15f) {
            // The expanded logo depends on the device flavour: a wide horizontal logo, or a square
            // 40sdp app logo.
            if (Device.isLorneto()) {
                binding.ivLogo.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_logo_horizontal,
                        context.theme
                    )
                )
                binding.ivLogo.layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen._100sdp)
                binding.ivLogo.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                binding.ivLogo.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.ic_logo_homepage_app,
                        context.theme
                    )
                )

                binding.ivLogo.layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen._40sdp)
                binding.ivLogo.layoutParams.height =
                    context.resources.getDimensionPixelSize(R.dimen._40sdp)
            }



            binding.toolbarChangeLocation.gone()
            // The points card returns in the expanded look only for logged-in users.
            if (apiHelper.isLoginUser() == "1") {
                binding.cvInfoScPoin.visible()
                val marginTop = context.resources.getDimensionPixelSize(R.dimen._12sdp)
                setVerticalMargins(marginTop, 0, binding.infoIntro)
            } else {
                binding.cvInfoScPoin.gone()
            }
            binding.mainToolbar.background = ColorDrawable(Color.parseColor("#00000000"))
            binding.ctlMainLayout.apply {
                setContentScrim(ColorDrawable(Color.parseColor("#00000000")))
            }
            context.window?.apply {
                setTransparantStatusBar(this)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity){
            attachedActivity = context
            // The trace name is the lowercased class simple name plus "_loadtime".
            loadTimeTrace = FirebasePerformance.startTrace("${HomeFragment::class.java.simpleName.lowercase()}_loadtime")
        }
    }

    fun openLocationScreen() {
        baseActivity?.let {
            val dataLocation = apiHelper.dataLocation
            // A stored location counts only if it is non-null and both latitude and longitude are
            // non-zero. Then permission, or isCheckLocation "1", leads to observeLocation, and
            // otherwise to the location chooser. Without a stored location, permission leads to
            // observeLocation and its absence leads to the location board.
            if (isNotNull(dataLocation) && dataLocation.latitude.toDouble() != 0.0 && dataLocation.longitude.toDouble() != 0.0) {
                val permissionHelper = PermissionHelper(it)
                permissionHelper.checkLocationBooleanPermission { resultLoc ->
                    if (resultLoc) { //cek udah beri akses lokasi
                        observeLocation(binding.tvAddressHome)
                    } else {
                        if (apiHelper.isCheckLocation == "1") {
                            observeLocation(binding.tvAddressHome)
                        } else {
                            val navOpt = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                            findNavController().navigateSafeById(R.id.action_global_to_locationChoosenFragment, null, navOpt)
                        }
                    }
                }


            } else {
                val permissionHelper = PermissionHelper(it)
                permissionHelper.checkLocationBooleanPermission { allow->
                    if (allow) {
                        observeLocation(binding.tvAddressHome)
                    } else {
                        try {
                            val navOpt = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                            findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, navOpt)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }
            }
        }
    }

    fun initViewpager(areaOperasionalConfig: AreaOperasionalConfig){
        baseActivity?.let { baseAct ->
            val tabLayout = binding.lytEmptyAreaOperasional.tabLayout
            val viewPager = binding.lytEmptyAreaOperasional.pager
            // Users cannot swipe between the two area pages; only the tabs switch them.
            viewPager.isUserInputEnabled = false
            // A non-empty map URL makes the link open a dialog containing a JavaScript-enabled
            // WebView of that URL. Without a URL the link row is hidden.
            if (areaOperasionalConfig.supported_area_map.length>0){
                binding.lytEmptyAreaOperasional.tvShowArea.setOnSafeClickListener {
                    val webView  = WebView(baseAct)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.loadWithOverviewMode = true
                    webView.settings.useWideViewPort = true
                    webView.loadUrl(areaOperasionalConfig.supported_area_map)
                    val dialog = androidx.appcompat.app.AlertDialog.Builder(baseAct)
                        .setView(webView).setPositiveButton("Oke",null).create()


                    dialog.show()
                }
                with(UIExtensions) { binding.lytEmptyAreaOperasional.lineShowArea.visible() }
            }else{
                with(UIExtensions) { binding.lytEmptyAreaOperasional.lineShowArea.gone() }
            }

            binding.lytEmptyAreaOperasional.mbUploadVideo.setOnSafeClickListener {
                // The upload button only shows the guest check; its follow-up action is empty.
                apiHelper.checkAsGuestDialog(baseAct) { }
            }

            // The old mediator is detached and the fragment list refilled before the new adapter,
            // so only one mediator drives the TabLayout at a time.
            operasionalMediator?.detach()
            operasionalFragments.clear()
            operasionalFragments.addAll(arrayListOf<BaseFragment>(FreeTransferFragment(), ReachedPaymentFragment()))
            viewPager.adapter = OperasionalStateAdapter(childFragmentManager, lifecycle, operasionalFragments)
            tabLayout.clearOnTabSelectedListeners()
            operasionalMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                setTabCustomView(baseAct, tab, position)
            }.also { it.attach() }

            tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
        }
    }

    /**
     * Both floating bars start a 200 ms slide down, then have their animation cleared and are set
     * to gone.
     */
    fun hideFloatingButtons(){
        with(UIExtensions) {
            binding.lytFloatingCart.slideDown(200)
            binding.lytFloatingEatline.slideDown(200)
            binding.lytFloatingCart.clearAnimation()
            binding.lytFloatingEatline.clearAnimation()
            binding.lytFloatingCart.gone()
            binding.lytFloatingEatline.gone()
        }
    }

    /**
     * Logged in with flag_new_post 0: the cart slides up when cartCount is above 0, otherwise the
     * Eatline bar does. Logged in with any other flag: the Eatline bar is hidden and the cart
     * shows only for a count above 0. Guests always get the Eatline bar. Example: logged in, flag
     * 0, three cart items shows only the cart.
     */
    fun updateFloatingViews(){
        binding.lytFloatingCart.clearAnimation()
        binding.lytFloatingEatline.clearAnimation()
        with(UIExtensions) {
            if (apiHelper.isLoginUser() =="1") {
                if (apiHelper.dataUser.flag_new_post == 0) {
                    if (cartCount > 0){
                        binding.lytFloatingCart.slideUp(200)
                        binding.lytFloatingEatline.gone()
                    }else{
                        binding.lytFloatingCart.gone()
                        binding.lytFloatingEatline.slideUp(200)
                    }
                } else{
                    binding.lytFloatingEatline.gone()
                    if (cartCount > 0){
                        binding.lytFloatingCart.slideUp(200)
                    }else{
                        binding.lytFloatingCart.gone()
                    }
                }
            } else {
                binding.lytFloatingEatline.slideUp(200)
                binding.lytFloatingCart.gone()
            }
        }
    }

    // observe data banner
    fun listBanner(){
        // The request carries the auth token, the stored city id and the map form, and is observed
        // with the activity as owner. The emitted value is dereferenced with !!, and the result
        // goes to AuthTokenCallback or BannerLoadCallback.
        baseActivity?.let { data->
            val listBannerObserver = mainVM.getBannerHome(apiHelper.authToken, apiHelper.dataLocation.id_kota, apiHelper.getMapBaseForm(data))
            listBannerObserver.observe(data) {

                handleApiCallback(data, it!!, false, AuthTokenCallback(this@HomeFragment), BannerLoadCallback(this@HomeFragment))
            }
        }
    }

    fun setViewListener(act: Activity, datas: List<*>){
        // The list is cast unchecked to BannerPromoHome; each carousel page is built by
        // createBannerView from the page position.
        carouselViewListener =  ViewListener {
            createBannerView(this@HomeFragment,datas as List<BannerPromoHome>,act,it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // This request code is taken in and ignored; every other code goes to the superclass.
            123456 ->{

            }
            else ->{
                super.onActivityResult(requestCode,resultCode,data)
            }
        }
    }

    override fun onClick(view: View?) {
        // Routes by view id. An exception from any branch is printed and the tap is dropped.
        try {
            when {
                view?.id == R.id.iv_search_main -> {
                    findNavController().navigateSafeById(R.id.action_navigation_home_to_searchFragment)
                }
                view?.id == R.id.iv_notif_main -> {
                    baseActivity?.let { act ->
                        apiHelper.checkAsGuestDialog(act){
                            findNavController().navigateSafeById(R.id.action_navigation_home_to_notificationFragment)
                        }
                    }
                }
                view?.id == R.id.iv_buy_main -> {
                    // The cart icon and the floating cart open the same cart deep link.
                    try {
                        val uri = "android-app://com.selrizo.lorneto/cart"
                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri.toUri())
                                .build()
                        findNavController().navigateSafeByDeeplink(request)
                    } catch (ex: Exception){
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                }
                view?.id == R.id.lyt_floating_cart -> {
                    try {
                        val uri = "android-app://com.selrizo.lorneto/cart"
                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri.toUri())
                                .build()
                        findNavController().navigateSafeByDeeplink(request)
                    } catch (ex: Exception){
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
                view?.id == R.id.lyt_floating_eatline -> {
                    // The floating Eatline bar, the swipe row and onSwipeUp all post the same flag
                    // to the fragment-scoped view model.
                    eatlineVM.flagToEatline.postValue(true)
                }
                view?.id == R.id.tv_review_driver_home_all -> {
                    val uri = "android-app://com.selrizo.lorneto/rate_driver_list"
                    val request =
                        NavDeepLinkRequest.Builder
                            .fromUri(uri.toUri())
                            .build()
                    findNavController().navigateSafeByDeeplink(request)
                }
                view?.id == R.id.line_swipe_eatline -> {
                    eatlineVM.flagToEatline.postValue(true)
                }
                else -> super.onClick(view)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClickBannerPromo(position: Int, data: BannerPromoHome) {
        baseActivity?.let {act ->
            if (data.type == ActionPage.NFT_TYPE.value){
                apiHelper.checkAsGuestDialog(act, true, NftDetailCheckAction(this, act))
            } else {
                OrderPaymentHelper.actionPageBanner(act, data, findNavController(), { restoDekat ->
                    val action = HomeFragmentDirections.actionNavigationHomeToNearbyFragment2(restoDekat.merchant_keyword)
                    findNavController().navigateSafeByDirections(action)
                }, { restoCategory ->
                    findNavController().navigateSafeByDirections(HomeFragmentDirections.actionNavigationHomeToForyouFragment2(
                            restoCategory.toJson(),
                            null
                        )
                    )
                }, { restoPopuler ->
                    findNavController().navigateSafeByDirections(HomeFragmentDirections
                            .actionNavigationHomeToForyouFragment2(
                                null,
                                restoPopuler.merchant_keyword
                            )
                    )
                }, { sc ->
                    verifyUserPhone(act)
                })
            }
        }
    }

    override fun onClickListener(view: View, menu: MenuSettingEntity) {
        baseActivity?.let { act ->
            when (menu.service.lowercase(Locale.ROOT)) {
                "ride" -> {
                    openRideMenu(act, MenuConfigHome(type = menu.type, imageBig = menu.imageBig))
                }

                "car" -> {
                    // For car, a SOON type or type "1" shows the coming-soon dialog. Otherwise the
                    // service id is set to CAR and the destination and payment are cleared before
                    // the ride graph opens.
                    if (menu.type == HomeType.SOON.value || menu.type == "1") {
                        ErrorHelper().dialogSoonFiture(act, "Car", menu.imageBig)
                    } else {
                        apiHelper.setDataIDLayanan(Transport.CAR.value)
                        apiHelper.removeLocDestination()
                        apiHelper.removeDataPayment()
                        view.findNavController().navigateSafeById(R.id.action_global_mobile_nav_ride)
                    }
                }

                "food" -> {
                    try {
                        val uri = "android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=&detail_location=&change_location="
                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri.toUri())
                                .build()
                        findNavController().navigateSafeByDeeplink(request)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                "kurir", "courier" -> {
                    if (menu.type == HomeType.SOON.value || menu.type == "1") {
                        ErrorHelper().dialogSoonFiture(act, "Kurir", menu.imageBig)
                    } else {
                        // The stored courier location and payment are cleared, and navigation
                        // happens 200 ms later on the main looper through the tapped view's
                        // navigation controller.
                        apiHelper.removeLocationCourier()
                        apiHelper.removeDataPayment()
                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToCourier(view)
                        },200)
                    }
                }

                "belanja" -> {
                    if (menu.type == HomeType.SOON.value || menu.type == "1"){
                        ErrorHelper().dialogSoonFiture(act, "Belanja", menu.imageBig)
                    } else {
                        try {
                            val uri = "android-app://com.selrizo.lorneto/jastipFragment?listKategori=&title=Belanja"
                            val request =
                                NavDeepLinkRequest.Builder
                                    .fromUri(uri.toUri())
                                    .build()
                            findNavController().navigateSafeByDeeplink(request)
                        }catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }

                "apotek" -> {
                    if (menu.type == HomeType.SOON.value || menu.type == "1"){
                        ErrorHelper().dialogSoonFiture(act, "Apotek", menu.imageBig)
                    } else {
                        try {
                            // Same deep link as "belanja", but with category 29 and a different
                            // title.
                            val uri = "android-app://com.selrizo.lorneto/jastipFragment?listKategori=29&title=Apotek"
                            val request =
                                NavDeepLinkRequest.Builder
                                    .fromUri(uri.toUri())
                                    .build()
                            findNavController().navigateSafeByDeeplink(request)
                        }catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }

                "shop" -> {
                    // Disabled or upcoming shop menus do nothing
                    if (menu.type != HomeType.DISABLED.value && menu.type != HomeType.SOON.value) {
                        try {
                            // The stored item-list location is cleared, and the shop deep link
                            // opens 200 ms later on the main looper.
                            apiHelper.removeLocationItemList()
                            Handler(Looper.getMainLooper()).postDelayed({
                                navigateToShop(this)
                            },200)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }
                "pay" -> {
                    // Payment and missions both go through the guest check first.
                    apiHelper.checkAsGuestDialog(act){
                        verifyUserPhone(act)
                    }
                }
                "misi" -> {
                    apiHelper.checkAsGuestDialog(act){
                        verifyNft(apiHelper.accessToken)
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent as early as onCreate, before any view exists.
        activity?.window?.let { UIExtensions.setTransparantStatusBar(it) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // visibleToUser lives in the companion object, so it is shared by every instance of this
        // fragment.
        visibleToUser = true
        binding = FragmentHomeLornetoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Observers on these three LiveData are removed explicitly before the view goes away. Both
        // timers are cancelled, the receiver and handler are stopped and any intro is dismissed.
        notificationInViewModel.notificationIn.removeObservers(viewLifecycleOwner)
        notificationInViewModel.notifyShowcaseHome.removeObservers(viewLifecycleOwner)
        notificationInViewModel.notifyListActive.removeObservers(viewLifecycleOwner)
        countDownTimer?.cancel()
        timer.cancel()
        stopUpdates()
        introView?.let {
            it.dismiss()
        }
        // Cleared before super.onDestroyView, so observeLocation and checkLocationPermission stop
        // acting from this point.
        visibleToUser = false
        super.onDestroyView()
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {
        // Only EatlinePosting items open the viewer; an exception from it is swallowed.
        when(item) {
            is EatlinePosting -> {
                try {
                    openViewPost(position)
                } catch (ex: Exception) {

                }
            }

        }
    }

    fun putDetailFromArgument() {
        val act = baseActivity ?: return
        // An "address" argument with a latitude is applied; otherwise the stored location is.
        val arg = arguments?.getParcelable<ListAddressItem>("address")
        // After applying the location, the driver-rating row is hidden and the active orders
        // reload. The change-location click is attached even when no location was applied.
        val item = if (arg != null && arg.latitude.isNotEmpty()) arg else apiHelper.dataLocation
        if (item.isNotNull()) {
            applyLocation(act, binding.tvAddressHome, item)
            binding.lineReviewDriverOrder.gone()
            loadProgressOrders()
        }
        binding.lineChangeLocation.setOnSafeClickListener {
            navigateWithLocation(true, true, true)
        }
    }

    fun getNotificationInViewModel(): NotificationInViewModel {
        // Needs an attached BaseActivity, since the !! throws without one; the view model is
        // scoped to that activity.
        return ViewModelProviders.of(baseActivity!!).get(
            NotificationInViewModel::class.java
        )
    }

    fun onBackPressed(): Boolean {
        return false
    }

    fun getLayoutRes(): Int {
        return 0
    }

    override fun onResume() {
        // The receiver is registered on every resume, matching the unregister in onPause.
        registerRabbitReceiver()
        logError("iniFetchResto onResume $firstLoad $isPopupShown")

        baseActivity?.let { act ->
                if (!isPopupShown) {
                    if (apiHelper.dataLocation.isNotNull() &&
                        apiHelper.dataLocation.latitude.toDouble() != 0.0
                                && apiHelper.dataLocation.longitude.toDouble() != 0.0
                    ) {
                        PermissionHelper(act).checkLocationBooleanPermission { isGranted ->
                            if (isGranted) {
                                openLocationScreen()
                            } else {
                                if (apiHelper.isCheckLocation == "1") {
                                    openLocationScreen()
                                } else {
                                    findNavController().navigateSafeById(
                                        R.id.action_global_to_locationChoosenFragment, navOptions = navOptions {
                                            popUpTo(R.id.navigation_home) { inclusive = true }
                                        })
                                }
                            }
                        }
                    } else {
                        PermissionHelper(act).checkLocationBooleanPermission { allowed ->
                            if (allowed) {
                                openLocationScreen()
                            } else {
                                findNavController().navigateSafeById(
                                    R.id.action_global_to_locationBoardFragment, navOptions = navOptions {
                                        popUpTo(R.id.navigation_home) { inclusive = true }
                                    })
                            }
                        }
                    }

                }
                isPopupShown = false
            }
        super.onResume()
    }

    override fun onPause() {
        try {
            // Unregistering a receiver that is not registered throws; that case is caught and
            // printed.
            baseActivity?.unregisterReceiver(rabbitDataReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onRefresh() {
        // Sections that depend on the location are hidden, the spinner stops at once, and the
        // change-location clicks are cleared. firstLoad is reset so the next address update runs
        // its first-load block again.
        binding.lytEmptyAreaOperasional.lineAreaOperasional.gone()
        binding.lineReviewDriverOrder.gone()
        binding.tvAddressHome.gone()
        binding.toolbarTvAddressHome.gone()

        binding.srlHomepage.isRefreshing = false
        binding.lineChangeLocation.setOnClickListener(null)
        binding.toolbarChangeLocation.setOnClickListener(null)
        firstLoad = true


        openLocationScreen()
        loadProgressOrders()
        listBanner()

        baseActivity?.let { configScPoin(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A false flag under this key marks the bundle as coming from a saved instance; the cart
        // count is saved with it.
        outState.putBoolean("isNewCreated", false)
        outState.putInt("total_count", cartCount)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The flag is only read when it was saved as false, so firstLoad becomes false and setupUI
        // takes the refresh path. Example: after a configuration change the floating bars are
        // restored from the saved cart count right away.
        if (savedInstanceState != null && !savedInstanceState.getBoolean("isNewCreated", true)) {
            firstLoad = savedInstanceState.getBoolean("isNewCreated", true)
            cartCount = savedInstanceState.getInt("total_count", 0)
            updateFloatingViews()
            logError("getCreated Fetch $firstLoad")
        }
    }

    private fun onAppBarOffsetChanged(act: BaseActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). Any
        // spinner is stopped as the bar moves.
        binding.srlHomepage.isEnabled = verticalOffset == 0
        binding.srlHomepage.isRefreshing = false

        handleAppBarOffset(this, act, appBarLayout, verticalOffset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            appNominalBonus = apiHelper.getAppNominalBonusPoin()
            // Notification events go to NotificationObserver for as long as the view lives.
            val notification = getNotificationInViewModel().notificationIn
            notification.observe(viewLifecycleOwner, NotificationObserver(act ,this))

            getNotificationInViewModel().notifyListActive.observe(viewLifecycleOwner) {
                    // A true value reloads the active orders and is then set back to false; a null
                    // value throws at the !!.
                    if (it!!) {
                        loadProgressOrders()
                    }
                    if (it) getNotificationInViewModel().notifyListActive.postValue(false)
                }
            // A stored temporary address name is shown at once, before the location flow fills in
            // the address.
            preferenceVM.getSecureDataValue(PrefKey.TEMPADDNAMELOCATION, "") { tempName ->
                if (tempName.isNotEmpty()) {
                    binding.tvAddressHome.text = tempName
                }
            }

            observeBackStackLifecycle(act)

            loadProgressOrders()
            try {
                    // Unlike the observer in observeBackStackLifecycle, this one does not navigate
                    // when permission is missing.
                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onback")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            val addresItem = apiHelper.dataLocation
                            if (addresItem.isNotNull() && addresItem.latitude.toDouble() != 0.0 && addresItem.longitude.toDouble() != 0.0) {
                                PermissionHelper(act).checkLocationBooleanPermission { isGranted ->
                                    if (isGranted) {
                                        openLocationScreen()
                                    } else {
                                        if (apiHelper.isCheckLocation == "1") {
                                            openLocationScreen()
                                        }
                                    }
                                }
                            } else {
                                PermissionHelper(act).checkLocationBooleanPermission { allowed ->
                                    if (allowed) {
                                        openLocationScreen()
                                    }
                                }
                            }

                        }
                    }

                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reviewDriver")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            loadReviewDriver()
                            findNavController().currentBackStackEntry?.savedStateHandle?.set("reviewDriver", false)
                        }
                    }

                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            putDetailFromArgument()
                            findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                        }
                    }

                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("loginSc")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            findNavController().currentBackStackEntry?.savedStateHandle?.set("loginSc", false)
                            act.let { SCHelper.launch(it) }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            // The first back press is taken here: the callback disables itself and reapplies the
            // location. Later presses skip it and go to the dispatcher's other handlers.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            putDetailFromArgument()
                        }
                    }
                })

            binding.ablMainLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                onAppBarOffsetChanged(
                    act,
                    layout,
                    verticalOffset
                )
            })



            // Each connected report reruns setupBundle and then setupUI.
            network.observe(viewLifecycleOwner) {
                    if (it?.isConnected == true) {
                        setupBundle()
                        setupUI()

                    }
                }
            // The trace is started in onAttach, once attached to an activity.
            loadTimeTrace?.let { view.traceScreenLoadTime(it) }
        }
    }

    /**
     * Needs an attached activity before posting the Eatline flag.
     */
    override fun onSwipeUp() {
        if (baseActivity != null) {
            eatlineVM.flagToEatline.postValue(true)
        }
    }

    /**
     * The left and right margins are reset to 0. A view whose layout params are not
     * MarginLayoutParams makes the cast throw.
     */
    fun setVerticalMargins(top: Int, bottom: Int, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, top, 0, bottom)
        view.layoutParams = params
    }

    fun postNotificationIn() {
        // Waits until the fragment is resumed before posting.
        lifecycleScope.launchWhenResumed {
            notificationViewModel.notificationIn.postValue(true)
        }
    }

    fun navigateWithLocation(
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean
    ) {
        // The loading state is dismissed on every path: by openAddressDialogWithFlags when the
        // dialog opens, and here before each chooser navigation. With a stored location,
        // permission or the isCheckLocation override opens the dialog with the given flags.
        // Without one, the chooser opens whatever the permission.
        baseActivity?.let { activity ->
            showLoading()
            val location = apiHelper.dataLocation
            if (isNotNull(location) && location!!.latitude.toDouble() != 0.0 && location.longitude.toDouble() != 0.0) {
                PermissionHelper(activity).checkLocationBooleanPermission { value ->
                    if (value) {
                        openAddressDialogWithFlags(
                            activity,
                            LatLng(
                                location.latitude.toDouble(),
                                location.longitude.toDouble()
                            ),
                            isEdit,
                            isAddList,
                            isAddButton
                        )
                    } else {
                        // redirect user to location choose dialog
                        if (apiHelper.isCheckLocation == "1") openAddressDialogWithFlags(
                            activity,
                            LatLng(
                                location.latitude.toDouble(),
                                location.longitude.toDouble()
                            ),
                            isEdit,
                            isAddList,
                            isAddButton
                        ) else {
                            dismissLoading()
                            findNavController().navigateSafeById(
                                R.id.action_global_to_locationChoosenFragment,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.navigation_home, true).build()
                            )
                        }
                    }
                }
            } else {
                // no stored location yet: send the user to the location chooser
                PermissionHelper(activity).checkLocationBooleanPermission { _ ->
                    dismissLoading()
                    findNavController().navigateSafeById(
                        R.id.action_global_to_locationChoosenFragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.navigation_home, true)
                            .build()
                    )
                }
            }
        }
    }

    fun loadProgressOrders() {
        baseActivity?.let { activity ->
            fetchActiveOrders(activity) {
                val orderItems: ArrayList<OrderGroup> = arrayListOf()
                // Only the first item of data_pesanan decides an order's state, so an empty
                // data_pesanan throws IndexOutOfBoundsException. Orders in states other than these
                // three are left out.
                it.pesanan_aktif.forEach { data ->
                    when ((data.data_pesanan[0] as DataPesananItem).state_order) {
                        STATE_ORDER().ON_GOING, STATE_ORDER().ON_PROGRESS, STATE_ORDER().ON_DELIVERY -> {
                            // Every branch places the order in the group of its service type.
                            OrderPaymentHelper.checkIsIdLayanan(
                                data.id_jenis_layanan,
                                OrderGroupAdder(orderItems, data),
                                OrderGroupAppender(orderItems, data),
                                OrderGroupCollector(orderItems, data),
                                OrderGroupInserter(orderItems, data),
                                OrderGroupRegistrar(orderItems, data)
                            )
                        }
                    }
                }

                //FOR ORDER ACTIVE SECTION
                orderAdapter.insertData(activity, orderItems)
                binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                binding.viewPager.adapter = orderAdapter
                binding.indicatorView.setupWithViewPager(binding.viewPager)

                binding.viewPager.adapter?.itemCount?.let { sizeItem ->
                    binding.indicatorView.apply {
                        setSliderColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grey_200
                            ), ContextCompat.getColor(context, R.color.primary_color)
                        )
                        setSlideMode(0)
                        setIndicatorStyle(4)
                        setPageSize(sizeItem)
                        setSliderWidth(48f, 24f)
                        notifyDataChanged()
                    }
                    with(UIExtensions) {
                        // One order shows the section and hides the dots; two or more show both.
                        // Example: three ongoing orders give a page size of 3 with visible dots.
                        if (sizeItem > 0) binding.lineMultiorder.visible() else binding.lineMultiorder.gone()
                        if (sizeItem > 1) binding.lytIndicator.visible() else binding.lytIndicator.gone()
                    }
                }
                //END FOR ORDER ACTIVE SECTION
                binding.viewPager.unregisterOnPageChangeCallback(activeOrderPageCallback)
                binding.viewPager.registerOnPageChangeCallback(activeOrderPageCallback)
                notificationInViewModel.notificationInActiveOrder.postValue(true)
            }
        }
    }

    override fun onSwipeDown() {}

    fun fetchActiveOrders(context: Activity, getOrderActiveCallback: (DataOrderTrx) -> Unit) {
        // Guests never request active orders, and a null response never reaches the callback.
        if (apiHelper.isLoginUser() == "1") {
            apiHelper.getOrderActive(
                context,
                false,
                context as LifecycleOwner
            ) { data ->
                if (isNotNull(data)) {
                    getOrderActiveCallback(data!!)
                }
            }
        }
    }

    fun openAddressDialogWithFlags(
        context: Activity,
        latLng: LatLng,
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean
    ) {
        // The fetched address list is cached in addressList and turned into URL-encoded JSON in
        // the deep link. Latitude and longitude follow as Float, which keeps about seven
        // significant digits, and the three flags come after them.
        apiHelper.getListsAddress(context) { data ->
            addressList = data
            try {
                // Popping up to home without inclusive keeps the home entry under the address
                // dialog.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)

                val deepLinkNode = "${
                    data.toJson().urlEncoder(StandardCharsets.UTF_8.toString())
                }&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}" +
                        "&isEdit=$isEdit&isAddList=$isAddList&isAddButton=$isAddButton"

                val deepLink =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                        .build()
                findNavController().navigateSafeByDeeplink(deepLink, navOptions.build())
                this.dismissLoading()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                this@HomeFragment.dismissLoading()
            }
        }
    }

    /**
     * The same deep link with all three flags true. The "addLocation" result on the current entry
     * is set to false before navigating, and again on failure.
     */
    fun openAddressDialog(context: Activity, latLng: LatLng) {
        apiHelper.getListsAddress(context) { data ->
            addressList = data
            try {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)
                val deepLinkNode = data.toJson()
                    .urlEncoder(StandardCharsets.UTF_8.toString()) + "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"
                val deepLink =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                        .build()
                findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)

                findNavController().navigateSafeByDeeplink(deepLink, navOptions.build())
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
            }
        }
    }

    /**
     * Reuses the cached address list when present and otherwise fetches it. In both cases "onback"
     * on the current entry is set to false before navigating and again on failure.
     */
    fun openSavedAddressDialog(context: Activity, latLng: LatLng) {
        if (isNotNull(addressList)) {
            try {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)
                val deepLinkNode = addressList!!.toJson()
                    .urlEncoder(StandardCharsets.UTF_8.toString()) + "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"

                val deepLink =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                        .build()
                findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
                findNavController().navigateSafeByDeeplink(deepLink, navOptions.build())
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
            }
        } else {
            apiHelper.getListsAddress(context) { data ->
                addressList = data
                try {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_home, false)
                    val deepLinkNode = data.toJson()
                        .urlEncoder(StandardCharsets.UTF_8.toString()) + "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"
                    val deepLink =
                        NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                            .build()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
                    findNavController().navigateSafeByDeeplink(deepLink, navOptions.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
                }
            }
        }
    }

    companion object {
        /**
         * Holds the same key string that onSaveInstanceState and onViewStateRestored use.
         */
        const val newCreated = "isNewCreated"

        var visibleToUser = false

        fun isViewFragment(): Boolean {
            return visibleToUser
        }

        @JvmStatic
        fun handleAppBarOffset(fragment: HomeFragment, act: BaseActivity, layout: AppBarLayout, verticalOffset: Int) {
            // The collapse fraction is the absolute offset divided by the total scroll range.
            // Example: −150 of 300 gives 0.5. A range of 0 gives NaN or Infinity, which matches
            // neither look in onToolbarOffsetChanged.
            fragment.onToolbarOffsetChanged(act, abs(verticalOffset.toFloat() / layout.totalScrollRange))
        }

        @JvmStatic
        fun invokeAreaCallback(
            callback: (AreaOperasionalConfig, ArrayList<Int>) -> Unit,
            dataArea: AreaOperasionalConfig,
            idKotaArea: ArrayList<Int>
        ) {
            callback(dataArea, idKotaArea)
        }

        @JvmStatic
        fun handleRabbitMessage(data: String?, message: String, fragment: HomeFragment) {
            // An empty payload does nothing. Types 1 and 2 clear the stored periodic order value,
            // and also reload driver ratings when the state is SUCCESS. A notif_type of "notif" or
            // an unread count above 0 reloads active orders.
            val payload = data ?: message
            if (payload.isNotEmpty()) {
                val json = payload.toJsonObject()
                val orderStatus = json.get("order_status").toString().toString("")
                val stateOrder = json.get("state_order").toString().toString("")
                val orderId = json.get("order_id").toString().toString("")
                val type = json.get("type").toString().toInt().toInt(0)
                val notifType = json.get("notif_type").toString().toString("")
                fragment.contentCount = json.get("unread").toString().toInt().toInt(0)
                if (type == 1 || type == 2) {
                    if (stateOrder == STATE_ORDER().SUCCESS) {
                        fragment.loadReviewDriver()
                    }
                    fragment.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                }
                if (notifType == "notif" || fragment.contentCount > 0) {
                    fragment.loadProgressOrders()
                }
            }
        }

        @JvmStatic
        fun closeP3kShortcut(fragment: HomeFragment, view: View) {
            // The whole shortcut layout is hidden, and a removal event is sent for analytics.
            fragment.binding.lytP3KShortcutMove.visibility = View.GONE
            com.selrizo.eatline_core.helpers.FirebaseHelper.sendAnalyticsEvent(
                fragment.binding.lytP3KShortcutMove.context,
                "eatline_remove_item",
                mapOf(
                    "removed_item_id" to "p3k_shortcut",
                    "page" to "misi_p3k",
                    "status" to "p3k_shortcut_closed"
                )
            )
        }

        @JvmStatic
        fun onP3kShortcutTouch(
            gestureDetector: GestureDetector,
            fragment: HomeFragment,
            view: View,
            event: MotionEvent
        ): Boolean {
            // The gesture detector sees every event first, so taps are still detected. Returning
            // true makes the shortcut consume the whole touch stream.
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    fragment.dragging = true
                    fragment.dragOffsetX = fragment.binding.clP3KShortcut.x - event.rawX
                    fragment.dragOffsetY = fragment.binding.clP3KShortcut.y - event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    fragment.dragging = false
                    fragment.isLocationChecked = false
                }
                MotionEvent.ACTION_MOVE -> if (fragment.dragging) {
                    try {
                        // The move event is reported once per drag
                        if (!fragment.isLocationChecked) {
                            fragment.isLocationChecked = true
                            com.selrizo.eatline_core.helpers.FirebaseHelper.sendAnalyticsEvent(
                                fragment.binding.clP3KShortcut.context,
                                "eatline_move_item",
                                mapOf("picked_item_id" to "p3k_shortcut", "page" to "misi_p3k")
                            )
                        }
                        // Example: a 1000 px wide container holding a 270 px shortcut gives a maxX
                        // of 730, so a drag to 900 stops at 730 and a drag to −20 stops at 0.
                        var newX = fragment.dragOffsetX + event.rawX
                        var newY = fragment.dragOffsetY + event.rawY
                        val maxX = fragment.binding.lytP3KShortcutMove.width.toFloat() - fragment.binding.clP3KShortcut.width
                        val maxY = fragment.binding.lytP3KShortcutMove.height.toFloat() - fragment.binding.clP3KShortcut.height
                        // Keep the shortcut inside its container
                        if (newX < 0f) {
                            newX = 0f
                        } else if (newX > maxX) {
                            newX = maxX
                        }
                        if (newY < 0f) {
                            newY = 0f
                        } else if (newY > maxY) {
                            newY = maxY
                        }
                        fragment.binding.clP3KShortcut.x = newX
                        fragment.binding.clP3KShortcut.y = newY
                    } catch (ex: Exception) {
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun onPopupBannerClose(fragment: HomeFragment, dialog: AlertDialog, view: View) {
            // Records the close time, then dismisses the dialog in the callback.
            fragment.updatePopupPromo { dialog.dismiss() }
        }

        @JvmStatic
        fun onPopupBannerClick(
            fragment: HomeFragment,
            configHome: BannerPopupPromoHome,
            userId: String,
            act: Context,
            dialog: AlertDialog,
            view: View
        ) {
            // Records the survey time, then dismisses; the other parameters are not read here.
            fragment.updatePopupPromo2 { dialog.dismiss() }
        }

        @JvmStatic
        fun onScrollTouch(fragment: HomeFragment, act: BaseActivity, view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Any press or movement hides both floating bars right away.
                MotionEvent.ACTION_DOWN -> fragment.hideFloatingButtons()
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> fragment.hideFloatingButtons()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Restart the delay after the touch ends
                    fragment.timer.cancel()
                    fragment.timer = Timer()
                    fragment.timer.schedule(object : TimerTask() {
                        override fun run() {
                            act.runOnUiThread { fragment.updateFloatingViews() }
                        }
                    }, 800L)
                }
            }
            // Returning false leaves the event to the scroll view, so scrolling still works.
            return false
        }

        @JvmStatic
        fun dismissBottomSheet(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onChangeNumberClick(dialog: BottomSheetDialog, fragment: HomeFragment, view: View) {
            dialog.dismiss()
            try {
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/0"))
                    .build()
                fragment.findNavController().navigateSafeByDeeplink(request)
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        @JvmStatic
        fun removeLocationObservers(
            navBackStackEntry: NavBackStackEntry,
            observerLocation: LifecycleEventObserver,
            observerAddLocation: LifecycleEventObserver,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) = when (event) {
            // Both result observers are removed from the back-stack entry when the view lifecycle
            // reaches ON_DESTROY; other events are ignored.
            Lifecycle.Event.ON_DESTROY -> {
                navBackStackEntry.lifecycle.removeObserver(observerLocation)
                navBackStackEntry.lifecycle.removeObserver(observerAddLocation)
            }
            else -> {
            }
        }

        @JvmStatic
        fun observeAddLocationResult(
            navBackStackEntry: NavBackStackEntry,
            homeFragment: HomeFragment,
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {

            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Acts on resume only when "addLocation" is stored and true; the value is left
                    // as it is here. A usable saved location tags the address text with its city
                    // id and observes the location again.
                    if (navBackStackEntry.savedStateHandle.contains("addLocation")) {
                        navBackStackEntry.savedStateHandle.get<Boolean>("addLocation")
                            ?.let { result ->

                                if (result) {
                                    val data =
                                        homeFragment.apiHelper.dataLocation

                                    if (data.isNotNull() && data.latitude.toDouble() != 0.0 && data.longitude.toDouble() != 0.0) {
                                        homeFragment.binding.tvAddressHome.tag = data.id_kota
                                        homeFragment.observeLocation(homeFragment.binding.tvAddressHome)
                                    } else {
                                        // No usable saved location: the current position opens the
                                        // address dialog, or the location board without permission.
                                        PermissionHelper(activity).checkLocationBooleanPermission(
                                            LocationPermissionHandler(activity as BaseActivity, homeFragment, true, true, true)
                                        )
                                    }
                                }
                            }
                    }
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun observeLocationResult(
            navBackStackEntry: NavBackStackEntry,
            homeFragment: HomeFragment,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // On resume, a true "location" result sets firstLoad again and observes the location.
            // ResetLocationFlagCoroutine then runs once the fragment is resumed.
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("location")) {
                if (navBackStackEntry.savedStateHandle.get<Boolean>("location") == true) {
                    homeFragment.firstLoad = true
                    homeFragment.observeLocation(homeFragment.binding.tvAddressHome)
                    homeFragment.lifecycleScope.launchWhenResumed(ResetLocationFlagCoroutine(homeFragment))
                }
            }
        }

        @JvmStatic
        fun sendCreateVideoBroadcast(
            activity: BaseActivity,
            btn_courier_create_video: View
        ) {
            // Sent through LocalBroadcastManager, so only receivers inside this app get it.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("create_video"))
        }

        @JvmStatic
        fun setTabCustomView(act: BaseActivity, tab: TabLayout.Tab, position: Int) {
            // Position 0 and position 1 get their own custom view with the given labels; any other
            // position keeps the default tab view.
            when (position) {
                0 -> {
                    tab.customView = getCustomTabNoCount(act, "Gratis Transfer", true)
                }
                1 -> {
                    tab.customView = getCustomTabNoCount(act, "Pembayaran Terjangkau", false)
                }
            }
        }

        @JvmStatic
        fun createBannerView(
            fragment: HomeFragment,
            datas: List<BannerPromoHome>,
            act: Activity,
            positon: Int
        ): View {
            val itemView =
                fragment.layoutInflater.inflate(R.layout.component_banner_carousel, null)

            val realPosition = positon
            // A position outside the list returns the inflated view with no image and no click
            // handler.
            if (realPosition >= 0 && realPosition < datas.size) {
                val imageView =
                    itemView.findViewById<ImageView>(R.id.iv_banner)
                imageView.load(act, datas[realPosition].banner)

                imageView.setOnClickListener {
                    onBannerClick(datas, realPosition, fragment, act, it)
                }
            }

            return itemView
        }

        @JvmStatic
        fun onBannerClick(
            datas: List<BannerPromoHome>,
            realposition: Int,
            fragment: HomeFragment,
            activity: Activity,
            itemView: View
        ) {
            if (datas[realposition].type == ActionPage.NFT_TYPE.value) {
                // NFT banners go through the guest check before the NFT detail check.
                fragment.apiHelper.checkAsGuestDialog(activity, true, NftDetailCheckAction(fragment, activity))
            } else {
                // Non-NFT banners are handled by actionPageBanner with separate handlers for
                // nearby, category, popular and activity actions.
                OrderPaymentHelper.actionPageBanner(
                    activity,
                    datas[realposition],
                    fragment.findNavController(),
                    NearbyBannerClickHandler(fragment),
                    CategoryClickHandler(fragment),
                    PopularBannerClickHandler(fragment),
                    BannerActivityHandler(fragment, activity)
                )
            }
        }

        fun navigateToCourier(view: View) {
            // Uses the tapped view's navigation controller rather than the fragment's.
            view.findNavController().navigateSafeById(
                R.id.action_global_mobile_nav_courier
            )
        }

        fun navigateToShop(fragment: HomeFragment) {
            // The shop deep link carries its three parameters empty.
            fragment.findNavController().navigateSafeByDeeplink(
                NavDeepLinkRequest.Builder.fromUri(
                    "android-app://com.selrizo.lorneto/shopFragment?detail_from=&detail_location=&change_location=".toUri()
                ).build()
            )
        }

        var homeFlag = false
    }
}
