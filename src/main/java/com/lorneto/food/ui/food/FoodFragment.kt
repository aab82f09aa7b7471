/*
 * Drives the food home screen. It works out the user's location, then loads banners, categories,
 * top-tier brands, restaurant recommendations, trending videos, a pending order review and the
 * cart count into a collapsing-toolbar layout. Location comes first: loadData either runs the
 * permission check or observes mainVM.dataLocation. That observer calls setLocation, which saves
 * the address and calls loadContent; loadContent issues the data requests and clears
 * isInitialLoad. The category, recommendation, top-tier and banner requests observe LiveData from
 * mainVM and pass successful results to a set or show method, which fills an adapter or carousel
 * and hides its shimmer. Navigation uses nav graph ids or android-app deep links, and the app bar
 * offset listener recolors the toolbar, status bar and cart badge as the bar collapses.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.posting.adapters.PostThumbShareableAdapter
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.EatlineOtherPages
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainingReviewPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.data.response.lorneto.ListItemProduk
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.TopTier
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.ActionPage
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.synnapps.carouselview.ViewListener
import com.lorneto.food.R
import com.lorneto.food.adapter.AllCategoryAdapter
import com.lorneto.food.adapter.resto.RestoHomeAdapter
import com.lorneto.food.databinding.FragmentFoodBinding
import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import q.rorbin.badgeview.Badge

/**
 * Hosts the screen and acts as the single click listener for the toolbar, search, cart and
 * shortcut views wired in setupUi. It is also the app bar offset listener registered there.
 */
