/*
 * Shows a paged list of menu search results for a keyword that arrives in the navigation arguments
 * and can then be edited, filtered, sorted and refreshed. Each search goes through
 * loadSearchResults, which waits for a valid token, asks contentVM for paging data and passes its
 * pages to pagingAdapter. The adapter's refresh load state then drives the shimmer, the divider
 * and the empty message. Keyword, filters, sort order and distance are kept in fields, so every
 * later reload reuses the current choices. Tapping a menu opens its restaurant through a deep
 * link, and a floating cart bar opens the cart.
 */
package com.selrizo.lorneto.ui.search

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSearchMenuFilterBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.search.SearchMenuPagingAdapter
import com.lorneto.food.util.ListFilterHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import org.koin.android.ext.android.inject
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * The binding is assigned in onCreateView, so every handler that touches it must run after that
 * call.
 */
class SearchMenuFilterFragment : BaseFragment() {

    /**
     * Built on the first debounced text change and reused after that, so one helper tracks the
     * whole typing session.
     */
    private var typingAnalytics: TypingAnalyticsHelper? = null
    private lateinit var binding: FragmentSearchMenuFilterBinding

    /**
     * Distance filter set by the filter dialog and sent as filter_jarak; 0 until the user picks a
     * value.
     */
    private var distance: Int = 0
    /**
     * Copied from the navigation arguments in onCreateView and widened to Double for the search
     * request.
     */
    private var latitude: Float = 0.0f
    private var longitude: Float = 0.0f
    /**
     * Threshold compared with a merchant's jarak_merchant times 1000, read from secure preferences
     * with a default of "0".
     */
    var maxRange: Int = 0

    private val pageName: String = "search_all_food_list"
    /**
     * Set by countFloatingCart; the idle-scroll timer shows the cart bar again only when this is
     * above zero.
     */
    private var cartCount: Int = 0

    val args: SearchMenuFilterFragmentArgs by navArgs()
    /**
     * Starts from the search argument, changes on accepted typing, and is handed back to the
     * previous screen on back.
     */
    private var searchQuery: String = ""
    private var filters: List<String> = arrayListOf()
    private var orderBy: String = ""
    /** The list being shown: a new filter or sort replaces it, so only its pages reach the adapter. */
    private var filtered: androidx.lifecycle.LiveData<*>? = null

