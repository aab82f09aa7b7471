/*
 * Shows a paged list of top-rated merchants with a debounced search box, a filter dialog and a
 * floating cart bar. The search text, filter choices and sort order are kept in fields. loadData
 * reads them, calls fetchRatingList only while shouldReload is set, and refreshes the cart count
 * on every call. fetchRatingList swaps the observed LiveData and feeds PagingData to the adapter,
 * whose load-state listener toggles the shimmer, the empty views and the list. Scrolling hides the
 * cart bar, and a Timer task slides it back once the list rests; the listener and timer are
 * released in onDestroyView because the adapter outlives the view.
 */
package com.lorneto.food.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.PromoPagingAdapter
import com.lorneto.food.databinding.FragmentRatingBinding
import com.lorneto.food.util.ListFilterHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Timer

class RatingFragment : BaseMerchantListFragment() {
    /**
     * Routes the toolbar back, toolbar filter and floating cart clicks; any other id falls through
     * to the base class handler.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.icon_back -> onBack()

            R.id.icon_filter -> openFilterDialog3()

            R.id.lyt_floating_cart -> findNavController().navigate(R.id.cartFragment)

            else -> {
                super.onClick(view)
            }
        }
    }

    /**
     * Back first clears a non-empty search box and keeps the screen open; only a back press with
     * an empty box pops the fragment. Both the toolbar icon and the system back callback use this.
     */
    private fun onBack() {
        if(binding.toolbar.edtSearch.text!!.isNotEmpty()) {
            binding.toolbar.edtSearch.setText("")
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Replaced on each idle scroll, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    var timer: Timer = Timer()
    var isFilterActive: Boolean = false
    /**
     * While true, load-state updates also toggle the toolbar filter icon and the search bar; the
     * first filter confirmation turns it off for the rest of the fragment's life.
     */
    var isInitialFilter: Boolean = true
    /**
     * Gate for loadData: the list is refetched only while this is set, and loadData clears it on
     * every call, so later calls refresh the cart alone.
     */
    private var shouldReload: Boolean = true
    var orderBy: String = ""
    var filterList = mutableListOf<String>()
    var searchKeyword: String = ""
    /**
     * Only seeds the filter dialog; the range option is hidden and this value is never sent with
     * requests.
     */
    private var distance: Int = 0

    lateinit var binding: FragmentRatingBinding
    private val args: RatingFragmentArgs by navArgs()

    /**
     * Page name passed to analytics for swipe-refresh, typing and filter events.
     */
    private var listSource = "top_rating_merchant_list"

    private var analyticsHelper: TypingAnalyticsHelper? = null
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var ratingPaging: LiveData<*>? = null
    /**
     * Built on first use and kept for the fragment's lifetime, across view recreations.
     */
    private val adapter by lazy {
        PromoPagingAdapter(requireContext(), "Resto Populer", object: PromoPagingAdapter.Callback {
            override fun onClickProduct(view: View, resto: ListProductItem, product: ProdukDetailResto) {
                // maxRange stays 0 when there is no key spec or the decrypted value is empty, so
                // in that case any merchant with a positive distance is flagged as out of range.
                var maxRange = 0
                viewLifecycleOwner.lifecycleScope.launch {
                    // Takes only the first emission of the stored maximum range, then decrypts it
                    // with the repository's key.
                    preferenceVM.dataStoreRepository.getValueFlow(preferenceVM.dataStoreRepository.dataStore, PrefKey.BASE_MAX_RANGE, "0")
                        .first().let { myValue ->
                            preferenceVM.dataStoreRepository.secretKeySpec?.let {
                                val maxRangeDecrypt = preferenceVM.dataStoreRepository.security.decryptAES(myValue.toString(),
                                    it
                                )
                                if (!maxRangeDecrypt.isNullOrEmpty()) {
                                    maxRange = maxRangeDecrypt.toInt()
                                }
                            }
                        }

                    var isKurirReady = false
                    // Example: jarak 7 with maxRange 5 gives true, and jarak 5 with maxRange 5
                    // gives false; the flag is passed on as isClosedRange.
                    if(resto.jarak > maxRange) isKurirReady = true
                    // A merchant with is_available 0 is passed on as isClosed true; any other
                    // value gives false.
                    val allowCrowbox =  if (resto.is_available == 0)  true else false
                     findNavController().navigate(
                         ForyouFragmentDirections.actionForyouFragmentToFoodDetailFragment(product, resto.nama_merchant, resto.id_merchant.toLong(), null, "", isClosedRange = isKurirReady, isClosed = allowCrowbox, isAvailable = product.is_available.toLong(), isJastip = resto.is_jastip)
                     )
                }
            }

            override fun onClickResto(view: View, list: ListProductItem) {
                // Removes every destination above foryouFragment, which itself stays, before
                // opening the merchant page for this id.
                findNavController().navigate( R.id.restoFragment, bundleOf("idMerchant" to list.id_merchant, "isShareMenu" to false, "idProduk" to 0),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.foryouFragment, false)
                        .build())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup below runs only when baseActivity is non-null; otherwise no listeners, adapter
        // or observers are attached.
        baseActivity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })

            // A keyword from the navigation arguments is written straight into searchKeyword, so
            // the first load uses it without waiting for text events.
            args.keyword?.let {
                searchKeyword = it
                binding.toolbar.edtSearch.setText(it)
            }

            binding.toolbar.iconBack.setOnClickListener(this)
            binding.toolbar.iconFilter.setOnClickListener(this)
            binding.toolbar.clSubtoolbarSearch.visible()
            binding.lytFloatingCart.setOnClickListener(this)
            binding.btnFilter.setOnClickListener { openFilterDialog3() }
            binding.toolbar.title.text = "Rating Terbanyak"
            binding.iconEmpty.setImageResource(R.drawable.ic_empty_resto_recommend)
            binding.tvTitleEmpty.text = act.resources.getString(R.string.label_empty_state_recommended)
            binding.tvSubtitleEmpty.text = act.resources.getString(R.string.sublabel_empty_state_recommended)

            val layoutManager = LinearLayoutManager(act)
            binding.rvMenu.layoutManager = layoutManager
            binding.rvMenu.edgeEffectFactory = BounceEdgeEffectFactory(2)
            // Wraps the adapter with a footer that shows the append load state.
            binding.rvMenu.adapter = adapter.withLoadStateFooter(footer = PagingLoadStateAdapter(adapter))


            // Example: refresh NotLoading with 0 items, no search text and no filter shows
            // emptyView; the same with orderBy set shows emptyViewFilter instead. isEmpty stays
            // false during Loading or Error, even when there are no items.
            val listener: (CombinedLoadStates) -> Unit = { loadStates ->
                val isEmpty = loadStates.refresh is androidx.paging.LoadState.NotLoading && adapter.itemCount == 0

                if (loadStates.refresh is androidx.paging.LoadState.Loading) {
                    // The shimmer visibility set here is read back further down to decide whether
                    // the list itself is hidden.
                    binding.lytShimmer.showing()
                }
                if (loadStates.refresh is androidx.paging.LoadState.NotLoading) {
                    binding.lytShimmer.stoped()
                }
                if (loadStates.refresh is androidx.paging.LoadState.Error) {
                    binding.lytShimmer.stoped()
                }

                // With a search term, emptyViewSearch takes over from the default and filter empty
                // views.
                if (binding.toolbar.edtSearch.text!!.isEmpty()) {
                    binding.emptyView.visibility = if (isEmpty && !hasActiveFilter()) View.VISIBLE else View.GONE
                    binding.emptyViewFilter.visibility = if (isEmpty && hasActiveFilter()) View.VISIBLE else View.GONE
                } else {
                    binding.emptyView.gone()
                    binding.emptyViewFilter.gone()
                    binding.emptyViewSearch.visibility = if (isEmpty) View.VISIBLE else View.GONE
                }

                val isLoading = binding.lytShimmer.visibility == View.VISIBLE
                binding.rvMenu.visibility = if (isEmpty || isLoading) View.GONE else View.VISIBLE

                if (isInitialFilter) {
                    binding.toolbar.iconFilter.visibility = if (!isEmpty && !isFilterActive) View.VISIBLE else View.GONE
                    binding.toolbar.clSubtoolbarSearch.visibility = if ((binding.toolbar.edtSearch.text!!.isEmpty()) && (isEmpty || isFilterActive)) View.GONE else View.VISIBLE
                }
            }
            // Kept so that onDestroyView can remove exactly this listener from the longer-lived
            // adapter.
            loadStateListener = listener
            adapter.addLoadStateListener(listener)

            binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    // When scrolling stops, any pending task is dropped and the cart bar is
                    // scheduled to slide back after 800 ms; another stop within that time restarts
                    // the wait.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(ScrollToFloatingCartTask(act, this@RatingFragment), 800)
                    }
                    super.onScrollStateChanged(rv, newState)
                }

                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Evaluates as dy > 0 || (dy < 0 && shown): any downward scroll hides the bar,
                    // and an upward scroll hides it only while it is showing.
                    if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown) {
                        binding.lytFloatingCart.slideDown(200)
                        binding.lytFloatingCart.clearAnimation()
                        binding.lytFloatingCart.gone()
                    }
                }
            })

            binding.swipeLayout.setOnRefreshListener { onRefresh(this@RatingFragment) }
            binding.toolbar.tilSearch.setEndIconOnClickListener {
                onClearSearch(this@RatingFragment, it)
            }
            // Each settled text updates searchKeyword and analytics, but only 3 or more trimmed
            // characters, or an empty box, trigger a reload. Example: "ab" leaves the list as it
            // is, while "abc" or "" refetches with the current filters.
            binding.toolbar.edtSearch.afterTextChangedDebounce(1000, EmptyActionLambda) { text  ->
                ensureAnalyticsHelper()
                analyticsHelper?.processAnalytics(text.trim())

                searchKeyword = text
                if (text.trim().length >= 3) {
                    sendAnalyticsSwipeRefresh(listSource)
                    adapter.refresh()
                    // shouldReload must be set before loadData, which otherwise refreshes only the
                    // cart.
                    shouldReload = true
                    loadData(filterList, searchKeyword)
                    binding.swipeLayout.isRefreshing = false
                } else if (text.trim().isEmpty()) {
                    // The search empty view is dropped here because the load-state listener stops
                    // managing it once the text is empty.
                    binding.emptyViewSearch.gone()
                    adapter.refresh()
                    shouldReload = true
                    loadData(filterList, searchKeyword)
                    binding.swipeLayout.isRefreshing = false
                }
            }

            // This observer is tied to viewLifecycleOwner. Each
            // "connected" report refreshes the cart count, and the list only when shouldReload is
            // set.
            network.observe(viewLifecycleOwner) { isConnected ->
                if(isConnected?.isConnected == true) {
                    loadData(filterList, searchKeyword)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so its listener, which touches binding, must be removed.
        // Cancelling the timer stops a pending cart slide from running against a destroyed view.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        timer.cancel()
        super.onDestroyView()
    }

    private fun ensureAnalyticsHelper() {
        // Created once on first use, after binding exists, and reused for all later typing and
        // clear events.
        if (analyticsHelper == null) {
            analyticsHelper = TypingAnalyticsHelper(
                context = binding.root.context,
                pageName = this.listSource,
                insertedStatus = "keyword_inserted",
                erasedStatus = "keyword_erased",
                apiHelper = apiHelper
            )
        }
    }

    private fun hasActiveFilter() : Boolean {
        // Distance is not counted, so only a sort order or status filters switch the screen to
        // emptyViewFilter.
        return (orderBy.isNotEmpty() ||  filterList.isNotEmpty())
    }

    private fun openFilterDialog3() {
        // Offers rating sort plus the criteria, open and promo options; range sort, price sort and
        // the distance filter are hidden.
        openFilterDialog(
            expandDialog = true, analyticsPageName = listSource, showOrderByRangeOpt = false, showOrderByPriceOpt = false, showOrderByRatingOpt = true,
            showCriteriaOpt = true, showCriteriaOpenOpt = true, showCriteriaPromoOpt = true, showFilterByRange = false, currentFilterUrutan = orderBy, currentListFilterStatus = filterList,
            currentFilterRange = distance,
            listener = object: ListFilterHelper.ListFilterListener{
                override fun onOrderByChanged(sort: String) {
                    orderBy = sort
                }

                override fun onDistanceFilterChanged(dist: Int) {
                    distance = dist
                }

                // Stores the confirmed filters and sets shouldReload so that the next loadData
                // refetches. It also ends the toolbar adjustments made while isInitialFilter is
                // true.
                override fun onFirstPostActions(filter: List<String>) {
                    isInitialFilter = false
                    filterList = filter.toMutableList()
                    shouldReload = true
                }

                override fun onSecondPostActions(filter: List<String>) {
                    // Loads with the list passed in here rather than filterList, then scrolls back
                    // to the top.
                    loadData(filter.toMutableList(), searchKeyword)
                    binding.rvMenu.smoothScrollToPosition(0)
                }
            })
    }

    private fun loadData(filter: MutableList<String>, search: String) {
        baseActivity?.let { act ->
            if (shouldReload) {
                fetchRatingList(act, filter, search)
            }

            // The cart count is fetched on every call, whether or not the list reloads;
            // totalCountCart is later read by ScrollToFloatingCartTask.
            apiHelper.getCountListCart(act) { qty, raw ->
                totalCountCart = qty
                // When the cart has items, the bar and viewEmpty show the count and the formatted
                // total; with zero items, both are hidden.
                if (qty > 0) {
                    binding.lytFloatingCart.visible()
                    binding.viewEmpty.visible()
                    binding.tvCountCart.text = String.format(act.resources.getString(R.string.text_count_floating_cart, qty.toString()))
                    binding.tvCountPrice.text = Locales.moneyNoFraction(raw.toString())
                } else {
                    binding.lytFloatingCart.gone()
                    binding.viewEmpty.gone()
                }
            }

            // Cleared after each call, so later calls such as network reconnects refresh only the
            // cart until something sets it again.
            shouldReload = false
        }
    }

    fun fetchRatingList(act: Activity, filter: MutableList<String>, search: String) {
        val latitude = apiHelper.dataLocation.latitude
        val longitude = apiHelper.dataLocation.longitude
        // Always requests the first page of 20 from offset 0; the sort order comes from the
        // orderBy field, not from a parameter.
        val body = PreferensiRestoForm(
            search_text = search, primary_credential = apiHelper.getBaseForm(act), filter_urutan = orderBy,
            filter_status_resto = filter, latitude = latitude, longitude = longitude, limit = 20,
            offset = 0
        )

        // Each call observes a new LiveData with the view lifecycle as owner, replacing the last.
        ratingPaging?.removeObservers(viewLifecycleOwner)
        val live = mainVM.postTopRatingPagingResto(apiHelper.tokenGlobal, body)
        ratingPaging = live
        // Each emission is submitted to the adapter; once submitData returns and a further 300 ms
        // pass, the list scrolls to position 0.
        live.observe(viewLifecycleOwner) { pagingData ->
            lifecycleScope.launch {
                adapter.submitData(pagingData)
                delay(300)
                binding.rvMenu.smoothScrollToPosition(0)
            }
        }
    }
    companion object {
        /**
         * Runs the same reload steps as a qualifying search: analytics, adapter refresh, setting
         * shouldReload, then loading. It stops the spinner at once instead of waiting for data.
         */
        private fun onRefresh(fragment: RatingFragment) {
            fragment.sendAnalyticsSwipeRefresh(fragment.listSource)
            fragment.adapter.refresh()
            fragment.shouldReload = true
            fragment.loadData(fragment.filterList, fragment.searchKeyword)
            fragment.binding.swipeLayout.isRefreshing = false
        }

        private fun onClearSearch(fragment: RatingFragment, view: View) {

            // Logs the instant erase before clearing the text, and creates the helper first if
            // typing has not already done so.
            fragment.ensureAnalyticsHelper()
            fragment.analyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")

            fragment.binding.toolbar.edtSearch.setText("")
        }
    }
}
