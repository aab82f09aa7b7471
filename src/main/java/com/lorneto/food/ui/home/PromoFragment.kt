/*
 * Shows a paged list of promo merchants and their products, with keyword search, a filter dialog,
 * pull-to-refresh and a floating cart summary. onViewCreated wires the toolbar, list, load-state
 * listener, debounced search box, scroll listener, back handling and network observer. Every
 * reload path (typing, swipe, filter dialog, reconnect) goes through loadPromoData. That method
 * rebuilds the paging source only while needsReload is set, and it refreshes the cart counter on
 * every call. fetchPromoPaging turns the fragment's filter state into a PromoRestoForm and swaps
 * the observed LiveData, so one source feeds promoAdapter at a time.
 */
package com.lorneto.food.ui.home

import android.app.Activity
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.PromoPagingAdapter
import com.lorneto.food.databinding.FragmentPromoBinding
import com.lorneto.food.util.ListFilterHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PromoFragment : BaseMerchantListFragment(), View.OnClickListener {

    private lateinit var binding: FragmentPromoBinding
    private val screenName = "promo_merchant_list"
    private val navArgs: PromoFragmentArgs by navArgs()
    /**
     * Built lazily because it needs requireContext(). It lives as long as the fragment instance,
     * so it outlives each view and its binding. Its callback opens either a product's detail page
     * or the merchant's page.
     */
    private val promoAdapter by lazy {
        PromoPagingAdapter(requireContext(), "Lagi Promo", object : PromoPagingAdapter.Callback {
            override fun onClickProduct(
                view: View,
                resto: ListProductItem,
                product: ProdukDetailResto
            ) {
                // Stays 0 when there is no secret key or the decrypted text is null or empty. In
                // that case any merchant with jarak above 0 counts as out of range.
                var maxRange = 0
                // Reads the encrypted maximum range from the data store
                viewLifecycleOwner.lifecycleScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    // first() reads the stored value once instead of collecting updates; "0" is
                    // the default when the key is absent.
                    repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").first().let { value ->
                        val secretKeySpec = repository.secretKeySpec
                        if (secretKeySpec != null) {
                            val decrypt = repository.security.decryptAES(value.toString(), secretKeySpec)
                            if (decrypt != null && decrypt.isNotEmpty()) {
                                maxRange = decrypt.toInt()
                            }
                        }
                    }

                    // For example, a stored range of 5 and jarak 7 gives 7 > 5, so the detail page
                    // opens with isClosedRange true.
                    val outRadius = resto.jarak > maxRange
                    // isClosed is true only when the merchant's is_available equals 0. The
                    // product's own availability is passed separately as a Long.
                    val action = PromoFragmentDirections.actionPromoFragmentToFoodDetailFragment(
                        product,
                        resto.nama_merchant,
                        resto.id_merchant.toLong(),
                        null,
                        "",
                        isAvailable = product.is_available.toLong(),
                        isClosedRange = outRadius,
                        isClosed = resto.is_available == 0,
                        isJastip = resto.is_jastip
                    )
                    // Navigation runs inside the coroutine, so it happens only after the range is
                    // read. The scope belongs to the view lifecycle, so a click made just before
                    // the view is destroyed is cancelled rather than navigated.
                    findNavController().navigate(action)
                }
            }

            override fun onClickResto(view: View, list: ListProductItem) {
                // Before restoFragment is pushed, the back stack is popped down to nearbyFragment,
                // which is kept. Back from the merchant page then returns there, not to this list.
                val navOptions: NavOptions =
                    NavOptions.Builder().setPopUpTo(R.id.nearbyFragment, false).build()
                // idProduk 0 and isShareMenu false open the merchant page without preselecting a
                // product or the share menu.
                val bundle = bundleOf(
                    "idMerchant" to list.id_merchant,
                    "isShareMenu" to false,
                    "idProduk" to 0
                )
                findNavController().navigate(R.id.restoFragment, bundle, navOptions)
            }

        })
    }
    /**
     * Created on first use by ensureAnalyticsHelper, since both the search box and the clear icon
     * report typing events.
     */
    private var analyticsHelper: TypingAnalyticsHelper? = null
    /**
     * Kept so onDestroyView can detach it. The adapter outlives the view, and the listener
     * captures the binding of the view that created it.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * The LiveData currently feeding promoAdapter; fetchPromoPaging stops observing it before
     * replacing it.
     */
    private var promoPagingSource: LiveData<*>? = null
    private var scrollTimer = Timer()
    private var selectedFilters: List<String> = mutableListOf()
    private var distanceFilter: Int = 0
    private var orderBy: String = ""
    /**
     * Gate for rebuilding the paging source; loadPromoData clears it, and search, swipe and the
     * filter dialog set it again.
     */
    private var needsReload = true
    /**
     * Once false, the load-state listener stops toggling the filter icon and the search bar;
     * nothing shown here sets it back to true.
     */
    private var filterEnabled = true
    private var searchKeyword = ""

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.icon_back -> onBack()
            R.id.icon_filter -> openFilterDialog2()
            R.id.lyt_floating_cart -> findNavController().navigate(R.id.cartFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = "Lagi Promo"

        navArgs.keyword?.let {
            searchKeyword = it
            binding.toolbar.edtSearch.setText(it)
        }

        binding.toolbar.iconBack.setOnClickListener(this)
        binding.toolbar.iconFilter.setOnClickListener(this)
        binding.toolbar.clSubtoolbarSearch.visible()
        binding.lytFloatingCart.setOnClickListener(this)
        binding.btnFilter.setOnClickListener { onFilterButtonClick(it) }
        binding.rvPromo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPromo.edgeEffectFactory = BounceEdgeEffectFactory(2)
        binding.rvPromo.adapter =
            promoAdapter.withLoadStateFooter(PagingLoadStateAdapter(promoAdapter))
        // Example: a refresh finishing with 0 items, empty search text and no filters shows
        // emptyView. The same result with any filter shows emptyViewFilter, and with search text
        // it shows emptyViewSearch.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            val isEmpty =
                loadState.refresh is LoadState.NotLoading && promoAdapter.itemCount == 0
            if (loadState.refresh is LoadState.Loading) {
                binding.lytShimmer.showing()
            }
            if (loadState.refresh is LoadState.NotLoading) {
                binding.lytShimmer.stoped()
            }
            if (loadState.refresh is LoadState.Error) {
                binding.lytShimmer.stoped()
            }

            if (binding.toolbar.edtSearch.text!!.isEmpty()) {
                binding.emptyView.isVisible = isEmpty && !hasActiveFilters()
                binding.emptyViewFilter.isVisible = isEmpty && hasActiveFilters()
            } else {
                binding.emptyView.gone()
                binding.emptyViewFilter.gone()
                binding.emptyViewSearch.isVisible = isEmpty
            }

            binding.rvPromo.isVisible =
                !isEmpty && !binding.lytShimmer.isVisible
            if (filterEnabled) {
                binding.toolbar.iconFilter.isVisible = !isEmpty
                // The search bar is hidden only when the text is empty and the list is empty at
                // the same time. A search with no results keeps it visible so the user can edit
                // the keyword.
                binding.toolbar.clSubtoolbarSearch.isVisible =
                    !(binding.toolbar.edtSearch.text!!.count() == 0 && isEmpty)
            }
        }
        // Kept in a field so onDestroyView can remove it from the adapter.
        loadStateListener = listener
        promoAdapter.addLoadStateListener(listener)
        binding.swipeLayout.setOnRefreshListener { onSwipeRefresh() }
        binding.toolbar.tilSearch.setEndIconOnClickListener { onSearchClearClick(it) }
        // The reload fires only after typing pauses for 1000 ms. Trimmed lengths of 1 or 2 do
        // nothing, so "ab" keeps the previous results and "abc" reloads.
        binding.toolbar.edtSearch.afterTextChangedDebounce(1000L, {}) { newText ->
            ensureAnalyticsHelper()
            analyticsHelper?.processAnalytics(newText.trim())
            // Stored untrimmed, so whitespace-only text like "  " still takes the empty branch but
            // is sent to the server as typed.
            searchKeyword = newText
            when {
                newText.trim().length >= 3 -> {
                    sendAnalyticsSwipeRefresh(screenName)
                    promoAdapter.refresh()
                    needsReload = true
                    loadPromoData(
                        selectedFilters, searchKeyword
                    )
                    binding.swipeLayout.isRefreshing = false
                }

                // Clearing the text hides the no-results view and reloads with the blank keyword,
                // bringing back the full list.
                newText.trim().isEmpty() -> {
                    binding.emptyViewSearch.gone()
                    promoAdapter.refresh()
                    needsReload = true
                    loadPromoData(
                        selectedFilters, searchKeyword
                    )
                    binding.swipeLayout.isRefreshing = false
                }
            }
        }
        // The floating cart hides while the list moves and slides back up 800 ms after scrolling
        // stops.
        binding.rvPromo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollTimer.cancel()
                    // A cancelled java.util.Timer cannot schedule again, so a fresh one is created
                    // on each idle. Cancelling first restarts the 800 ms countdown.
                    scrollTimer = Timer()
                    scrollTimer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, so the animation is
                            // posted to the UI thread. It is skipped when the fragment has no
                            // activity.
                            activity?.runOnUiThread { showCartSlideUp() }
                        }
                    }, 800)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // && binds tighter than ||, so the cart hides on any downward scroll, and on an
                // upward scroll only while it is shown.
                if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown()) {
                    binding.lytFloatingCart.slideDown(200)
                    binding.lytFloatingCart.clearAnimation()
                    binding.lytFloatingCart.gone()
                }
            }
        })
        // The back callback and the network observer are tied to viewLifecycleOwner and end with
        // the view. No other step in onViewCreated calls loadPromoData, so the first load waits
        // for this observer to report a connection.
        baseActivity?.let {
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = onBack()
                })
            network.observe(viewLifecycleOwner) { connection ->
                if (connection?.isConnected == true) {
                    loadPromoData(selectedFilters, searchKeyword)
                }
            }
        }
    }

    /**
     * The first back press clears a non-empty search; only a back press with empty text leaves the
     * screen. The work waits until the fragment is resumed.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            if (binding.toolbar.edtSearch.text!!.isNotEmpty()) {
                binding.toolbar.edtSearch.setText("")
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun ensureAnalyticsHelper() {
        if (analyticsHelper == null) {
            analyticsHelper = TypingAnalyticsHelper(
                binding.root.context,
                screenName,
                "keyword_inserted",
                "keyword_erased",
                apiHelper
            )
        }
    }

    /**
     * With orderBy empty, distanceFilter 0 and no selected statuses this returns false, which
     * chooses the plain empty view over the filter one.
     */
    private fun hasActiveFilters(): Boolean {
        return orderBy.isNotEmpty() || distanceFilter > 0 || selectedFilters.isNotEmpty()
    }

    private fun onFilterButtonClick(view: View) {
        openFilterDialog2()
    }

    /**
     * Same reload sequence as a search: refresh the adapter, set the gate, then rebuild the
     * source. The spinner is stopped at once rather than when loading ends.
     */
    private fun onSwipeRefresh() {
        sendAnalyticsSwipeRefresh(screenName)
        promoAdapter.refresh()
        needsReload = true
        loadPromoData(selectedFilters, searchKeyword)
        binding.swipeLayout.isRefreshing = false
    }

    /**
     * Logs the instant-erase event first; the cleared text then reaches the debounced watcher like
     * any other edit.
     */
    private fun onSearchClearClick(view: View) {
        ensureAnalyticsHelper()
        analyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")
        binding.toolbar.edtSearch.setText("")
    }

    private fun openFilterDialog2() {
        openFilterDialog(
            true,
            screenName,
            true,
            false,
            true,
            true,
            true,
            false,
            true,
            orderBy,
            selectedFilters,
            distanceFilter,
            object : ListFilterHelper.ListFilterListener {
                // loadPromoData refetches only while needsReload is true, so a filtered fetch
                // depends on this call running before onSecondPostActions.
                override fun onFirstPostActions(selectedItems: List<String>) {
                    filterEnabled = false
                    selectedFilters = selectedItems
                    needsReload = true
                }
                override fun onDistanceFilterChanged(distance: Int) {
                    distanceFilter = distance
                }
                override fun onOrderByChanged(orderByValue: String) {
                    orderBy = orderByValue
                }
                override fun onSecondPostActions(selectedItems: List<String>) =
                    loadPromoData(selectedItems, searchKeyword)
            })
    }

    /**
     * Returns early without an activity, leaving needsReload untouched so a later call still
     * refetches.
     */
    private fun loadPromoData(selectedFilters: List<String>, keyword: String) {
        val activity = baseActivity ?: return

        if (needsReload) fetchPromoPaging(activity, selectedFilters, keyword)

        // The cart count is fetched on every call, even when the list is not rebuilt. The callback
        // stores totalCountCart, which showCartSlideUp reads.
        apiHelper.getCountListCart(activity) { count, subtotal ->
            totalCountCart = count
            if (count > 0) {
                binding.lytFloatingCart.visible()
                binding.viewEmpty.visible()
                binding.tvCountCart.text =
                    String.format(
                        activity.resources.getString(R.string.text_count_floating_cart, count.toString())
                    )
                binding.tvCountPrice.text = subtotal.toString().moneyNoFraction()
            } else {
                binding.lytFloatingCart.gone()
                binding.viewEmpty.gone()
            }
        }
        // Cleared right after the fetch starts, not when the cart callback returns, so a second
        // call in between only refreshes the cart.
        needsReload = false
    }

    private fun fetchPromoPaging(
        activity: Activity,
        selectedItems: List<String>,
        keyword: String,
    ) {
        // Always asks for the first page of 20 from offset 0, using the fragment's current order,
        // distance and location together with the given statuses and keyword.
        val data = PromoRestoForm(
            search_text = keyword,
            apiHelper.getBaseForm(activity),
            filter_urutan = orderBy,
            filter_status_resto = selectedItems,
            filter_jarak = distanceFilter,
            latitude = apiHelper.dataLocation.latitude,
            longitude = apiHelper.dataLocation.longitude,
            limit = 20,
            offset = 0
        )
        // Detaches the previous source so an older request cannot submit data over the newer one.
        promoPagingSource?.removeObservers(viewLifecycleOwner)
        val source = mainVM.postPromoPagingResto(apiHelper.tokenGlobal, data)
        promoPagingSource = source
        source
            .observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    binding.toolbar.edtSearch.hideKeyboard(activity)
                    // Each new PagingData replaces what the adapter shows; the keyboard is hidden
                    // first so the results are not covered.
                    promoAdapter.submitData(it)
                    delay(300)
                    binding.rvPromo.smoothScrollToPosition(0)
                }
            }
    }

    /**
     * Removes the load-state listener from the longer-lived adapter and stops the timer. This
     * keeps either one from touching the binding of a destroyed view.
     */
    override fun onDestroyView() {
        loadStateListener?.let { promoAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        scrollTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Clears any running animation and slides the cart up only when it holds at least one item. An
     * empty cart stays hidden after scrolling.
     */
    private fun showCartSlideUp() {
        binding.lytFloatingCart.clearAnimation()
        if (totalCountCart > 0) binding.lytFloatingCart.slideUp(200)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets a light status bar before inflating; binding is assigned here, and every later
        // method reads it.
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentPromoBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)
        return binding.root
    }
}
