/*
 * Shows the signed-in user's order history as a searchable list, topped by a carousel of up to ten
 * orders still awaiting review, each with an emoji rating row. setupObserve and onRefresh both
 * call loadOrderHistory. Its callback stores orderData, passes the unreviewed items to
 * showOngoingReview, and then calls initAdapter. initAdapter builds a new OrderHistoryAdapter,
 * hands the rows to showOrderHistory and attaches the adapter. Taps on a row go through
 * OrderPaymentHelper.checkIsIdLayanan, which picks one of five handler objects according to the
 * order's service id. binding, orderHistoryAdapter and reviewEmojiRateAdapter are shared fields
 * that are replaced as views, lists and carousel pages are rebuilt.
 */
package com.lorneto.history.ui.orderhistory

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainingReviewPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListItemProduk
import com.selrizo.lorneto.core.data.response.lorneto.OrderDataHistory
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.changeStateOrder
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toJson
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.synnapps.carouselview.ViewListener
import com.lorneto.history.R
import com.lorneto.history.adapter.OrderHistoryAdapter
import com.lorneto.history.databinding.FragmentOrderHistoryBinding
import com.lorneto.history.ui.history.BaseHistoryFragment
import java.util.ArrayList
import com.intuit.sdp.R.dimen as sdp

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that setupUi can register this fragment as
 * srlOrderHistory's pull-to-refresh handler.
 */
