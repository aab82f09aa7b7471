/*
 * Shows a paged list of merchants near the user's stored location, with a search box, a filter
 * dialog and a floating cart bar. Setup in onViewCreated wires the adapter, its load-state
 * listener, the search debounce, scroll handling and a network observer, and all of them funnel
 * into loadList. loadList either resolves a location first through observeLocation and
 * saveLocationAndLoad, or requests a paging LiveData through loadPagingData and refreshes the cart
 * summary. The fields filterList, orderBy, searchText and needsRefresh are shared state: the
 * search box, filter callbacks and refresh paths write them, and loadList reads them. needsRefresh
 * must be set true before loadList is called, or no new page request is made.
 */
package com.lorneto.food.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.NearRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.PromoPagingAdapter
import com.lorneto.food.databinding.FragmentNearbyBinding
import com.lorneto.food.util.ListFilterHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Also acts as the click listener for the back icon, the filter icon and the floating cart, and
 * onClick tells them apart by view id.
 */
class NearbyFragment : BaseMerchantListFragment(), View.OnClickListener {
    private lateinit var binding: FragmentNearbyBinding
    private val navArgs by navArgs<NearbyFragmentArgs>()
    /**
     * Used as the screen name for refresh analytics, the typing analytics helper and the filter
     * dialog.
     */
    private val screenName = "nearby_merchant_list"

