/*
 * Shows a paged, searchable and filterable list of merchants with their products, along with a
 * floating cart bar and several empty-state views. Search input, the filter dialog,
 * swipe-to-refresh and network reconnection all lead to setupObserve. When needsObserve is set,
 * setupObserve rebuilds a PromoRestoForm from keyword, orderBy, distanceFilter and the category
 * argument, then swaps the LiveData that feeds PromoPagingAdapter. A load-state listener on the
 * adapter decides whether the shimmer, the list or one of three empty views is shown. A product
 * tap first reads and decrypts a stored maximum range, so the detail screen can be told whether
 * the merchant is out of range.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.local.entity.CustomeConnection
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.toInt
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.PromoPagingAdapter
import com.lorneto.food.databinding.FragmentJastipBinding
import com.lorneto.food.util.ListFilterHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Handles back, filter and cart taps through onClick, which dispatches on the clicked view's id.
 */
class JastipFragment : BaseMerchantListFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every other method reads it, so touching it before the view is
     * inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentJastipBinding
    private val args : JastipFragmentArgs by navArgs()

    /**
     * A value of 0 counts as no distance filter in hasActiveFilter. The filter dialog sets it, and
     * it is sent as filter_jarak.
     */
    var distanceFilter: Int = 0

    /**
     * Created on first search interaction by initAnalytics and then reused.
     */
    var analyticsHelper: TypingAnalyticsHelper? = null
    private val screenName = "jastip_merchant_list"

    /**
     * Built once per fragment instance on first access, which needs an attached context, so it
     * outlives each view. That is why onDestroyView must detach the load-state listener.
     */
    private val adapter: PromoPagingAdapter by lazy {
        PromoPagingAdapter(requireContext(), "", object : PromoPagingAdapter.Callback {
            override fun onClickProduct(
                view: View,
                resto: ListProductItem,
                product: ProdukDetailResto
            ) {
                // Stays 0 when there is no secret key, or when decryption yields null or empty, so
                // any merchant with jarak above 0 is then flagged out of range. Example: a
                // decrypted "5" with jarak 7 gives isOutOfRange true.
                var maxRange = 0
                // read the stored max range asynchronously and decrypt it
                viewLifecycleOwner.lifecycleScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    // first() reads the current stored value once, with "0" as the default when
                    // the key is absent. A decrypted text that is not a number makes parseInt
                    // throw NumberFormatException inside this coroutine.
                    repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").first().let { value ->
                        val secretKeySpec = repository.secretKeySpec
                        if (secretKeySpec != null) {
                            val decrypted = repository.security.decryptAES(value.toString(), secretKeySpec)
                            if (decrypted != null && decrypted.isNotEmpty()) {
                                maxRange = Integer.parseInt(decrypted)
                            }
                        }
                    }
                    val isOutOfRange: Boolean = resto.jarak > maxRange
                    // Passes the product, merchant name and id, the product availability, the
                    // out-of-range flag, whether the merchant's is_available equals 0, and
                    // is_jastip. The remaining slots get fixed empty or zero values.
                    val nearbyFragmentDirections =  NearbyFragmentDirections.actionNearbyFragmentToFoodDetailFragment(
                        product,
                        resto.nama_merchant,
                        resto.id_merchant.toLong(),
                        null,
                        "",
                        null,
                        0L,
                        product.is_available.toLong(),
                        isOutOfRange,
                         resto.is_available == 0,
                        resto.is_jastip,
                        0
                    )
                    // Runs inside the coroutine, so navigation happens only after the preference
                    // read has finished.
                    findNavController().navigate(nearbyFragmentDirections)
                }
            }

            override fun onClickResto(view: View, list: ListProductItem) {
                // Pops the back stack down to nearbyFragment, keeping it, before pushing
                // restoFragment, so back returns to nearbyFragment.
                val optionsNav = NavOptions.Builder()
                    .setPopUpTo(R.id.nearbyFragment, false).build()
                findNavController().navigate(
                    R.id.restoFragment, bundleOf(
                        "idMerchant" to list.id_merchant,
                        "isShareMenu" to false,
                        "idProduk" to 0
                    ), optionsNav
                )
            }
        })
    }
    /**
     * Holds the dialog's criteria so the dialog can reopen with them. It is not included in the
     * PromoRestoForm built here.
     */
    var filterList: MutableList<String> = mutableListOf()

    var orderBy: String = ""
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Replaced on each idle scroll, because a cancelled java.util.Timer rejects new tasks with
     * IllegalStateException.
     */
    var timer = Timer()
    /**
     * Keeps the LiveData currently observed, so its observers can be removed before a newer query
     * is attached.
     */
    private var pagingData: LiveData<*>? = null
    /**
     * Starts true and is set true by each reload trigger. setupObserve resets it to false, so
     * repeated connectivity callbacks refresh only the cart count and do not re-request the list.
     */
    var needsObserve = true
    /**
     * Cleared once the filter dialog posts its first actions. From then on, the load-state
     * listener stops toggling the filter icon and the search bar.
     */
    var filterIconVisible = true
    var keyword: String = ""

    /**
     * The first back press clears a non-empty search, which reloads through the debounced text
     * watcher; a back press with an empty search leaves the screen.
     */
    private fun onBack() {
        if (binding.toolbar.edtSearch.text!!.isNotEmpty()) {
            binding.toolbar.edtSearch.setText("")
        } else {
            findNavController().popBackStack()
        }
    }
    private fun initAnalytics() {
        // Constructs the helper only while it is null, so the search callbacks can call this on
        // every event.
        analyticsHelper ?: run {
            analyticsHelper = TypingAnalyticsHelper(
                binding.root.context,
                screenName,
                "keyword_inserted",
                "keyword_erased",
                apiHelper
            )
        }
    }
    private fun hasActiveFilter(): Boolean {
        // Only ordering and distance count as active filters. Example: orderBy "" and
        // distanceFilter 0 give false, so an empty result shows emptyView instead of
        // emptyViewFilter.
        return orderBy.isNotEmpty() || distanceFilter > 0
    }
    private fun setupObserve() {
        // Does nothing while baseActivity is null. Otherwise the cart count is fetched on every
        // call, whether or not the list is reloaded.
        baseActivity?.let { activity ->
            if (needsObserve) {
                observePagingData(activity)
            }
            apiHelper.getCountListCart(activity) { total, totalAmount ->
                totalCountCart = total
                // The cart bar and viewEmpty are shown or hidden together, and totalCountCart is
                // what later decides whether the bar slides back up.
                if (total > 0) {
                    UIExtensions.visible(binding.lytFloatingCart)
                    UIExtensions.visible(binding.viewEmpty)
                    binding.tvCountCart.text =
                        String.format(activity.resources.getString(R.string.text_count_floating_cart), total.toString())
                    binding.tvCountPrice.text = Locales.moneyNoFraction(totalAmount.toString())
                } else {
                    UIExtensions.gone(binding.lytFloatingCart)
                    UIExtensions.gone(binding.viewEmpty)
                }
            }
            // Cleared after the optional reload, so later calls until the next trigger only
            // refresh the cart.
            needsObserve = false
        }
    }

    private fun showFilterDialog() {
        // Enables ordering by range and price plus the range filter; rating and criteria options
        // are hidden. Distance and order callbacks update the fields at once. The reload relies on
        // onFirstPostActions setting needsObserve before onSecondPostActions calls setupObserve,
        // so the new values are sent.
        super.openFilterDialog (
            false,
            screenName,
            showOrderByRangeOpt = true,
            showOrderByPriceOpt = true,
            showOrderByRatingOpt = false,
            showCriteriaOpt  = false,
            showCriteriaOpenOpt = false,
            showCriteriaPromoOpt = false,
            showFilterByRange = true,
            currentFilterUrutan = orderBy,
            currentListFilterStatus = filterList,
            currentFilterRange = distanceFilter,
            object  : ListFilterHelper.ListFilterListener{
                override fun onDistanceFilterChanged(distance: Int) {
                    distanceFilter = distance
                }

                override fun onFirstPostActions(filter: List<String>) {
                    filterIconVisible = false
                    filterList = filter.toMutableList()
                    needsObserve = true
                }

                override fun onOrderByChanged(orderBy: String) {
                    this@JastipFragment.orderBy = orderBy
                }

                override fun onSecondPostActions(filter: List<String>) {
                    setupObserve()
                }
            }
        )
    }

    fun observePagingData(act: BaseActivity) {
        // A category id of 0 or less sends an empty category list, meaning no category restriction
        // in the form.
        val kategoriId = args.listKategoriMenu.toInt(0)
        val data = mainVM.postJastipPagingResto(
            apiHelper.tokenGlobal,
            PromoRestoForm(
                keyword, apiHelper.getBaseForm(act),
                orderBy, if (kategoriId > 0) mutableListOf(kategoriId) else mutableListOf(),
                filter_jarak = distanceFilter,
                latitude = apiHelper.dataLocation.latitude,
                longitude = apiHelper.dataLocation.longitude,
                limit = 20,
                offset = 0
            )
        )
        // Without this, earlier queries' LiveData would keep submitting their pages to the same
        // adapter alongside the new one.
        pagingData?.removeObservers(viewLifecycleOwner)
        pagingData = data
        data.observe(viewLifecycleOwner) {
            // Each emission is handed to the adapter in the fragment's lifecycleScope.
            lifecycleScope.launch {
                adapter.submitData(it)
                delay(300)
                binding.rvMenu.smoothScrollToPosition(0)
            }
        }
    }
    /**
     * Ids other than these three are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> onBack()
            R.id.icon_filter -> showFilterDialog()
            R.id.lyt_floating_cart -> findNavController().navigate(R.id.cartFragment)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Switches the status bar style before inflating, while the activity is available.
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentJastipBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            binding.toolbar.title.text = args.titleMenu.ifEmpty { "Belanja" }
            binding.toolbar.iconBack.setOnClickListener(this)
            binding.toolbar.iconFilter.setOnClickListener(this)

            UIExtensions.visible(binding.toolbar.clSubtoolbarSearch)
            binding.toolbar.edtSearch.hint = "Cari barang"
            binding.lytFloatingCart.setOnClickListener(this)
            binding.btnFilter.setOnClickListener { showFilterDialog() }

            // Only an exact "Apotek" title picks the health strings; any other title, including
            // the default, uses the shop strings.
            if (args.titleMenu == "Apotek") {
                binding.tvEmptyTitle.text =
                    activity.resources.getString(R.string.label_empty_state_health_search)
                binding.tvEmptySubtitle.text =
                    activity.resources.getString(R.string.sublabel_empty_state_health_search)
            } else {
                binding.tvEmptyTitle.text =
                    activity.resources.getString(R.string.label_empty_state_shop_search)
                binding.tvEmptySubtitle.text =
                    activity.resources.getString(R.string.sublabel_empty_state_shop_search)
            }

            // Bound to viewLifecycleOwner, so the callback goes away with the view. System back
            // follows the same clear-search-then-leave rule as the toolbar icon.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })

            // set Adapter Paging
            binding.rvMenu.setHasFixedSize(true)
            binding.rvMenu.edgeEffectFactory = BounceEdgeEffectFactory(2)
            // The footer adapter shows the load state of appended pages below the items.
            binding.rvMenu.adapter =
                adapter.withLoadStateFooter(footer = PagingLoadStateAdapter(adapter))
            // isEmpty is true only after a refresh has finished with zero items. Example: with the
            // search "abc" and no results, emptyViewSearch shows and the other two empty views are
            // hidden. With an empty search and orderBy set, emptyViewFilter shows. The list stays
            // hidden while the shimmer is visible.
            val listener: (CombinedLoadStates) -> Unit = { loadStates ->
                val isEmpty =
                    loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
                if (loadStates.refresh is LoadState.Loading) {
                    UIExtensions.showing(binding.lytShimmer)
                }
                if (loadStates.refresh is LoadState.NotLoading) {
                    UIExtensions.stoped(binding.lytShimmer)
                }
                if (loadStates.refresh is LoadState.Error) {
                    UIExtensions.stoped(binding.lytShimmer)
                }

                if (binding.toolbar.edtSearch.text!!.isEmpty()) {
                    binding.emptyView.visibility =
                        if (isEmpty && !hasActiveFilter()) View.VISIBLE else View.GONE
                    binding.emptyViewFilter.visibility =
                        if (isEmpty && hasActiveFilter()) View.VISIBLE else View.GONE
                } else {
                    UIExtensions.gone(binding.emptyView)
                    UIExtensions.gone(binding.emptyViewFilter)
                    binding.emptyViewSearch.visibility =
                        if (isEmpty) View.VISIBLE else View.GONE
                }
                
                binding.rvMenu.visibility =
                    if (isEmpty || binding.lytShimmer.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                if (filterIconVisible) {
                    // The search bar hides only when both the search text and the list are empty,
                    // so a search with no results can still be edited.
                    binding.toolbar.iconFilter.visibility =
                        if (isEmpty) View.GONE else View.VISIBLE
                    binding.toolbar.clSubtoolbarSearch.visibility = if (binding.toolbar.edtSearch.text!!.isEmpty() && isEmpty)
                        View.GONE
                    else
                        View.VISIBLE
                }
            }
            // Kept so onDestroyView can remove it; otherwise the longer-lived adapter would call
            // into a destroyed binding.
            loadStateListener = listener
            adapter.addLoadStateListener(listener)

            // swipe layout
            binding.swipeLayout.setOnRefreshListener {
                // Marks needsObserve so setupObserve builds a fresh query. The spinner is turned
                // off right away instead of waiting for the load.
                sendAnalyticsSwipeRefresh(screenName)
                adapter.refresh()
                needsObserve = true
                setupObserve()
                binding.swipeLayout.isRefreshing = false
            }

            // search
            binding.toolbar.tilSearch.setEndIconOnClickListener {
                // Clearing the text also fires the debounced watcher with empty input, which
                // reloads the unfiltered list.
                initAnalytics()
                analyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")
                binding.toolbar.edtSearch.setText("")
            }
            // Waits 1000 ms after typing stops. keyword is stored as typed, while the length
            // checks use the trimmed text. Example: "ab" only updates keyword and analytics, "abc"
            // reloads, and "" hides emptyViewSearch and reloads.
            binding.toolbar.edtSearch.afterTextChangedDebounce(debounce = 1000L,
                beforeAction = { }, input = {
                    initAnalytics()
                    analyticsHelper?.processAnalytics(it.trim())
                    keyword = it
                    if (it.trim().length >= 3) {
                        adapter.refresh()
                        needsObserve = true
                        setupObserve()
                        binding.swipeLayout.isRefreshing = false
                    } else if (it.trim().isEmpty()) {
                        UIExtensions.gone(binding.emptyViewSearch)
                        adapter.refresh()
                        needsObserve = true
                        setupObserve()
                        binding.swipeLayout.isRefreshing = false
                    }
                }
            )

            // list keranjang
            binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Since && binds tighter than ||, any downward scroll hides the cart bar,
                    // while an upward scroll hides it only if it is currently shown.
                    if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown) {
                        UIExtensions.slideDown(binding.lytFloatingCart, 200)
                        binding.lytFloatingCart.clearAnimation()
                        UIExtensions.gone(binding.lytFloatingCart)
                    }

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Each idle state cancels the pending task and schedules a new one 800 ms
                    // later, so only the last pause in a scroll sequence slides the cart back. The
                    // bar returns only when totalCountCart is above 0.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the Timer's background thread, so view changes
                                // are posted to the UI thread.
                                activity.runOnUiThread {
                                    binding.lytFloatingCart.clearAnimation()
                                    if (totalCountCart > 0) {
                                        UIExtensions.slideUp(binding.lytFloatingCart, 200)
                                    }
                                }
                            }
                        }, 800)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }

            })

            // observe internet connection
            network.observe(viewLifecycleOwner) { connections: CustomeConnection? ->
                if (connections?.isConnected == true) {
                    // Because needsObserve starts true, the first connected emission loads the
                    // list; later emissions only refresh the cart count unless a reload was
                    // requested.
                    setupObserve()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling the timer stops a pending slide-up from touching the binding after the view
        // is gone.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        timer.cancel()
        super.onDestroyView()
    }
}