    /**
     * Lazy because requireContext needs an attached fragment; maxRange is whatever it holds on
     * first access, and setMaxRange updates it later.
     */
    private val pagingAdapter by lazy {
        SearchMenuPagingAdapter(
            requireContext(),
            maxRange,
            object : SearchMenuPagingAdapter.CallbackSearchVideo {
                override fun onClickVideo(meId: View, resto: ListSearchMenu) {
                    val menu = ProdukDetailResto(
                        resto.id_produk,
                        nama_produk = resto.nama_produk,
                        deskripsi_produk = resto.deskripsi_produk,
                        harga_publish = resto.harga_publish.toString(),
                        harga_coret = resto.harga_coret,
                        image_produk = resto.image_produk,
                        urutan = resto.urutan,
                        is_available = resto.is_available,
                        is_simple_produk = resto.is_simple_produk,
                        resto.is_whitelist,
                        is_purchase = resto.is_purchase,
                        qty_purchase = resto.qty_purchase,
                        id_cart = resto.id_cart,
                        catatan = resto.catatan,
                        0
                    )
                    // Reloads maxRange from secure preferences; an empty value keeps the previous
                    // one.
                    preferenceVM.getSecureDataValue(PrefKey.BASE_MAX_RANGE, "0") { value ->
                        if (value.isNotEmpty()) maxRange = value.toInt()
                    }
                    // For example, jarak_merchant "2.5" gives 2500, which is above a maxRange of
                    // 2000, so the restaurant is flagged as out of range.
                    val isClosedRange =
                        (resto.jarak_merchant.toDouble(0.0) * 1000) > maxRange
                    try {
                        // Pops back to searchFragment without removing it, so the search screen
                        // stays under the detail screen and the screens above it are dropped.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.searchFragment, false)
                            .build()

                        val restoJson = resto.id_merchant.toString()
                        val restoName = resto.nama_merchant
                        // The merchant name goes through Uri.encode and the menu JSON is
                        // URL-encoded as UTF-8, so spaces and symbols stay inside their query
                        // parameters; addr and idNFT are sent empty.
                        val areaBuilder = StringBuilder().apply {
                            append("android-app://com.selrizo.lorneto/food_detail/$restoJson")
                            append("?name=" + Uri.encode(restoName))
                            append("&addr=")
                            append("&menu=" + menu.toJson().urlEncoder(StandardCharsets.UTF_8.toString()))
                            append("&variants=" + null)
                            append("&idNFT=")
                            append("&isAvailable=" + resto.is_available.toLong())
                            append("&isClosedRange=${isClosedRange}")
                            append("&isClosed=false")
                            append("&isJastip=" + resto.is_jastip)
                            append("&idCategory=0")
                        }

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(areaBuilder.toString().toUri())
                            .build()

                        findNavController().navigate(request, navOptions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        )
    }

    private var firstLoad: Boolean = true

    /**
     * Injected through Koin; used only to store search history.
     */
    private val localVM: LocalViewModel by inject()

    private fun onBackClick(view: View) {
        onBack()
    }

    /**
     * Puts the current keyword in the previous entry's savedStateHandle under "currentSearch"
     * before popping, so that screen can read the edited query; with no previous entry only the
     * pop happens.
     */
    private fun onBack() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "currentSearch",
            searchQuery
        )
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchMenuFilterBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar)

        activity?.let { StatusBar.changeToLightStatusBar(it) }

        // A null argument leaves searchQuery empty.
        args.search?.let {
            searchQuery = it
        }

        latitude = args.latitude
        longitude = args.longitude

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback sets maxRange and passes it to the adapter; a value that is not a number
        // would make toInt throw.
        preferenceVM.getSecureDataValue(PrefKey.BASE_MAX_RANGE, "0") { value ->
            if (value.isNotEmpty()) maxRange = value.toInt()
            pagingAdapter.setMaxRange(maxRange)
        }

        // Handling backpress click from phone
        baseActivity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })

        // The title and the field both show the argument keyword before any typing.
        updateSearchTitle()
        binding.edtSearch.setText(searchQuery)
        // Runs the second lambda 1000 ms after typing stops; the first lambda is empty.
        binding.edtSearch.afterTextChangedDebounce(
            1000,
            {},
            { text ->
                if (typingAnalytics == null) typingAnalytics = TypingAnalyticsHelper(
                    binding.root.context,
                    pageName,
                    "keyword_inserted",
                    "keyword_erased",
                    apiHelper
                )
                // Analytics get every debounced text, including short ones the search below
                // ignores.
                typingAnalytics?.processAnalytics(text.trim().toString())
                // Searches only when the trimmed text has at least 3 characters and differs from
                // searchQuery. "ab " trims to 2 and is ignored. The comparison uses untrimmed
                // text, so "nasi " after "nasi" counts as new.
                if (text.trim().toString().length >= 3 && searchQuery != text) {
                    searchQuery = text
                    updateSearchTitle()
                    loadSearchResults(searchQuery)

                    // save history to Local Search
                    CoroutineScope(Dispatchers.IO).launch {
                        if (text.trim().toString().isNotEmpty()) {
                            localVM.insertSearch(Search(search = text.trim().toString()))
                        }
                    }
                }
            }
        )
        binding.edtSearch.requestFocus()
        // Puts the cursor after the prefilled keyword.
        binding.edtSearch.setSelection(binding.edtSearch.text.toString().length)
        // The footer adapter shows append loading and errors below the list.
        binding.rvResto.adapter = pagingAdapter.withLoadStateFooter(
            PagingLoadStateAdapter(pagingAdapter)
        )