class FoodFragment : BaseFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    lateinit var binding: FragmentFoodBinding
    /**
     * Last count reported by getCountListCart; updateFloatingCart shows the floating cart only
     * when this is above zero.
     */
    private var cartCount = 0
    /**
     * Badge on the cart icon, replaced on every updateCartCount; onOffsetChanged recolors it and
     * skips it while it is still null.
     */
    var cartBadge: Badge? = null
    var bannerViewListener: ViewListener? = null
    /**
     * Performance trace started in onAttach and handed to traceScreenLoadTime once the view
     * exists.
     */
    lateinit var loadTrace: Trace

    /**
     * Adapters are built lazily on first access, which happens in setupUi after attachment, so
     * requireContext succeeds there. Each is seeded with its list as it stands at that moment, and
     * later data reaches it through insertData.
     */
    private val restoRecommendAdapter by lazy {
        RestoHomeAdapter(requireContext(), recommendList, 2, RestoRecommendCallback(this))
    }
    private val categoryAdapter by lazy {
        AllCategoryAdapter(requireContext(), AllCategoryAdapter.typeCircle, categoryList.toMutableList(), CategoryClickListener(this))
    }
    private val topTierAdapter by lazy {
        AllCategoryAdapter(requireContext(), AllCategoryAdapter.typeTopTier, topTierList.toMutableList(), TopTierCallback(this))
    }
    private val adapterEatline by lazy {
        PostThumbShareableAdapter(requireContext(), eatlinePostings, "home", EatlineItemClickListener(this))
    }
    /**
     * Postings shown in the trending video row. setupEatline fetches only while this is empty, and
     * showEatlineVideos appends to it.
     */
    private val eatlinePostings = ArrayList<EatlinePosting>()
    /**
     * Video source chosen by setupEatline from remote config. It also decides the number
     * openEatline passes to the viewer: 4 for boost, 3 for anything else.
     */
    private var videoType = "boost"

    private val eatlineVM by activityViewModels<EatlineVM>()
    private val notificationVM by activityViewModels<NotificationVM>()

    private val navArgs by navArgs<FoodFragmentArgs>()
    /**
     * Replaced on each finger lift so the floating cart comes back 800 ms after the last touch
     * ends.
     */
    private var scrollTimer = Timer()

    private var recommendList = ArrayList<ListProductItem>()

    private var promoList: List<Any> = ArrayList()

    private var categoryList: List<ListCategory> = ArrayList()

    private var topTierList: List<ListCategory> = ArrayList()

    /**
     * True until loadContent finishes. While true, loadData goes through the permission check and
     * loadContent fetches categories, recommendations and top tiers. A swipe refresh or the
     * returned location flag sets it back to true.
     */
    private var isInitialLoad = true
    private var keyword: String = ""

    /**
     * Action and address passed in through nav args; openAddEditLocation reopens the add/edit
     * address dialog only when the action is TYPE_EDIT or TYPE_ADD.
     */
    private var detailEntity = CustomeEntity()
    private var detailLocation = ListAddressItem()
    /**
     * Observer currently registered on mainVM.dataLocation, kept so observeLocation can remove it
     * before adding a new one.
     */
    private var locationObserver: Observer<String?>? = null

    val screenTag = "food_fragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace name is built from the lowercased class name, so FoodFragment gives
        // foodfragment_loadtime.
        loadTrace = FirebasePerformance.startTrace(FoodFragment::class.java.simpleName.lowercase() + "_loadtime")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.run {
            UIExtensions.setTransparantStatusBar(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Pull to refresh only works with the app bar fully expanded, that is at offset 0.
        binding.swipeLayout.isEnabled = verticalOffset == 0
        baseActivity?.let {
            // Collapsed styling starts when the visible toolbar height drops below 1.5 times its
            // minimum height, but it is only applied once the bar is fully collapsed. Example:
            // with height 600 and minimum 100 the threshold is 150. At offset -460 the visible
            // height is 140, but with a scroll range of 500 nothing changes until offset -500, so
            // the previous styling stays inside that band.
            if (binding.collapsingToolbar.height + verticalOffset < 1.5 * ViewCompat.getMinimumHeight(binding.collapsingToolbar)) {
                if (abs(verticalOffset) - binding.appBars.totalScrollRange == 0) {
                    // Fully collapsed: p_50 scrim, toolbar and status bar, b_0 text, icons and
                    // badge fill, lytSearch shown and lytSearchCollapse hidden.
                    binding.collapsingToolbar.setContentScrimResource(R.color.d_100)
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.p_50))
                    it.window?.let { window ->
                        UIExtensions.setColorStatusBar(
                            window,
                            ContextCompat.getColor(it, R.color.p_50)
                        )
                    }
                    binding.info2.setTextColor(ContextCompat.getColor(it, R.color.b_0))
                    binding.tvLocation.setTextColor(ContextCompat.getColor(it, R.color.b_0))
                    binding.image4.setColorFilter(ContextCompat.getColor(it, R.color.b_0))
                    binding.iconBack.setColorFilter(ContextCompat.getColor(it, R.color.b_0))
                    binding.iconCart.setColorFilter(ContextCompat.getColor(it, R.color.b_0))
                    cartBadge?.stroke(ContextCompat.getColor(it, R.color.p_50), 2f, true)
                        ?.setBadgeTextColor(ContextCompat.getColor(it, R.color.p_50))
                        ?.setBadgeBackgroundColor(ContextCompat.getColor(it, R.color.b_0))

                    UIExtensions.visible(binding.lytSearch)
                    UIExtensions.gone(binding.lytSearchCollapse)
                }
            } else {
                // Any visible height at or above the threshold restores the b_0 toolbar and status
                // bar with dark status text, b_100 text and icons and the inverted badge, and
                // swaps the two search bars back.
                binding.collapsingToolbar.setContentScrimResource(R.color.p_50)
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.b_0))
                it.window?.let { window ->
                    UIExtensions.setColorStatusBar(
                        window,
                        ContextCompat.getColor(it, R.color.b_0)
                    )
                    UIExtensions.setTextColorStatusBar(window)
                }
                binding.info2.setTextColor(ContextCompat.getColor(it, R.color.b_100))
                binding.tvLocation.setTextColor(ContextCompat.getColor(it, R.color.b_100))
                binding.image4.setColorFilter(ContextCompat.getColor(it, R.color.b_100))
                binding.iconBack.setColorFilter(ContextCompat.getColor(it, R.color.b_100))
                binding.iconCart.setColorFilter(ContextCompat.getColor(it, R.color.b_100))
                cartBadge?.stroke(ContextCompat.getColor(it, R.color.b_0), 2f, true)
                    ?.setBadgeTextColor(ContextCompat.getColor(it, R.color.b_0))
                    ?.setBadgeBackgroundColor(ContextCompat.getColor(it, R.color.p_50))

                UIExtensions.gone(binding.lytSearch)
                UIExtensions.visible(binding.lytSearchCollapse)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // The callback is tied to the view lifecycle and disables itself before popping,
                // so a second press while the pop is pending reaches the next callback instead of
                // popping twice.
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })
            // A destination that changes the location sets this flag on the back stack entry, and
            // the screen then treats the return like a first load. The flag is written back to
            // false because the LiveData would otherwise replay true whenever the view is
            // recreated.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("location")
                ?.observe(viewLifecycleOwner) {
                    if (it) {
                        isInitialLoad = true
                        observeLocation(act)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("location", false)
                    }
                }

            // Clearing the entity taken from nav args stops openAddEditLocation from reopening the
            // address dialog the next time the view is created.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")
                ?.observe(viewLifecycleOwner) {
                    if (it) {
                        resetDetailEntity()
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                    }
                }
            // readNavArgs has to run before setupUi, which reads keyword to decide whether to open
            // the search deep link.
            readNavArgs()
            setupUi(act)
            loadData(act)

            // The add/edit address dialog is attempted 300 ms after view creation on the main
            // looper; openAddEditLocation itself checks whether the nav args asked for it.
            Handler(Looper.getMainLooper()).postDelayed({
                openAddEditLocation()
            }, 300)

            view.traceScreenLoadTime(loadTrace)
        }

    }

    override fun onResume() {
        super.onResume()
        // With fewer than 10 recommendations the see-all button is made invisible, not gone, so it
        // keeps its space in the layout.
        if (restoRecommendAdapter.itemCount < 10) {
            UIExtensions.invisible(binding.mbSeeAllRecomendation)
        } else {
            UIExtensions.visible(binding.mbSeeAllRecomendation)
        }
    }

    override fun onClick(v: View?) {
        baseActivity?.let {
            when (v?.id) {
                binding.iconBack.id -> {
                    onBack()
                }

                // Both the cart icon and the floating cart open the cart through a deep link; a
                // navigation failure is recorded to Crashlytics instead of crashing the screen.
                binding.iconCart.id, binding.lytFloatingCart.id -> {
                    try {
                        val uri = Uri.parse("android-app://com.selrizo.lorneto/cart")
                        val builder = NavDeepLinkRequest.Builder
                            .fromUri(uri)
                        findNavController().navigate(builder.build())
                    } catch (e: java.lang.Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                binding.lytAllCategory.id -> {
                    findNavController().navigate(R.id.allCategoryFragment)
                }

                binding.mbSeeAllRecomendation.id -> {
                    findNavController().navigate(R.id.promoFragment)
                }

                binding.lytPromo.id -> {
                    findNavController().navigate(R.id.promoFragment)
                }

                binding.lytPopular.id -> {
                    // The popular list opens with no category menu, empty category and search
                    // text, and isRecommend false.
                    findNavController().navigate(
                        R.id.foryouFragment, bundleOf(
                            "categoryMenu" to null,
                            "categoryString" to "",
                            "isRecommend" to false,
                            "search_text" to ""
                        )
                    )
                }

                binding.lytNearby.id -> {
                    findNavController().navigate(R.id.nearbyFragment)
                }

                binding.lytWishlist.id -> {
                    findNavController().navigate(R.id.wishlistFragment)
                }

                binding.iconSearch.id, binding.lytSearch.id, binding.lytSearchCollapse.id -> {
                    findNavController().navigate(R.id.searchFoodFragment)
                }

                binding.lytRatingHighest.id -> {
                    findNavController().navigate(R.id.ratingFragment)
                }

                binding.lytPriceResto.id -> {
                    findNavController().navigate(R.id.semurahRestoFragment)
                }

                binding.lineRecommendation.id -> {
                    findNavController().navigate(R.id.foodRecommendationFragment)
                }

                else -> {
                    // Ids not matched above go to BaseFragment's handler.
                    super.onClick(v)
                }
            }
        }
    }

    /**
     * Position -1, the default used by the see-all link, opens the video feed with no preset list
     * through the view model flag. Any other position opens the viewer on that posting.
     */
    fun openEatline(position: Int = -1) {
        if (position == -1) {
            eatlineVM.prepareAdditionalEatline(ArrayList(), -1)
            eatlineVM.flagToEatline.postValue(true)
        } else {
            val list = ArrayList<EatlinePosting>()
            // Leave out placeholder postings whose server id is not a real one
            list.addAll(eatlinePostings.filter { !it.serverId.contains("<") })
            try {
                // The start index counts only real postings before position, because the list
                // passed on is shorter than eatlinePostings. Example: postings a, <b>, c, d with
                // position 3 give take(3) = a, <b>, c, so index 2, which is d in the filtered list
                // a, c, d.
                val directions = FoodFragmentDirections.actionFoodFragmentToNavigationViewPost(
                    "",
                    list.toTypedArray(),
                    "",
                    if (videoType == "boost") 4 else 3,
                    eatlinePostings.take(position).count { !it.serverId.contains("<") }
                )
                findNavController().navigate(directions)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Requires a phone number on the stored user; without one the register dialog opens instead.
     * The loading indicator covers the getEncryptPayment call, and its response goes to
     * SessionCheckHandler through the server config check.
     */
    fun checkSpeedCash(act: Activity) {
        val phone = apiHelper.dataUser.phone
        if (phone.isNotEmpty()) {
            showLoading()
            apiHelper.getEncryptPayment(
                apiHelper.accessToken,
                act,
                act as LifecycleOwner,
                1,
                1,
                0,
                "home"
            ) { response ->
                dismissLoading()
                SCHelper().checkServerConfigSc(act, SessionCheckHandler(act, phone, this, response))
            }
        } else {
            showRegisterDialog()
        }
    }

    private fun resetDetailEntity() {
        detailEntity = CustomeEntity()
    }

    /**
     * Nav args arrive as JSON strings. A missing value falls back to a default-constructed entity
     * or address.
     */
    private fun readNavArgs() {
        keyword = navArgs.keyword
        detailEntity = navArgs.detailFrom?.let { Gson().fromJson(it, CustomeEntity::class.java) } ?: CustomeEntity()
        detailLocation = navArgs.detailLocation?.let { Gson().fromJson(it, ListAddressItem::class.java) }
            ?: ListAddressItem()
    }

    /**
     * On the first load, the permission check decides between observing the location and leaving
     * for a location screen. Afterwards the location is observed directly, and the cart and
     * recommendation row are refreshed.
     */
    private fun loadData(act: Activity) {
        if (isInitialLoad) {
            checkLocationPermission(act)
        } else {
            observeLocation(act)
            updateCartCount()
            updateRecommendVisibility()
        }
    }

    private fun setupUi(activity: Activity) {
        binding.appBars.addOnOffsetChangedListener(this)
        // Logged-in users, where isLoginUser is "1", are greeted by username; everyone else gets
        // the fixed fallback text.
        val userTxt = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.username
        } else {
            "nih"
        }
        binding.info9.text = String.format(activity.getString(R.string.intro_bottom_user), userTxt)

        binding.rvAllCategory.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAllCategory.adapter = categoryAdapter

        binding.rvPopular.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPopular.adapter = topTierAdapter
        binding.rvAllRecommend.adapter = restoRecommendAdapter
        binding.rvAllRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Refresh is allowed only while the first visible item's top is at or below the
                // list top, or when the list has no children at all.
                binding.swipeLayout.isEnabled =
                    (if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top) >= 0
            }
        })

        binding.iconBack.setOnClickListener(this)
        binding.iconSearch.setOnClickListener(this)
        binding.iconCart.setOnClickListener(this)
        binding.lytAllCategory.setOnClickListener(this)
        binding.mbSeeAllRecomendation.setOnClickListener(this)
        binding.lytFloatingCart.setOnClickListener(this)
        binding.lytPromo.setOnClickListener(this)
        binding.lytSearch.setOnClickListener(this)
        binding.lytSearchCollapse.setOnClickListener(this)
        binding.lytPopular.setOnClickListener(this)
        binding.lytNearby.setOnClickListener(this)
        binding.lytWishlist.setOnClickListener(this)
        binding.lytRatingHighest.setOnClickListener(this)
        binding.lytPriceResto.setOnClickListener(this)
        binding.lineRecommendation.setOnClickListener(this)

        // The three location views all open the address list in edit mode, with the list and the
        // add button.
        binding.image4.setOnSafeClickListener {
            checkLocationAndNavigate(isEdit = true, isAddList = true, isAddButton = true)
        }
        binding.lytAddress.setOnSafeClickListener {
            checkLocationAndNavigate(isEdit = true, isAddList = true, isAddButton = true)
        }

        binding.lineLocation.setOnSafeClickListener {
            checkLocationAndNavigate(isEdit = true, isAddList = true, isAddButton = true)
        }


        binding.swipeLayout.setOnRefreshListener {
            onSwipeRefresh(activity)
        }

        // Any finger contact or scroll hides the floating cart. Returning false leaves the scroll
        // view to handle the touch as usual.
        binding.nestedScroll.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hideFloatingCart()
                }

                MotionEvent.ACTION_MOVE -> {
                    hideFloatingCart()
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Show the floating cart again once scrolling has stopped for a moment
                    scrollTimer.cancel()
                    // A cancelled java.util.Timer cannot schedule again, so a new one replaces it;
                    // cancelling first also drops any earlier pending show.
                    scrollTimer = Timer()
                    val timerTask = object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the view update is
                            // posted to the UI thread.
                            activity.runOnUiThread {
                                updateFloatingCart()
                            }
                        }
                    }
                    scrollTimer.schedule(timerTask, 800)
                }

                MotionEvent.ACTION_SCROLL -> {
                    hideFloatingCart()
                }
            }
            false
        }

        // A search keyword from nav args opens food search only on the first load, so returning to
        // this screen does not reopen it. The keyword is URL-encoded into the deep link query.
        if (isInitialLoad && keyword.isNotEmpty()) {
            val uri = "android-app://com.selrizo.lorneto/foodSearch?keyword=${Uri.encode(keyword)}".toUri()
            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
        }
    }

    /**
     * Re-runs the first-load path so every section is fetched again. The spinner is stopped right
     * away, not when the requests finish.
     */
    private fun onSwipeRefresh(activity: Activity) {
        UIExtensions.visible(binding.lytRecommend)
        UIExtensions.gone(binding.mbSeeAllRecomendation)
        isInitialLoad = true
        loadData(activity)
        binding.swipeLayout.isRefreshing = false
    }

    private fun hideFloatingCart() {
        UIExtensions.slideDown(binding.lytFloatingCart, 200)
        binding.lytFloatingCart.clearAnimation()
        UIExtensions.gone(binding.lytFloatingCart)
    }

    /**
     * The floating cart is shown only for a logged-in user with cartCount above zero; in every
     * other case it is gone.
     */
    fun updateFloatingCart() {
        binding.lytFloatingCart.clearAnimation()
        if (apiHelper.isLoginUser() == "1") {
            if (apiHelper.dataUser.flag_new_post == 0) {
                if (cartCount > 0) {
                    UIExtensions.slideUp(binding.lytFloatingCart, 200)
                } else {
                    UIExtensions.gone(binding.lytFloatingCart)
                }
            } else {
                if (cartCount > 0) {
                    UIExtensions.slideUp(binding.lytFloatingCart, 200)
                } else {
                    UIExtensions.gone(binding.lytFloatingCart)
                }
            }
        } else {
            UIExtensions.gone(binding.lytFloatingCart)
        }
    }

    /**
     * Keeps only the id, name and image of each product for the rating screen. The callback runs
     * synchronously with the full list.
     */
    private fun mapProductIds(rawData: List<ListItemProduk>, callback: (List<CustomeIdProduk>) -> Unit) {
        val list = ArrayList<CustomeIdProduk>()
        for (produk in rawData) {
            list.add(CustomeIdProduk(produk.id_produk, produk.nama_produk, produk.image_produk))
        }
        callback(list)
    }

    /**
     * Each carousel page inflates a fresh banner view, and positions outside the list return the
     * layout unfilled. Banners of NFT type go through the guest check and then checkSpeedCash. All
     * other banners are routed by OrderPaymentHelper using navigator objects built around this
     * fragment.
     */
    fun setupBannerCarousel(act: Activity, banners: List<BannerPromoHome>) {
        bannerViewListener = ViewListener { position ->
            val view = layoutInflater.inflate(R.layout.component_banner_carousel2, null)
            if (position >= 0 && position < banners.size) {
                val ivBanner = view.findViewById<ImageView>(R.id.iv_banner)
                UIExtensions.load(ivBanner, act, banners[position].banner)
                ivBanner.setOnClickListener {
                    if (banners[position].type == ActionPage.NFT_TYPE.value) {
                        apiHelper.checkAsGuestDialog(act, true) {
                            checkSpeedCash(act)
                        }
                    } else {
                        logError("banner ${banners[position]}")
                        OrderPaymentHelper.actionPageBanner(
                            act,
                            banners[position],
                            findNavController(),
                            NearbyNavigator(this),
                            CategoryNavigator(this),
                            PopularNavigator(this),
                            LocationBoardOpener(this, act)
                        )
                    }
                }
            }
            view
        }
    }

    /**
     * Shows loading, then picks the coordinates for the address list. The stored location is used
     * when both its coordinates are non-zero; otherwise (0, 0) is used, and only when permission
     * is granted.
     */
    private fun checkLocationAndNavigate(isEdit: Boolean, isAddList: Boolean, isAddButton: Boolean) {
        baseActivity?.let { act ->
            showLoading()
            val dataLocationLast = apiHelper.dataLocation
            logError("Location " + dataLocationLast.toJson())
            if (dataLocationLast.isNotNull() && dataLocationLast.latitude.toDouble() != 0.0 && dataLocationLast.longitude.toDouble() != 0.0) {
                PermissionHelper(act).checkLocationBooleanPermission {
                    if (it) {
                        loadAddressList(
                            act,
                            LatLng(dataLocationLast.latitude.toDouble(), dataLocationLast.longitude.toDouble()),
                            isEdit,
                            isAddList,
                            isAddButton
                        )
                    } else {
                        // Without permission, an isCheckLocation value of "1" still allows the
                        // stored coordinates. Otherwise the location chooser replaces this screen,
                        // popping foodFragment inclusively.
                        if (apiHelper.isCheckLocation == "1") {
                            loadAddressList(
                                act,
                                LatLng(dataLocationLast.latitude.toDouble(), dataLocationLast.longitude.toDouble()),
                                isEdit,
                                isAddList,
                                isAddButton
                            )
                        } else {
                            try {
                                val uri = "android-app://com.selrizo.lorneto/location_choosen"
                                val uris = uri.toUri()
                                val deeplinkReques = NavDeepLinkRequest.Builder.fromUri(uris).build()
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.foodFragment, true)
                                    .build()
                                findNavController().navigate(
                                    deeplinkReques,
                                    navOptions
                                )
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            } else {
                // No usable stored location: a denied permission only removes the loading
                // indicator.
                PermissionHelper(act).checkLocationBooleanPermission { granted ->
                    if (granted) {
                        loadAddressList(act, LatLng(0.0, 0.0), isEdit, isAddList, isAddButton)
                    } else {
                        dismissLoading()
                    }
                }
            }
        }
    }

    fun loadAddressList(
        act: Activity, latLon: LatLng, isEdit: Boolean, isAddList: Boolean, isAddButton: Boolean
    ) {
        // Loading is dismissed in the callback, once it has opened the location dialog.
        apiHelper.getListsAddress(act, callback = LocationDialogNavigator(latLon, isEdit, isAddList, isAddButton, this))
    }

    /**
     * The carousel setup is launched on the fragment's lifecycle scope, which runs on the main
     * thread.
     */
    fun showPromoBanner(list: List<BannerPromoHome>) {
        baseActivity?.let { act ->
            lifecycleScope.launch {
                setupBannerCarousel(act, list)
            }
        }
    }

    /**
     * An empty result hides the video row. Otherwise the items are appended and only the new range
     * is announced; for example, with 5 postings held and 20 received, positions 5 to 24 are
     * inserted.
     */
    private fun showEatlineVideos(it: List<EatlinePosting>) {
        if (it.isEmpty()) {
            UIExtensions.gone(binding.lytVideos)
        } else {
            val start = eatlinePostings.size
            eatlinePostings.addAll(it)
            adapterEatline.notifyItemRangeInserted(start, it.size)
            UIExtensions.visible(binding.lytVideos)
        }
    }

    /**
     * Bottom sheet asking the user to register a phone number. Cancel closes it, and register
     * closes it and opens the OTP change-number deep link.
     */
    private fun showRegisterDialog() {
        baseActivity?.let {
            BottomSheetDialog(it, R.style.BottomSheetDialogNoBorder).apply {
                setContentView(layoutInflater.inflate(R.layout.dialog_unregister_speedcash, null))
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                this.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                    dismissDialog(this, it)
                }
                this.findViewById<Button>(R.id.btn_register)?.setOnClickListener {
                    openChangeNumber(this@FoodFragment, this, it)
                }

                this.show()
            }
        }
    }

    /**
     * The pop is suspended until the fragment is at least resumed, then runs on the lifecycle
     * scope.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    private fun dismissDialog(thisApply: BottomSheetDialog, view: View) {
        thisApply.dismiss()
    }

    private fun openChangeNumber(fragment: FoodFragment, thisApply: BottomSheetDialog, view: View) {
        thisApply.dismiss()
        try {
            val uri = Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/0")
            fragment.findNavController().navigateSafeByDeeplink(NavDeepLinkRequest.Builder.fromUri(uri).build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The count callback stores cartCount, rebuilds the icon badge and fills the floating cart's
     * count and price texts. cartCountIn is posted as soon as the request starts, whether or not
     * the callback has run.
     */
    private fun updateCartCount() {
        baseActivity?.let { act ->
            apiHelper.getCountListCart(act) { count, totalPrice ->
                cartCount = count
                cartBadge = UIExtensions.getCountLabelReturn(
                    act,
                    R.color.b_0,
                    R.color.p_50,
                    binding.iconCart,
                    count
                )
                binding.tvCountCart.text = String.format(act.resources.getString(R.string.text_count_floating_cart), count.toString())
                binding.tvCountPrice.text = Locales.moneyNoFraction(totalPrice.toString())
            }
            notificationVM.cartCountIn.postValue(true)
        }
    }

    /**
     * Guests, with userId 0, always use apiHelper.dataLocation. Logged-in users use the observed
     * JSON address when it parses to a value, and the stored location otherwise.
     */
    private fun observeLocation(act: Activity) {
        val userId = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.id_user.toInt()
        } else {
            0
        }
        // The previous observer is removed first so repeated calls do not stack observers, each of
        // which would call setLocation and reload the content.
        locationObserver?.let { mainVM.dataLocation.removeObserver(it) }
        val observer = Observer<String?> { json: String? ->
            val location = json?.let { Gson().fromJson(it, ListAddressItem::class.java) }
            setLocation(act, if (userId > 0 && location != null) location else apiHelper.dataLocation)
        }
        locationObserver = observer
        // The activity is the lifecycle owner, so the observer stays registered beyond this
        // fragment's view until observeLocation replaces it.
        mainVM.dataLocation.observe(act as LifecycleOwner, observer)
    }

    /**
     * Every call opens the referral web view.
     */
    fun onReferralCallback(isGenerate: Int) {
        openReferralWebview()
    }

    private fun openReferralWebview() {
        baseActivity?.let { act ->
            try {
                val baseUrl = apiHelper.getBaseUrlReferal(act)
                val baseForm = apiHelper.getBaseForm(act)
                // The base form values are appended as they are, and the access token goes last,
                // so the logged line, cut before &token=, leaves the token out.
                val referralUrl = "$baseUrl?" +
                        "user_id=${baseForm.id_user}" +
                        "&id_kota=${baseForm.id_kota}" +
                        "&location=${baseForm.location}" +
                        "&uuid=${baseForm.uuid}" +
                        "&version_code=${baseForm.version_code}" +
                        "&version_name=${baseForm.version_name}" +
                        "&via=${baseForm.via}" +
                        "&token=${apiHelper.accessToken}"
                logError(referralUrl.substringBefore("&token="))
                val intentService = Intent(requireContext(), RefferalWebviewActivity::class.java)
                intentService.putExtras(RefferalWebviewActivity.sendBundle(referralUrl))
                intentService.putExtra("analytics_page", "nft_rank")
                startActivity(intentService)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The category, recommendation and top-tier loads each show their shimmer and observe the
     * request against the activity lifecycle. Only a successful response reaches the matching set
     * method.
     */
    fun getAllCategory(act: Activity, token: String) {
        showCategoryShimmer()
        mainVM.postCategoryMenu(token, apiHelper.getBaseForm(act)).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(this, act, resource, false, {}, { setCategoryData(it.data.kategori_all) })
        }
    }

    fun getAllRecommend(act: Activity) {
        showRecommendShimmer()
        val baseForm = apiHelper.getBaseForm(act)
        val form = PromoRestoForm(
            "",
            baseForm,
            "",
            emptyList(),
            emptyList(),
            20000,
            apiHelper.dataLocation.latitude,
            apiHelper.dataLocation.longitude,
            10,
            0
        )
        mainVM.postPromoResto(apiHelper.tokenGlobal, form).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(this, act, resource, false, {}, { setRecommendData(ArrayList(it.data.list_product)) })
        }
    }

    fun getGroupTopTier(act: Activity) {
        showPopularShimmer()
        val form = PreferensiRestoForm(
            primary_credential = apiHelper.getBaseForm(act),
            latitude = apiHelper.dataLocation.latitude,
            longitude = apiHelper.dataLocation.longitude,
            limit = 15,
            offset = 0
        )
        mainVM.postGroupRestoTopTier(apiHelper.tokenGlobal, form).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(this, act, resource, false, {}, { setTopTierData(it.data.listing_brand) })
        }
    }

    /**
     * A failed banner request still sets up the carousel, with an empty banner list.
     */
    fun getPromoBanner(act: Activity, token: String) {
        mainVM.getBannerFood(token, apiHelper.dataLocation.id_kota, apiHelper.getMapBaseForm(act))
            .observe(act as LifecycleOwner) { resource ->
                handleApiCallback(
                    this,
                    act,
                    resource,
                    false,
                    { setupBannerCarousel(act, emptyList()) },
                    { showPromoBanner(it.data) }
                )
            }
    }

    /**
     * Only orders whose is_reviewed is not 1 are passed on, and showReviewReminder displays the
     * first of them.
     */
    fun loadOrderHistory() {
        baseActivity?.let { act ->
            apiHelper.getOrderHistory(act, false, act, 30) { order ->
                showReviewReminder(act, order.data_remaining_review_pesanan.filter { it.is_reviewed != 1 })
            }
        }
    }

    fun hideCategoryShimmer() {
        UIExtensions.visible(binding.rvAllCategory)
        UIExtensions.stoped(binding.lytShimmerCategory.shimmerCategory)
    }

    fun hideRecommendShimmer() {
        UIExtensions.visible(binding.rvAllRecommend)
        UIExtensions.stoped(binding.lytShimmerRecom)
    }

    /**
     * The whole popular section is hidden when no top-tier brands arrived.
     */
    fun hidePopularShimmer() {
        UIExtensions.visible(binding.rvPopular)
        UIExtensions.stoped(binding.lytShimmerPopular)
        if (topTierAdapter.itemCount == 0) {
            UIExtensions.gone(binding.linePopular)
        } else {
            UIExtensions.visible(binding.linePopular)
        }
    }

    /**
     * As in checkLocationAndNavigate, a stored location with non-zero coordinates is observed when
     * permission is granted or isCheckLocation is "1". Otherwise the location chooser replaces
     * this screen. Without a stored location, a denied permission sends the user to the location
     * board instead.
     */
    fun checkLocationPermission(act: Activity) {
        val dataLocation = apiHelper.dataLocation
        if (dataLocation.isNotNull() && dataLocation.latitude.toDouble() != 0.0 && dataLocation.longitude.toDouble() != 0.0) {
            PermissionHelper(act).checkLocationBooleanPermission {
                if (it) {
                    observeLocation(act)
                } else if (apiHelper.isCheckLocation == "1") {
                    observeLocation(act)
                } else {
                    try {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.foodFragment, true)
                            .build()
                        val uri = "android-app://com.selrizo.lorneto/location_choosen".toUri()
                        findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } else {
            PermissionHelper(act).checkLocationBooleanPermission {
                if (it) {
                    observeLocation(act)
                } else {
                    try {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.foodFragment, true)
                            .build()
                        val uri = "android-app://com.selrizo.lorneto/location_board".toUri()
                        findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
                    } catch (e: Exception) {
                        try {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e2)
                        }
                    }
                }
            }
        }
    }

    fun setCategoryData(list: List<ListCategory>) {
        categoryList = list
        categoryAdapter.insertData(list)
        hideCategoryShimmer()
    }

    /**
     * Only the first unreviewed order is shown. Its total line is built from the product count and
     * the formatted total, then rendered as HTML. Tapping the card opens the rating screen with
     * the products and the order as JSON.
     */
    fun showReviewReminder(act: Activity, filter: List<DataRemainingReviewPesananItem>) {
        if (filter.isNotEmpty()) {
            val item = filter[0]
            UIExtensions.visible(binding.info7)
            UIExtensions.visible(binding.cvRating)
            UIExtensions.loadRounded(
                binding.ivRestoRating,
                item.image_merchant,
                act.resources.getDimensionPixelSize(R.dimen._4sdp)
            )
            binding.tvNameResto.text = item.nama_merchant
            binding.tvDateOrder.text = item.waktu_order
            val totalText = String.format(
                act.resources.getString(R.string.label_rating_total_order),
                item.list_id_produk.size.toString(),
                Locales.moneyNoFraction(item.total.toString(), false)
            )
            binding.tvTotalOrder.text = HtmlCompat.fromHtml(totalText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.cvRating.setOnClickListener {
                try {
                    mapProductIds(item.list_id_produk) { products ->
                        findNavController().navigate(
                            R.id.ratingFragment,
                            bundleOf(
                                "listProduk" to Gson().toJson(products),
                                "order" to Gson().toJson(item)
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } else {
            UIExtensions.gone(binding.info7)
            UIExtensions.gone(binding.cvRating)
        }
    }

    /**
     * Brands are reshaped into ListCategory values (id, name, banner) so the same category adapter
     * can display them.
     */
    fun setTopTierData(list: List<TopTier>) {
        val categories = ArrayList<ListCategory>()
        for (tier in list) {
            categories.add(ListCategory(tier.id_brand, tier.nama_brand, tier.banner_brand))
        }
        topTierList = categories
        topTierAdapter.insertData(categories)
        hidePopularShimmer()
    }

    /**
     * Applies the same see-all rule as onResume: with fewer than 10 items the button stays
     * invisible.
     */
    fun setRecommendData(list: ArrayList<ListProductItem>) {
        recommendList = list
        restoRecommendAdapter.insertData(list)
        if (restoRecommendAdapter.itemCount < 10) {
            UIExtensions.invisible(binding.mbSeeAllRecomendation)
        } else {
            UIExtensions.visible(binding.mbSeeAllRecomendation)
        }
        hideRecommendShimmer()
        updateRecommendVisibility()
    }

    /**
     * Both JSON strings are URL-encoded as UTF-8 before going into the deep link query, so their
     * quotes and braces survive URI parsing.
     */
    fun openAddEditLocation() {
        val action = detailEntity.action
        if (action == "TYPE_EDIT" || action == "TYPE_ADD") {
            try {
                val charset = StandardCharsets.UTF_8
                val entityString = detailLocation.toJson().urlEncoder(charset.toString())
                val typeStr = detailEntity.toJson().urlEncoder(charset.toString())
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=$entityString&typeStr=$typeStr"
                )
                findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Each show method hides its list and starts its shimmer; the matching hide method above does
     * the reverse.
     */
    fun showCategoryShimmer() {
        UIExtensions.gone(binding.rvAllCategory)
        UIExtensions.showing(binding.lytShimmerCategory.shimmerCategory)
    }

    fun showRecommendShimmer() {
        UIExtensions.gone(binding.rvAllRecommend)
        UIExtensions.showing(binding.lytShimmerRecom)
    }

    fun showPopularShimmer() {
        UIExtensions.gone(binding.rvPopular)
        UIExtensions.showing(binding.lytShimmerPopular)
    }

    /**
     * Runs after each location update. Banners, videos, order history and cart are refreshed every
     * time, but the three shimmer lists are fetched only on the first load and otherwise just have
     * their shimmers hidden. Clearing isInitialLoad at the end makes later location updates skip
     * those fetches.
     */
    fun loadContent(act: Activity, locality: String) {
        binding.tvLocation.text = locality
        setupEatline(act)
        // Logged-in users, whose id_user is above 0, fetch banners with the access token; others
        // use the auth token.
        getPromoBanner(
            act,
            if (apiHelper.dataUser.id_user.toInt() > 0) apiHelper.accessToken else apiHelper.authToken
        )
        if (isInitialLoad) {
            getAllCategory(act, apiHelper.tokenGlobal)
            getAllRecommend(act)
            getGroupTopTier(act)
        } else {
            hideCategoryShimmer()
            hideRecommendShimmer()
            hidePopularShimmer()
        }
        loadOrderHistory()
        updateCartCount()
        isInitialLoad = false
    }

    /**
     * Waits until the fragment is resumed and saves the location on the IO dispatcher without
     * waiting for it. After 300 ms it loads the content, labelled with the address title.
     */
    fun setLocation(act: Activity, item: ListAddressItem) {
        lifecycleScope.launchWhenResumed {
            apiHelper.setLocationRideFood(true, item, item)
            lifecycleScope.launch(Dispatchers.IO) {
                saveLocationCoroutine(act, item)
            }
            delay(300)
            loadContent(act, item.title_address)
        }
    }

    fun updateRecommendVisibility() {
        binding.lytRecommend.visibility = if (restoRecommendAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Row visibility follows remote config: a missing config or show set to false hides the row.
     * With an empty list the source is chosen by load_name, boost or popular, and any other name
     * fetches nothing. A non-empty list is shown as it is, so repeated loadContent calls do not
     * append duplicates.
     */
    fun setupEatline(context: Context) {
        val pages = Gson().fromJson(
            FirebaseHelper.getStringConfig("eatline_on_other_pages"),
            EatlineOtherPages::class.java
        )
        if (pages != null) {
            val show = pages.home.show
            videoType = pages.home.load_name
            if (show) {
                binding.tvTrendingAllVideos.setOnClickListener {
                    openEatline()
                }
                binding.rvVideos.layoutManager =
                    LinearLayoutManager(binding.rvVideos.context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvVideos.edgeEffectFactory = BounceEdgeEffectFactory(1)
                binding.rvVideos.adapter = adapterEatline
                if (eatlinePostings.isEmpty()) {
                    if (videoType == "boost") {
                        eatlineVM.getEatlineListFoodBoosting(
                            context,
                            0,
                            20,
                            HttpHelper.getMapPrimaryCredential(context)
                        ) {
                            showEatlineVideos(it)
                        }
                        // Each fetch returns early so the row is not hidden before the results
                        // arrive; showEatlineVideos decides its visibility.
                        return
                    }
                    if (videoType == "popular") {
                        eatlineVM.getEatlineListPopular(
                            context,
                            0,
                            20,
                            HttpHelper.getMapPrimaryCredential(context)
                        ) {
                            showEatlineVideos(it)
                        }
                    }
                    return
                }
                UIExtensions.visible(binding.lytVideos)
                return
            }
        }
        UIExtensions.gone(binding.lytVideos)
    }
}