    /**
     * Stays true until the filter dialog first posts a filter. While it is true, the load-state
     * listener controls whether the filter icon and the search bar are shown.
     */
    private var defaultFilter = true
    /**
     * Lazy, because requireContext only works once the fragment is attached. Its first use is in
     * onViewCreated, and the instance then lives as long as the fragment, across view recreations.
     */
    private val adapter by lazy {
        PromoPagingAdapter(requireContext(), "Terdekat", object : PromoPagingAdapter.Callback {
            // Before opening product detail, checks whether the merchant lies beyond the stored
            // maximum range.
            override fun onClickProduct(view: View, resto: ListProductItem, product: ProdukDetailResto) {

                // Stays 0 when no secret key is available or the decrypted value is empty, so any
                // merchant with a positive jarak then counts as too far.
                var baseRadius = 0
                val viewModel = preferenceVM
                // Reads the stored maximum range and decrypts it
                viewLifecycleOwner.lifecycleScope.launch {
                    val repository = viewModel.dataStoreRepository
                    // first() takes only the current stored value, with "0" as the default, so
                    // navigation happens after a single read.
                    repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").first().let { data ->
                        val secretKeySpec = repository.secretKeySpec
                        if (secretKeySpec != null) {
                            val value = repository.security.decryptAES(data.toString(), secretKeySpec)
                            if (!value.isNullOrEmpty()) baseRadius = value.toInt()
                        }
                    }
                    // Example: jarak 5 with a decrypted range of 3 gives isTooFar true, while
                    // jarak 3 with range 3 gives false, because the comparison is strict.
                    val isTooFar = resto.jarak > baseRadius
                    // Navigation runs inside the coroutine, so it always sees baseRadius after the
                    // read has finished.
                    findNavController().navigate(
                        NearbyFragmentDirections.actionNearbyFragmentToFoodDetailFragment(
                            product,
                            resto.nama_merchant,
                            resto.id_merchant.toLong(),
                            null,
                            "",
                        
                            isAvailable = product.is_available.toLong(),
                            isClosedRange = isTooFar,
                            isClosed = resto.is_available == 0,
                            isJastip = resto.is_jastip
                        )
                    )
                }

            }

            // Opens the merchant screen and pops the back stack down to this fragment, which stays
            // in place, so taps from here don't pile up screens above it.
            override fun onClickResto(view: View, list: ListProductItem) {
                findNavController().navigate(
                    R.id.restoFragment, bundleOf("idMerchant" to list.id_merchant, "isShareMenu" to false, "idProduk" to 0),
                    NavOptions.Builder().setPopUpTo(R.id.nearbyFragment, false).build()
                )
            }
        })

    }

    /**
     * Filters currently applied. The filter dialog replaces this list, and every loadList call
     * passes it on.
     */
    private var filterList: MutableList<String> = mutableListOf()
    /**
     * Sort key set by the filter dialog. It is read only when loadPagingData builds a request and
     * by hasActiveFilter.
     */
    private var orderBy: String = ""
    /**
     * Last debounced search text. It is shared by refresh, network reload and the filter dialog.
     */
    private var searchText = ""

    /**
     * Started in onAttach and passed to traceScreenLoadTime in onViewCreated. Because it is
     * lateinit, reading it before onAttach throws.
     */
    lateinit var loadTrace: Trace

    @SuppressLint("MissingPermission")
    private fun observeLocation(activity: Activity) {
        // Guests get 0, and logged-in users get their numeric id for the locality lookup.
        val userId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0

        // The observer is bound to this fragment's view lifecycle, and an earlier one is replaced.
        mainVM.dataLocation.removeObservers(viewLifecycleOwner)
        // A non-empty value is parsed as a JSON address. An empty value leads to a permission
        // check, then a current-position fix and a locality lookup. A refused permission leads to
        // the location deep link, which pops foodFragment inclusively.
        mainVM.dataLocation.observe(viewLifecycleOwner) { data ->
            if (!data.isNullOrEmpty()) {
                try {
                    // Parse failures are printed and reported to Crashlytics, and then nothing is
                    // loaded.
                    val addressInfo = Gson().fromJson(data, ListAddressItem::class.java)
                    saveLocationAndLoad(activity, addressInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                val checkRequestLocation = PermissionHelper(activity)
                checkRequestLocation.checkLocationBooleanPermission {
                    if (it) {
                        RouteMap.getNowLocation(activity) { location ->
                            apiHelper.getLocalityLocation(activity, false, userId, location) {
                                saveLocationAndLoad(activity, it)

                            }
                        }

                    } else {
                        try {
                            // If this navigation fails, the failure is only recorded, and the
                            // screen stays as it is.
                            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.selrizo.lorneto/location_board")).build(), NavOptions.Builder().setPopUpTo(R.id.foodFragment, true).build())
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

            }
        }
    }

    /**
     * Stores the chosen address and then reloads the list.
     */
    private fun saveLocationAndLoad(activity: Activity, it: ListAddressItem) {
        // The block suspends while the fragment is not resumed, so the refresh only runs once it
        // is back in front.
        lifecycleScope.launchWhenResumed {
            apiHelper.setLocationRideFood(true, it, it)
            // Geocoding and the DataStore write run in a separate IO coroutine that is not
            // awaited, so the delay and onRefresh below don't wait for them.
            lifecycleScope.launch(Dispatchers.IO) {
                val address = it.address
                val lat = it.latitude.toDouble()
                val lng = it.longitude.toDouble()
                var cityPreference = GeocoderHelper.getCity(activity, lat, lng)
                DataStoreHelper.setLocation(activity, address, lat, lng, cityPreference)
            }
            delay(300)
            onRefresh()
        }
    }

    /**
     * With text in the search box, the first back press clears it. Only a back press on an empty
     * box leaves the screen.
     */
    private fun onBack() {
        if (binding.toolbar.edtSearch.text!!.isNotEmpty()) {
            binding.toolbar.edtSearch.setText("")
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Gates loadPagingData. loadList clears it after each pass that has a location, so a later
     * call, such as a network reconnect, only refreshes the cart unless a caller sets it true
     * again.
     */
    private var needsRefresh = true

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(activity)
        }
        binding = FragmentNearbyBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)

        return binding.root

    }

    /**
     * Replaced on every idle scroll, because a cancelled Timer can't schedule new tasks.
     */
    private var scrollTimer: Timer = Timer()
    /**
     * Kept so that onDestroyView can detach the listener from the long-lived adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Kept so that the observers of the previous request can be removed before a new one is
     * observed.
     */
    private var pagingLiveData: LiveData<*>? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        activity?.let { StatusBar.changeToLightStatusBar(it) }
        // A search text passed in the navigation arguments fills the search box and seeds
        // searchText.
        navArgs.searchText?.let { text ->
            searchText = text
            binding.toolbar.edtSearch.setText(text)
        }
        binding.toolbar.title.setText("Terdekat")

        binding.toolbar.iconBack.setOnClickListener(this)
        binding.toolbar.iconFilter.setOnClickListener(this)
        UIExtensions.visible(binding.toolbar.clSubtoolbarSearch)
        binding.lytFloatingCart.setOnClickListener(this)
        binding.btnFilter.setOnClickListener {
            showFilter()
        }
        // Everything below is wired only when baseActivity is non-null. Otherwise the screen gets
        // no list setup, no back handling and no network reloads.
        baseActivity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })


            binding.rvMenu.run {
                setHasFixedSize(true)
                edgeEffectFactory = BounceEdgeEffectFactory(2)
                // The footer adapter shows the append load state below the items.
                adapter = this@NearbyFragment.adapter.withLoadStateFooter(PagingLoadStateAdapter(this@NearbyFragment.adapter))
                // isListEmpty is true only after a refresh has finished without error and the
                // adapter holds no items. For example, a refresh that is Loading, or one that
                // ended in an Error, gives false.
                val listener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
                    val isListEmpty = combinedLoadStates.refresh is LoadState.NotLoading && this@NearbyFragment.adapter.itemCount == 0
                    if (combinedLoadStates.refresh is LoadState.Loading) {
                        UIExtensions.showing(binding.lytShimmer)
                    }
                    if (combinedLoadStates.refresh is LoadState.NotLoading) {
                        UIExtensions.stoped(binding.lytShimmer)
                    }
                    if (combinedLoadStates.refresh is LoadState.Error) {
                        UIExtensions.stoped(binding.lytShimmer)
                    }
                    // Show empty view
                    this@NearbyFragment.logError("Empty View " + isListEmpty)

                    if (binding.toolbar.edtSearch.text!!.isEmpty()) {
                        binding.emptyView.isVisible = isListEmpty && !hasActiveFilter()
                        binding.emptyViewFilter.isVisible = isListEmpty && hasActiveFilter()
                    } else {
                        UIExtensions.gone(binding.emptyView)
                        UIExtensions.gone(binding.emptyViewFilter)
                        binding.emptyViewSearch.isVisible = isListEmpty
                    }


                    // Show list
                    binding.rvMenu.isVisible = !isListEmpty && binding.lytShimmer.visibility != View.VISIBLE
                    if (defaultFilter) {
                        binding.toolbar.iconFilter.isVisible = !isListEmpty
                        binding.toolbar.clSubtoolbarSearch.isVisible = binding.toolbar.edtSearch.text!!.isNotEmpty() || !isListEmpty
                    }

                }
                loadStateListener = listener
                this@NearbyFragment.adapter.addLoadStateListener(listener)
            }
            binding.swipeLayout.setOnRefreshListener {
                onRefresh()
            }

            binding.toolbar.tilSearch.setEndIconOnClickListener {
                onSearchClear(it)
            }

            binding.toolbar.edtSearch.apply {
                // Fires 1000 ms after typing stops. A trimmed length of 3 or more, or exactly 0,
                // reloads. Lengths 1 and 2 only update searchText and the analytics: for example,
                // "ab" loads nothing.
                afterTextChangedDebounce(1000L, {}) { textChanged ->
                    setupTypingAnalytics()
                    typingHelper?.processAnalytics(textChanged.trim())
                    searchText = textChanged
                    when (textChanged.trim().length) {
                        in 3..Int.MAX_VALUE -> {
                            // The same steps as onRefresh, but the screen name is sent before the
                            // list reloads.
                            sendAnalyticsSwipeRefresh(screenName)
                            adapter.refresh()
                            needsRefresh = true
                            loadList(filterList, searchText)
                            binding.swipeLayout.isRefreshing = false
                        }

                        0 -> {
                            UIExtensions.gone(binding.emptyViewSearch)
                            adapter.refresh()
                            needsRefresh = true
                            loadList(filterList, searchText)
                            binding.swipeLayout.isRefreshing = false
                        }

                        else -> {
                        }
                    }

                }
            }
            // Hides the floating cart while the list scrolls and brings it back 800 ms after
            // scrolling stops, if the cart has items.
            binding.rvMenu.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollTimer.cancel()
                        scrollTimer = Timer()
                        // TimerTask runs on the timer's own thread, which is why the cart update
                        // is posted to the UI thread.
                        scrollTimer.schedule(object : TimerTask() {
                            override fun run() {
                                activity.runOnUiThread {
                                    showCartIfNeeded()
                                }
                            }
                        }, 800)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // Scrolling down, or scrolling up while the bar is shown, hides the bar. A dy
                    // of 0, or scrolling up with the bar already hidden, returns without changes.
                    if (dy > 0) {
                    } else if (dy < 0 && binding.lytFloatingCart.isShown) {
                    } else {
                        return
                    }
                    UIExtensions.slideDown(binding.lytFloatingCart, 200)
                    binding.lytFloatingCart.clearAnimation()
                    UIExtensions.gone(binding.lytFloatingCart)
                }
            })

            // Reloads each time the connection is reported as connected. needsRefresh decides
            // whether this also requests a new page or only refreshes the cart.
            network.observe(viewLifecycleOwner) { network ->
                if (network?.isConnected == true) {
                    loadList(filterList, searchText)
                }
            }
            // Hands the trace started in onAttach to the screen-load timing.
            traceScreenLoadTime(view, loadTrace)
        }


    }

    /**
     * The adapter outlives the view, so its listener is removed here. Cancelling the timer drops
     * any pending cart task that would touch the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollTimer.cancel()
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
    }

    /**
     * Used by swipe-to-refresh and after a location is saved. It forces a new paging request with
     * the current filters and search text.
     */
    private fun onRefresh() {
        sendAnalyticsSwipeRefresh(screenName)
        adapter.refresh()
        needsRefresh = true
        loadList(filterList, searchText)
        binding.swipeLayout.isRefreshing = false

    }
    /**
     * Created on the first debounced text change or search clear, and then reused.
     */
    private var typingHelper: TypingAnalyticsHelper? = null
    private fun setupTypingAnalytics() {
        if (typingHelper == null) {
            typingHelper = TypingAnalyticsHelper(
                binding.root.context,
                screenName,
                "keyword_inserted",
                "keyword_erased",
                apiHelper
            )
        }
    }

    /**
     * A sort order or at least one filter counts as active. This choice decides which empty view
     * the load-state listener shows.
     */
    private fun hasActiveFilter(): Boolean {
        return orderBy.isNotEmpty() || filterList.isNotEmpty()
    }

    /**
     * Resets the search state and reloads at once, instead of waiting for the debounce. It records
     * the erase as an instant one.
     */
    private fun onSearchClear(it: View) {
        searchText = ""
        binding.toolbar.edtSearch.setText("")
        adapter.refresh()
        needsRefresh = true
        loadList(filterList, searchText)
        setupTypingAnalytics()
        typingHelper?.processAnalyticsInstantErase("keyword_erased_instantly")
    }

    /**
     * Filter dialog callbacks update the sort and filter state. Only onSecondPostActions triggers
     * a load.
     */
    private fun showFilter() {
        openFilterDialog(
            false,
            screenName,
            false,
            false,
            true,
            true,
            true,
            true,
            false,
            orderBy,
            filterList,
            0,
            object : ListFilterHelper.ListFilterListener {
                // Sets needsRefresh, so that a later onSecondPostActions call makes a new paging
                // request instead of only refreshing the cart.
                override fun onFirstPostActions(filter: List<String>) {
                    defaultFilter = false
                    filterList = filter.toMutableList()
                    needsRefresh = true
                }

                override fun onSecondPostActions(filter: List<String>) {
                    // Loads with the list the dialog passes in, not with the filterList field.
                    loadList(filter, searchText)
                }

                // Only stored here. It takes effect at the next loadPagingData request.
                override fun onOrderByChanged(orderBy: String) {
                    this@NearbyFragment.orderBy = orderBy
                }

                override fun onDistanceFilterChanged(distance: Int) {}
            })
    }

    /**
     * Central load path. It resolves a location when none is stored, and otherwise requests paging
     * data if needsRefresh is set and always refreshes the cart summary.
     */
    private fun loadList(filterList: List<String>, searchText: String) {
        val activity = baseActivity ?: return

        // The coordinates are compared as exact strings, so only "0.0" for both values counts as
        // missing. In that case the empty views are hidden while the location is resolved.
        if (apiHelper.dataLocation.latitude == "0.0" && apiHelper.dataLocation.longitude == "0.0") {
            observeLocation(activity)
            UIExtensions.gone(binding.emptyViewSearch)
            UIExtensions.gone(binding.emptyView)
            UIExtensions.gone(binding.emptyViewFilter)
        } else {
            if (needsRefresh) {
                loadPagingData(activity, filterList, searchText)
            }

            // Runs on every pass that has a location, whatever needsRefresh says. totalCountCart
            // is the value that showCartIfNeeded later reads.
            apiHelper.getCountListCart(activity) { totalCountProduct, totalPayment ->
                totalCountCart = totalCountProduct
                if (totalCountProduct > 0) {
                    UIExtensions.visible(binding.lytFloatingCart)
                    UIExtensions.visible(binding.viewEmpty)
                    binding.tvCountCart.text = String.format(activity.resources.getString(R.string.text_count_floating_cart, totalCountProduct.toString()))
                    binding.tvCountPrice.text = Locales.moneyNoFraction(totalPayment.toString())
                } else {
                    UIExtensions.gone(binding.lytFloatingCart)
                    UIExtensions.gone(binding.viewEmpty)
                }
            }
            // Cleared even when no paging request was made.
            needsRefresh = false


        }
    }



    /**
     * Starts the load-time trace at attach time, under the lowercased class name plus "_loadtime".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val metricName = NearbyFragment::class.java.simpleName.lowercase() + "_loadtime"
        loadTrace = FirebasePerformance.startTrace(metricName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> {
                onBack()
            }

            R.id.icon_filter -> {
                showFilter()
            }

            R.id.lyt_floating_cart -> {
                findNavController().navigate(R.id.cartFragment)
            }
        }
    }



    /**
     * Called 800 ms after scrolling stops. The bar slides back in only when the cart count from
     * the last loadList is positive.
     */
    private fun showCartIfNeeded() {
        binding.lytFloatingCart.clearAnimation()
        if (totalCountCart > 0) {
            UIExtensions.slideUp(binding.lytFloatingCart, 200)
        }
    }

    /**
     * Builds a request from the current search text, sort order, filters and stored coordinates,
     * and feeds the adapter from the returned LiveData.
     */
    fun loadPagingData(activity: Activity, filterList: List<String>, searchText: String) {
        val pagingRequest = NearRestoForm(
            searchText,
            apiHelper.getBaseForm(activity),
            orderBy,
            filterList,
            apiHelper.dataLocation.latitude,
            apiHelper.dataLocation.longitude,
            10,
            0
        )
        // Observers of the previous request are removed first, so only the newest LiveData feeds
        // the adapter.
        pagingLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = mainVM.postNearPagingResto(apiHelper.tokenGlobal, pagingRequest)
        pagingLiveData = liveData
        // submitData is suspending, so each emission is handled in a coroutine that first hides
        // the keyboard.
        liveData.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                UIExtensions.hideKeyboard(binding.toolbar.edtSearch, activity)
                adapter.submitData(it)
                delay(300)
                binding.rvMenu.smoothScrollToPosition(0)
            }
        }

    }
}