        binding.iconBack.setOnClickListener(::onBackClick)
        binding.iconFilter.setOnClickListener {
            showFilterDialog()
        }

        binding.lytFloatingCart.setOnClickListener(::onCartClick)
        // Collected in the view lifecycle scope, so it stops when the view is destroyed.
        // distinctUntilChangedBy on refresh means append-only changes do not rerun this block.
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { state ->
                    if (state.refresh is LoadState.NotLoading) {
                        binding.shimmerSearch.stoped()
                        binding.rvResto.scrollToPosition(0)

                        if (pagingAdapter.itemCount < 1) {
                            binding.lineView.gone()
                            binding.emptySearch.visible()
                        } else {
                            binding.lineView.visible()
                            binding.emptySearch.gone()
                        }
                    } else if (state.refresh is LoadState.Error) {
                        binding.shimmerSearch.stoped()
                        binding.lineView.visible()
                        binding.emptySearch.gone()
                    }
                }
        }
        binding.swipeLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.rvResto.let { rv ->
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
                    // A cancelled Timer cannot schedule again, so each idle state replaces it. If
                    // scrolling stays idle for 800 ms, the cart bar slides back up.
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on a background thread, and views must be changed
                                // on the UI thread.
                                activity?.runOnUiThread {
                                    binding.lytFloatingCart.clearAnimation()
                                    if (cartCount > 0)
                                        binding.lytFloatingCart.slideUp(200)
                                }
                            }
                        }, 800)
                    }
                    super.onScrollStateChanged(rv, state)
                }

                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Pull-to-refresh is enabled only while the first visible child's top is at or
                    // below the list's top edge. An empty list counts as top 0.
                    val top =
                        if (rv.childCount == 0) 0 else rv.getChildAt(0).top
                    binding.swipeLayout.isEnabled = (top >= 0)

                    // The cart bar hides when scrolling down, or when scrolling up while it is
                    // shown.
                    if (dy > 0 || (dy < 0 && binding.lytFloatingCart.isShown)) {
                        binding.lytFloatingCart.slideDown(200)
                        binding.lytFloatingCart.clearAnimation()
                        binding.lytFloatingCart.gone()
                    }
                }
            })
        }

        // firstLoad is a fragment field that outlives the view, so a view rebuilt from the back
        // stack does not search again unless a refresh reset it.
        if (firstLoad)
            loadSearchResults(searchQuery)

        // Runs on every view creation, so the cart bar reflects changes made on other screens.
        countFloatingCart()
    }

    /**
     * The callback gives the cart quantity and total price; a quantity of zero hides the bar and
     * its spacer.
     */
    private fun countFloatingCart() {
        baseActivity?.let { act ->
            apiHelper.getCountListCart(act) { qty, price ->
                cartCount = qty
                if (cartCount > 0) {
                    binding.lytFloatingCart.visible()
                    binding.viewEmpty.visible()
                    binding.tvCountCart.text = act.resources.getString(
                        R.string.text_count_floating_cart,
                        cartCount.toString()
                    ).format()
                    binding.tvCountPrice.text = Locales.moneyNoFraction(price.toString())
                } else {
                    binding.lytFloatingCart.gone()
                    binding.viewEmpty.gone()
                }
            }
        }
    }

    private fun onCartClick(view: View) {
        try {
            // Keeps this fragment under the cart, so back returns here.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.searchMenuFilterFragment, false)
                .build()

            val uri = "android-app://com.selrizo.lorneto/cart".toUri()
            val request = NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()

            findNavController().navigate(request, navOptions)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Replaced on every idle scroll; onDestroyView cancels it so no pending task touches the
     * destroyed view.
     */
    private var timer = Timer()

    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Logs the refresh with the device info map plus the page name, then reloads with the current
     * keyword and filters.
     */
    private fun onRefresh() {
        firstLoad = true

        // Log the page refresh
        val ctx = binding.swipeLayout.context
        val deviceInfo: HashMap<String, String> = Device.getDeviceInfoMap(binding.swipeLayout.context)
        deviceInfo["page"] = pageName
        FirebaseHelper.sendLogEventMap(
            ctx,
            apiHelper,
            "user_refresh_page",
            deviceInfo
        )

        pagingAdapter.refresh()

        // The swipe spinner stops at once; the shimmer shown by loadSearchResults marks the reload
        // instead.
        binding.swipeLayout.isRefreshing = false
        binding.lineView.gone()
        loadSearchResults(searchQuery)
    }

    /**
     * The dialog gets the current orderBy, filters and distance. Its listener writes any changes
     * back into these fields, and onSecondPostActions then reloads using them.
     */
    private fun showFilterDialog() {
        baseActivity?.let { ctx ->
            ListFilterHelper.openFilterDialog(
                ctx,
                apiHelper = apiHelper,
                lifecycleScope,
                true,
                pageName,
                true,
                false,
                true,
                true,
                true,
                true,
                true,
                orderBy,
                filters,
                distance,
                object : ListFilterHelper.ListFilterListener {
                    override fun onOrderByChanged(value: String) {
                        orderBy = value
                    }

                    // The qualifier is needed because the parameter has the same name as the
                    // field.
                    override fun onFirstPostActions(filters: List<String>) {
                        this@SearchMenuFilterFragment.filters = filters
                    }

                    override fun onSecondPostActions(filters: List<String>) {
                        // Ignores its own filters argument and searches with the fields set by the
                        // earlier callbacks.
                        loadSearchResults(keyword = searchQuery)
                    }

                    override fun onDistanceFilterChanged(value: Int) {
                        distance = value
                    }
                }
            )
        }
    }

    /**
     * Puts searchQuery into the string resource and parses the result as HTML; nothing happens
     * without an activity.
     */
    private fun updateSearchTitle() {
        baseActivity?.let { act ->
            binding.tvSearch.text =
                HtmlCompat.fromHtml(
                    String.format(
                        act.resources.getString(R.string.app_text_search_menu),
                        searchQuery
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
        }
    }

    /**
     * Hides the old result views and shows the shimmer before the request. Without an activity
     * nothing happens and firstLoad stays unchanged.
     */
    private fun loadSearchResults(keyword: String) {
        baseActivity?.let { act ->
            firstLoad = false
            binding.lineView.gone()
            binding.emptySearch.gone()
            binding.shimmerSearch.showing()

            // The keyword is HTML-encoded, so markup typed by the user shows as text inside the
            // formatted empty message.
            binding.emptySearch.text =
                HtmlCompat.fromHtml(
                    String.format(act.resources.getString(R.string.empty_search), TextUtils.htmlEncode(keyword)),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )

            val owner = viewLifecycleOwner
            // The fetch runs only when the token check reports success; a failure leaves the
            // shimmer showing.
            apiHelper.getValidTokenCallback(act, owner) { result ->
                if (result) {
                    // A login flag of "1" selects the user's access token; any other value selects
                    // the auth token.
                    val tokens =
                        if (apiHelper.isLoginUser() == "1") apiHelper.accessToken
                        else apiHelper.authToken

                    // Detaches the previous search's LiveData, so only pages from the newest
                    // keyword and filters reach the adapter.
                    filtered?.removeObservers(owner)
                    contentVM.fetchSearchMenuFilter(
                        tokens,
                        keyword,
                        latitude = latitude.toDouble(),
                        longitude = longitude.toDouble(),
                        filter_urutan = orderBy,
                        filter_jarak = distance,
                        filter_status = filters,
                        map = apiHelper.getMapBaseForm(act)
                    ).also { filtered = it }
                        .observe(owner) {
                            // submitData suspends while this paging generation is active, so it is
                            // launched in a coroutine instead of blocking the observer.
                            lifecycleScope.launch {
                                pagingAdapter.submitData(it)
                            }
                        }
                }
            }
        }
    }
}