class OrderHistoryFragment constructor(var isCreated: Boolean = true) : BaseHistoryFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced on every initAdapter call, and lateinit, so it must not be read before the first
     * initAdapter has run.
     */
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    /**
     * Overwritten each time a carousel page is inflated, so it always refers to the adapter of the
     * most recently built page; addRatingEmojis fills whichever adapter is current.
     */
    private lateinit var reviewEmojiRateAdapter: ReviewEmojiRateAdapter
    lateinit var binding: FragmentOrderHistoryBinding
    /**
     * Assigned by setupCarouselListener, which showOngoingReview calls before handing this
     * listener to the carousel, so the carousel always gets a listener built for the current list.
     */
    private lateinit var listOrderReviewListener: ViewListener
    /**
     * When true, showOrderHistory scrolls the page down to lineAheadHistory after a non-empty list
     * is shown; onRefresh sets it back to false.
     */
    private var pendingScroll = false
    /**
     * Created lazily on the first search that is analysed, then reused so one helper sees the
     * whole sequence of typed queries.
     */
    private var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    /**
     * Records which binding already has search listeners attached. Because the comparison is by
     * reference, a new view from onCreateView gets its listeners once, while later list updates on
     * the same view do not attach them again.
     */
    private var searchBinding: FragmentOrderHistoryBinding? = null
    val pageName = "history_order_list"
    /**
     * Starts empty and is replaced by each loaded history; a logged-out user, who never triggers a
     * load, sees this empty default.
     */
    private var orderData = OrderDataHistory()

    companion object {
        const val listHistory = "list_history"
        fun newInstance() = OrderHistoryFragment()
    }

    /**
     * Only the exact values 1 to 5 select their matching MenuConfig list; anything else, such as 0
     * or 2.5, falls through to listEmojiRate0.
     */
    fun addRatingEmojis(rating: Float) {
        when (rating) {
            1f -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate1)
            }
            2f -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate2)
            }
            3f -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate3)
            }
            4f -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate4)
            }
            5f -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate5)
            }
            else -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate0)
            }
        }
    }

    fun loadAddressList(act: Activity, latLon: LatLng) {
        // The address result is handled by LocationDialogCallback, which receives both the point
        // and this fragment.
        apiHelper.getListsAddress(act, callback = LocationDialogCallback(latLon, this@OrderHistoryFragment))
    }

    /**
     * Does nothing when baseActivity is null. Otherwise it posts a re-order of order c to the
     * user's current delivery location and routes the response through handleApiCallback to
     * ReorderResponseAction.
     */
    fun orderAgain(token: String, c: DataRiwayatPesananItem) {
        baseActivity?.let { b ->
            val dataLocation = apiHelper.dataLocation
            val mapRequest = mapOf(
                "id_user" to apiHelper.dataUser.id_user,
                "order_id" to c.order_id.toString(),
                "id_merchant" to c.id_merchant.toString(),
                "latitude_destination" to dataLocation.latitude,
                "longitude_destination" to dataLocation.longitude
            )

            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so this
            // must be called while the fragment's view exists.
            mainVM.postAddToCartFromHistory(token, mapRequest).observe(viewLifecycleOwner) { resource ->
                handleApiCallback(this@OrderHistoryFragment, b, resource, true, NoopStringCallback(), ReorderResponseAction(this@OrderHistoryFragment, c, b))
            }
        }
    }

    /**
     * Adds the rows to the adapter and shows the list. A non-empty list shows the search bar and
     * clears any previous query; an empty list hides both the search bar and its header.
     */
    fun showOrderHistory(list: ArrayList<DataRiwayatPesananItem>) {
        orderHistoryAdapter.addData(list, false)
        binding.rvHistoryReview.visible()
        // Reference check, so listeners are attached only once per inflated binding.
        if (searchBinding !== binding) {
            searchBinding = binding
            setupSearch()
        }
        if (list.isNotEmpty()) {
            binding.appbarSearch.visible()
            resetSearch()
            if (pendingScroll) {
                // Two nested posts wait for the scroll view and then the RecyclerView to lay out,
                // so lineAheadHistory.top reflects the final position before the 300 ms smooth
                // scroll.
                binding.nsHistory.post {
                    binding.rvHistoryReview.post {
                        val top = binding.lineAheadHistory.top
                        binding.nsHistory.smoothScrollTo(0, top, 300)
                        logError(this@OrderHistoryFragment, "STate2 $pendingScroll")
                    }
                }
            }
        } else {
            binding.appbarSearch.gone()
            hideSearchHeader()
        }
    }

    fun setupSearch() {
        // Given 1000 ms and two handlers: the first switches the adapter into filter mode, and the
        // second receives the settled text. Non-empty text is logged for analytics, empty text
        // resets the search header, and either way the text is filtered.
        binding.etSearchResto.afterTextChangedDebounce(
            1000L,
            { orderHistoryAdapter.setIsFilter(true) },
            { text ->
                if (text.isNotEmpty()) {
                    processSearchAnalytics(text)
                } else {
                    resetSearch()
                }
                // Reads the orderHistoryAdapter field when it runs, so it always filters the
                // newest adapter built by initAdapter.
                orderHistoryAdapter.filter.filter(text)
            }
        )

        // Pressing the keyboard's search key filters at once, without waiting for the debounce.
        // Only that action is consumed (true); other editor actions return false and keep their
        // default handling.
        binding.etSearchResto.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (orderHistoryAdapter.isNotNull()) {
                    val query = binding.etSearchResto.text.toString()
                    processSearchAnalytics(query)
                    orderHistoryAdapter.filter.filter(query)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    fun resetSearch() {
        // Clears the query and shows the search header again; hideSearchHeader is its counterpart
        // for empty lists.
        binding.etSearchResto.setText("")
        binding.lineHeadHistory.visible()
    }

    fun processSearchAnalytics(query: String) {
        if (typingAnalyticsHelper == null) {
            typingAnalyticsHelper = TypingAnalyticsHelper(
                context = binding.root.context,
                pageName = pageName,
                insertedStatus = "keyword_inserted",
                erasedStatus = "keyword_erased",
                apiHelper = apiHelper
            )
        }
        // Every analysed query goes through the same helper instance, tagged with pageName and the
        // inserted and erased status labels.
        typingAnalyticsHelper?.processAnalytics(query)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is inflated for each view; attachToParent is false because the fragment
        // manager adds the returned root itself.
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRefresh() {
        // The whole refresh is skipped when baseActivity is null.
        baseActivity?.let { b ->
            val mapAnalytics = Device.getDeviceInfoMap(b).apply {
                put("page", pageName)
            }
            FirebaseHelper.sendLogEventMap(b, apiHelper, "user_refresh_page", mapAnalytics)
            // Clears pendingScroll so a manual refresh does not auto-scroll, hides the list behind
            // the shimmer and clears the query before reloading; initAdapter later stops the
            // spinner and the shimmer.
            pendingScroll = false
            binding.rvHistoryReview.gone()
            binding.layoutOrderHistory.shimmerOrderActive.showing()
            resetSearch()
            loadOrderHistory(b)
        }
    }

    // The review carousel shows at most 10 pages
    fun clampCount(counter: Int) = if (counter > 10) 10 else counter

    fun showInfoMap(entity: DataRiwayatPesananItem) {
        // The order is serialised to JSON for the bottom sheet, which is shown on
        // childFragmentManager so it is scoped to this fragment.
        InfoMapBottomSheetDialogFragment.newInstance(toJson(entity)).show(
            childFragmentManager,
            "InfoMapBottomSheetDialogFragment"
        )
    }

    /**
     * Fills the review carousel with the given pending reviews, capped at ten pages. For example,
     * 14 pending reviews show the count 10 and ten pages, while zero hides the info row.
     */
    fun showOngoingReview(act: Activity, listData: List<DataRemainingReviewPesananItem>) {
        setupCarouselListener(act, listData)
        with(binding) {
            val orderReviewCarouselView = cavOngoingReview
            val indicator = indicatorCav
            tvCountHs.text = this@OrderHistoryFragment.clampCount(listData.size).toString()
            // A negative page margin of 40sdp pulls neighbouring pages inward so their edges peek
            // into view.
            orderReviewCarouselView.containerViewPager.pageMargin = -act.resources.getDimension(sdp._40sdp).toInt()
            orderReviewCarouselView.setViewListener(listOrderReviewListener)
            // Because pageCount is clamped, the listener is asked only for positions below both
            // ten and listData.size, which keeps listData[position] in range.
            orderReviewCarouselView.pageCount = clampCount(listData.size)
            // Rebinds the indicator to the carousel's pager starting at page 0 and then refreshes
            // its dots for the new page count.
            indicator.setViewPager(orderReviewCarouselView.containerViewPager, 0)
            indicator.notifyDataSetChanged()
            if (listData.isNotEmpty()) {
                binding.lineInfoRemainReview.visible()
            } else {
                binding.lineInfoRemainReview.gone()
            }
        }
    }

    /**
     * Both branches load the history. On the isVerse path it may also show the app-rate prompt
     * when dataIsReview is "1". On the other path initAdapter runs at once with the last stored
     * orderData, and for a logged-in user the loaded data replaces it when the callback arrives.
     */
    override fun setupObserve() {
        baseActivity?.let { b ->
            if (isVerse) {
                loadOrderHistory(b)
                if (apiHelper.dataIsReview == "1") {
                    apiHelper.showAppRate(b)
                }
            } else {
                loadOrderHistory(b)
                initAdapter(b, orderData)
            }
        }
    }

    /**
     * The back-press callback is registered with viewLifecycleOwner, so it is removed when the
     * view is destroyed.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?, isVerse: Boolean) {
        baseActivity?.let { b ->
            logError(this, "History " + isVerse)
            b.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler())
            binding.srlOrderHistory.setOnRefreshListener(this@OrderHistoryFragment)
            binding.rvHistoryReview.apply {
                layoutManager = LinearLayoutManager(b, LinearLayoutManager.VERTICAL, false)
                edgeEffectFactory = BounceEdgeEffectFactory(2)
            }
        }
    }

    /**
     * Requests up to 30 orders only when isLoginUser returns "1", and shows the shimmer instead of
     * a loading dialog. A logged-out user gets no request and is shown the current orderData
     * directly.
     */
    fun loadOrderHistory(b: BaseActivity) {
        if (apiHelper.isLoginUser() == "1") {
            binding.layoutOrderHistory.shimmerOrderActive.showing()
            apiHelper.getOrderHistory(
                b,
                showLoading = false,
                b,
                limit = 30,
                callback = {
                    orderData = it
                    showOngoingReview(
                        b,
                        it.data_remaining_review_pesanan.filter { item ->
                            item.is_reviewed != 1
                        }
                    )
                    initAdapter(b, orderData)
                }
            )
        } else {
            initAdapter(b, orderData)
        }
    }

    /**
     * Rebuilds a shop order as a new cart: every product becomes a DataItemShop, and every route
     * point whose type lower-cases to "pickup" becomes a destination. The cart is stored through
     * setLocationItemListShop, and after a 300 ms loading pause the app navigates to the shop
     * input screen by deep link.
     */
    fun openShopFromOrder(entity: DataRiwayatPesananItem) {
        val dataLocation = apiHelper.dataLocation
        val listPickup = arrayListOf<DataCartShopItem>()
        val listItems = arrayListOf<DataItemShop>()
        // Matching is case-insensitive, so "Pickup" and "PICKUP" are both kept; the result is
        // copied into a new ArrayList.
        val pickup = with(entity.list_id_perjalanan.filter {
            it.tipe_perjalanan.lowercase() == "pickup"
        }) {
            arrayListOf<RutePerjalananItem>().apply {
                addAll(this@with)
            }
        }
        entity.list_produk_shop.forEach { detail ->
            listItems.add(
                DataItemShop(
                    nama_item = detail.nama_item,
                    catatan_item = detail.catatan_item,
                    harga_item = detail.harga_item,
                    jumlah_item = detail.jumlah_item
                )
            )
        }
        pickup.forEach { item ->
            listPickup.add(
                DataCartShopItem(
                    alamat_tujuan = item.alamat_lokasi,
                    detail_lokasi_tujuan = item.detail_lokasi_pengiriman,
                    nama_tempat_tujuan = item.nama_lokasi,
                    id_kota = item.id_kota,
                    titik_tujuan = item.titik_perjalanan,
                    starting_point = "${dataLocation.latitude},${dataLocation.longitude}",
                    urutan_tujuan = item.urutan_pengiriman,
                    item = listItems
                )
            )
        }
        apiHelper.setLocationItemListShop(listPickup)
        showLoading()
        // The loading dialog stays up for 300 ms, then is dismissed just before navigating.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissLoading()
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_history, false)
                .build()
            val request = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("android-app://com.selrizo.lorneto/shopFreeInputFragment"))
                .build()
            findNavController().navigate(request, options)
        }, 300)
    }

    fun hideSearchHeader() {
        binding.lineHeadHistory.gone()
    }

    fun initAdapter(activity: Activity, order: OrderDataHistory) {
        // Ends any pull-to-refresh spinner and stops the shimmer before the list is rebuilt.
        binding.srlOrderHistory.isRefreshing = false
        binding.layoutOrderHistory.shimmerOrderActive.stoped()
        orderHistoryAdapter = OrderHistoryAdapter(activity, object : OrderHistoryAdapter.Callback {
            override fun onClickItemView(view: View, entity: DataRiwayatPesananItem) {
                // Each callback clears isVerse before leaving the page.
                isVerse = false
                // checkIsIdLayanan dispatches on id_jenis_layanan to exactly one of the five
                // service-specific navigators.
                OrderPaymentHelper.checkIsIdLayanan(
                    entity.id_jenis_layanan,
                    callRide = RideDetailNavigator(entity, this@OrderHistoryFragment),
                    callCar = CarDetailNavigator(entity, this@OrderHistoryFragment),
                    callFood = OrderDetailNavigator(entity, this@OrderHistoryFragment),
                    callCourier = CourierDetailNavigator(entity, this@OrderHistoryFragment),
                    callShop = ShopDetailNavigator(entity, this@OrderHistoryFragment)
                )
                logError(this, "ID LAYANAN History ${entity.id_jenis_layanan} || Verse $isVerse")
            }

            override fun onClickOrderAgain(view: View, entity: DataRiwayatPesananItem) {
                // Re-ordering needs the hosting activity; without it the tap is ignored.
                baseActivity?.let { b ->
                    isVerse = false
                    OrderPaymentHelper.checkIsIdLayanan(
                        entity.id_jenis_layanan,
                        callRide = ReorderItemAction(this@OrderHistoryFragment, entity),
                        callCar = AlternateItemAction(this@OrderHistoryFragment, entity),
                        callFood = DistanceCheckHandler(entity, this@OrderHistoryFragment, b),
                        callCourier = GuestCheckHandler(this@OrderHistoryFragment, b, entity),
                        callShop = GuestCheckAction(this@OrderHistoryFragment, b, entity)
                    )
                }
            }

            override fun onClickReview(view: View, entity: DataRiwayatPesananItem) {
                isVerse = false
                // Product rows are converted first, then passed to ReviewRestoAction together with
                // the order.
                convertProducts(
                    entity.list_id_produk,
                    ReviewRestoAction(entity, this@OrderHistoryFragment)
                )
            }
        })

        // Rows are added to the new adapter before it is attached to the RecyclerView, so the list
        // first renders with its data already in place.
        showOrderHistory(order.data_riwayat_pesanan as ArrayList<DataRiwayatPesananItem>)
        binding.rvHistoryReview.adapter = orderHistoryAdapter
    }

    /**
     * Maps each product to CustomeIdProduk, keeping its id, name and image, and invokes the
     * callback synchronously; an empty input yields an empty list.
     */
    fun convertProducts(rawData: List<ListItemProduk>, callback: (List<CustomeIdProduk>) -> Unit) {
        val listProducts = mutableListOf<CustomeIdProduk>().apply {
            rawData.forEach { produk ->
                add(
                    CustomeIdProduk(
                        idProduk = produk.id_produk,
                        namaProduk = produk.nama_produk,
                        fotoProduk = produk.image_produk
                    )
                )
            }
        }
        callback(listProducts)
    }

    /**
     * Builds the view factory the carousel calls for each page position, inflating a fresh review
     * card and filling it from listData[position].
     */
    private fun setupCarouselListener(act: Activity, listData: List<DataRemainingReviewPesananItem>) {
        listOrderReviewListener = ViewListener { position ->
            val customCaView = layoutInflater.inflate(R.layout.component_ongoing_review, null)
            val riLine: LinearLayout = customCaView.findViewById(R.id.line_content_review)
            val iv: ImageView = customCaView.findViewById(R.id.iv_onreview)
            val tvName: TextView = customCaView.findViewById(R.id.tv_name_onreview)
            val tvDate: TextView = customCaView.findViewById(R.id.tv_time_onreview)
            val tvStatus: TextView = customCaView.findViewById(R.id.tv_status_onreview)
            val tvMenu: TextView = customCaView.findViewById(R.id.tv_menu_onreview)
            val tvPrice: TextView = customCaView.findViewById(R.id.tv_menu_price_onreview)
            val rvEmoji: RecyclerView = customCaView.findViewById(R.id.rv_emoji_rate)
            // The cast requires line_content_review's parent in the layout to be a FrameLayout.
            val layoutParam = riLine.layoutParams as FrameLayout.LayoutParams

            // First page margins are 16sdp left and 28sdp right, the last page 28sdp and 16sdp,
            // and middle pages 28sdp on both sides. A single page takes the first branch, so it
            // keeps the 28sdp right margin.
            if (position == 0) {
                layoutParam.leftMargin = act.resources.getDimension(sdp._16sdp).toInt()
                layoutParam.rightMargin = act.resources.getDimension(sdp._28sdp).toInt()
            } else {
                if (position == clampCount(listData.size) - 1) {
                    layoutParam.rightMargin = act.resources.getDimension(sdp._16sdp).toInt()
                    layoutParam.leftMargin = act.resources.getDimension(sdp._28sdp).toInt()
                } else {
                    layoutParam.leftMargin = act.resources.getDimension(sdp._28sdp).toInt()
                    layoutParam.rightMargin = act.resources.getDimension(sdp._28sdp).toInt()
                }
            }
            riLine.layoutParams = layoutParam

            val item = listData[position]
            // Merchant images load only when Device.isLorneto() is true. Otherwise a fixed food icon
            // is shown.
            if (Device.isLorneto()) {
                Glide.with(act).load(item.image_merchant).centerCrop().into(iv)
            } else {
                Glide.with(act).load(R.drawable.ic_home_food).centerCrop().into(iv)
            }
            tvName.text = item.nama_merchant

            // Converts waktu_order from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy HH.mm" and inserts
            // it into the text_time_bullet string, which is then rendered as HTML.
            val orderDate = act.getString(
                R.string.text_time_bullet,
                FormatDateTime.parse(item.waktu_order, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH.mm")
            )
            tvDate.text = orderDate.setCustomeTextHTML()
            val status = item.status_order
            // The colour or style comes from state_order, while the visible text comes from
            // status_order with each word capitalised.
            tvStatus.changeStateOrder(item.state_order, act)
            tvStatus.text = status.getCapitalizeEachWord()

            tvMenu.text = "${item.qty} Item"
            // total is formatted as money without a fractional part.
            tvPrice.text = Locales.moneyNoFraction(item.total.toString())

            rvEmoji.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
            rvEmoji.edgeEffectFactory = BounceEdgeEffectFactory(RecyclerView.VERTICAL)

            // A new emoji adapter is created for every page and stored in the shared field;
            // addRatingEmojis runs immediately afterwards, so it fills this page's adapter before
            // the next page replaces the field.
            reviewEmojiRateAdapter = ReviewEmojiRateAdapter(
                act,
                1,
                EmojiRateCallback(this@OrderHistoryFragment, item)
            )

            // 0f always selects listEmojiRate0, so each card starts with the unrated emoji set.
            addRatingEmojis(0f)

            rvEmoji.adapter = reviewEmojiRateAdapter

            // The lambda's last expression is returned to the carousel as the page view.
            customCaView
        }
    }
}
