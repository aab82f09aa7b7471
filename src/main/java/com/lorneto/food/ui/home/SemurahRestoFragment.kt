/*
 * Lists the restaurants returned by postSemurahResto as a paged list, with a debounced keyword
 * search, a filter dialog, pull-to-refresh and a floating cart bar. loadData is the common entry:
 * it starts a new paging request only while needsReload is set, and it always refreshes the cart
 * count behind the floating bar. Search text, order, distance and status filters are kept in
 * fields and read by fetchPaging into one form. Each new request drops the observers of the
 * previous LiveData. A load-state listener switches between the shimmer, the list and three empty
 * views, and a scroll listener hides the cart bar while scrolling and shows it again 800 ms after
 * scrolling stops.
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
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.PromoPagingAdapter
import com.lorneto.food.databinding.FragmentSemurahRestoBinding
import com.lorneto.food.util.ListFilterHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cheapest-restaurants list: a paged list (b2/resto/semurah-resto) with keyword search, the filter
 * dialog and the floating cart bar, like the promo and rating lists.
 */
class SemurahRestoFragment : BaseMerchantListFragment(), View.OnClickListener {

    private lateinit var binding: FragmentSemurahRestoBinding
    private val screenName = "semurah_merchant_list"
    private val navArgs: SemurahRestoFragmentArgs by navArgs()
    /**
     * A product click opens the food detail, with is_closed true when the restaurant's
     * is_available is 0. A restaurant click pops back to this screen, keeping it, before opening
     * the restaurant, so back returns here.
     */
    private val restoAdapter by lazy {
        PromoPagingAdapter(requireContext(), "Semurah", object : PromoPagingAdapter.Callback {
            override fun onClickProduct(view: View, resto: ListProductItem, product: ProdukDetailResto) {
                findNavController().navigate(
                    R.id.foodDetailFragment, bundleOf(
                        "menu" to product,
                        "resto_name" to resto.nama_merchant,
                        "resto_id" to resto.id_merchant.toLong(),
                        "is_available" to product.is_available.toLong(),
                        "is_closed" to (resto.is_available == 0),
                        "is_jastip" to resto.is_jastip
                    )
                )
            }

            override fun onClickResto(view: View, list: ListProductItem) {
                findNavController().navigate(
                    R.id.restoFragment,
                    bundleOf("idMerchant" to list.id_merchant, "isShareMenu" to false, "idProduk" to 0),
                    NavOptions.Builder().setPopUpTo(R.id.semurahRestoFragment, false).build()
                )
            }
        })
    }
    private var analyticsHelper: TypingAnalyticsHelper? = null
    /**
     * Replaced on every idle state, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var scrollTimer = Timer()
    /**
     * Kept so onDestroyView can detach it, because the lazy adapter lives as long as the fragment,
     * not just its view.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Holds the last paging LiveData so its observers can be removed when a new request replaces
     * it.
     */
    private var semurahData: LiveData<*>? = null
    private var selectedFilters: List<String> = mutableListOf()
    private var distanceFilter: Int = 0
    private var orderBy: String = ""
    /**
     * Starts true so the first loadData call fetches; loadData clears it, and reload and the
     * filter dialog set it again.
     */
    private var needsReload = true
    /**
     * Set to false once the filter dialog posts, after which the load-state listener stops
     * changing the filter icon and search bar visibility.
     */
    private var filterEnabled = true
    private var searchKeyword = ""

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.icon_back -> onBack()
            R.id.icon_filter -> openFilter()
            R.id.lyt_floating_cart -> findNavController().navigate(R.id.cartFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentSemurahRestoBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = "Semurah"
        navArgs.keyword?.let {
            searchKeyword = it
            binding.toolbar.edtSearch.setText(it)
        }
        binding.toolbar.iconBack.setOnClickListener(this)
        binding.toolbar.iconFilter.setOnClickListener(this)
        binding.toolbar.clSubtoolbarSearch.visible()
        binding.lytFloatingCart.setOnClickListener(this)
        binding.btnFilter.setOnClickListener { openFilter() }
        binding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.edgeEffectFactory = BounceEdgeEffectFactory(2)
        binding.rvMenu.adapter = restoAdapter.withLoadStateFooter(PagingLoadStateAdapter(restoAdapter))
        // Empty means the refresh finished with no items. With search text, only the search-empty
        // view can show; without it, the filter-empty or general empty view shows depending on
        // hasActiveFilters. The list stays hidden while the shimmer is visible.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            val isEmpty = loadState.refresh is LoadState.NotLoading && restoAdapter.itemCount == 0
            if (loadState.refresh is LoadState.Loading) binding.lytShimmer.showing() else binding.lytShimmer.stoped()
            if (binding.toolbar.edtSearch.text!!.isEmpty()) {
                binding.emptyView.isVisible = isEmpty && !hasActiveFilters()
                binding.emptyViewFilter.isVisible = isEmpty && hasActiveFilters()
            } else {
                binding.emptyView.gone()
                binding.emptyViewFilter.gone()
                binding.emptyViewSearch.isVisible = isEmpty
            }
            binding.rvMenu.isVisible = !isEmpty && !binding.lytShimmer.isVisible
            if (filterEnabled) {
                binding.toolbar.iconFilter.isVisible = !isEmpty
                // The search bar hides only when the field is empty and the result is empty.
                binding.toolbar.clSubtoolbarSearch.isVisible =
                    !(binding.toolbar.edtSearch.text!!.count() == 0 && isEmpty)
            }
        }
        loadStateListener = listener
        restoAdapter.addLoadStateListener(listener)
        binding.swipeLayout.setOnRefreshListener { reload() }
        binding.toolbar.tilSearch.setEndIconOnClickListener {
            ensureAnalyticsHelper()
            analyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")
            binding.toolbar.edtSearch.setText("")
        }
        // Trimmed text of 1 or 2 characters only updates analytics and searchKeyword without
        // reloading: "ab" waits, "abc" reloads, and clearing the field reloads the unfiltered
        // list.
        binding.toolbar.edtSearch.afterTextChangedDebounce(1000L, {}) { newText ->
            ensureAnalyticsHelper()
            analyticsHelper?.processAnalytics(newText.trim())
            searchKeyword = newText
            if (newText.trim().length >= 3) {
                reload()
            } else if (newText.trim().isEmpty()) {
                binding.emptyViewSearch.gone()
                reload()
            }
        }
        binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Each idle state restarts an 800 ms timer. Its task runs on the timer thread, so
                // the bar is shown on the UI thread, and only when the cart has items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollTimer.cancel()
                    scrollTimer = Timer()
                    scrollTimer.schedule(object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread {
                                binding.lytFloatingCart.clearAnimation()
                                if (totalCountCart > 0) binding.lytFloatingCart.slideUp(200)
                            }
                        }
                    }, 800)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down always hides the bar; scrolling up hides it only while it is
                // shown.
                if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown) {
                    binding.lytFloatingCart.slideDown(200)
                    binding.lytFloatingCart.clearAnimation()
                    binding.lytFloatingCart.gone()
                }
            }
        })
        baseActivity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBack()
            })
            // Every report of a connected network calls loadData, which refreshes the cart count
            // but fetches only if needsReload is set.
            network.observe(viewLifecycleOwner) { connection ->
                if (connection?.isConnected == true) loadData()
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the listener so the adapter no longer touches this destroyed view's binding,
        // and stops any pending cart-bar task.
        loadStateListener?.let { restoAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        scrollTimer.cancel()
        super.onDestroyView()
    }

    private fun onBack() {
        // With search text, the first back press clears the field, and the debounced listener then
        // reloads the unfiltered list; the next press leaves.
        if (binding.toolbar.edtSearch.text!!.isNotEmpty()) {
            binding.toolbar.edtSearch.setText("")
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * needsReload is set before loadData so a new paging request is built with the current fields;
     * the refresh spinner is stopped at once rather than when loading ends.
     */
    private fun reload() {
        sendAnalyticsSwipeRefresh(screenName)
        restoAdapter.refresh()
        needsReload = true
        loadData()
        binding.swipeLayout.isRefreshing = false
    }

    private fun ensureAnalyticsHelper() {
        if (analyticsHelper == null) {
            analyticsHelper = TypingAnalyticsHelper(binding.root.context, screenName, "keyword_inserted", "keyword_erased", apiHelper)
        }
    }

    /**
     * Any chosen order, a positive distance or any status filter counts as active, which decides
     * which empty view shows.
     */
    private fun hasActiveFilters() = orderBy.isNotEmpty() || distanceFilter > 0 || selectedFilters.isNotEmpty()

    private fun openFilter() {
        // Order and distance changes are only stored here. A fetch happens when
        // onSecondPostActions calls loadData after onFirstPostActions has set needsReload.
        openFilterDialog(
            true, screenName, true, true, true, true, true, true, true,
            orderBy, selectedFilters, distanceFilter,
            object : ListFilterHelper.ListFilterListener {
                override fun onOrderByChanged(orderBy: String) {
                    this@SemurahRestoFragment.orderBy = orderBy
                }

                override fun onDistanceFilterChanged(distance: Int) {
                    distanceFilter = distance
                }

                override fun onFirstPostActions(filter: List<String>) {
                    filterEnabled = false
                    selectedFilters = filter
                    needsReload = true
                }

                override fun onSecondPostActions(filter: List<String>) {
                    loadData()
                    binding.rvMenu.smoothScrollToPosition(0)
                }
            })
    }

    private fun loadData() {
        val activity = baseActivity ?: return
        if (needsReload) fetchPaging(activity)
        // Runs on every call, so the floating bar and its count and subtotal stay current even
        // when no new page request is made.
        apiHelper.getCountListCart(activity) { count, subtotal ->
            totalCountCart = count
            if (count > 0) {
                binding.lytFloatingCart.visible()
                binding.viewEmpty.visible()
                binding.tvCountCart.text = activity.resources.getString(R.string.text_count_floating_cart, count.toString())
                binding.tvCountPrice.text = subtotal.toString().moneyNoFraction()
            } else {
                binding.lytFloatingCart.gone()
                binding.viewEmpty.gone()
            }
        }
        // Cleared after the optional fetch, so later calls such as network reconnects only refresh
        // the cart count.
        needsReload = false
    }

    private fun fetchPaging(activity: Activity) {
        // Builds the first page of the request, limit 20 and offset 0, from the search keyword,
        // filters and current location.
        val form = PreferensiRestoForm(
            search_text = searchKeyword,
            primary_credential = apiHelper.getBaseForm(activity),
            filter_urutan = orderBy,
            filter_status_resto = selectedFilters,
            filter_jarak = distanceFilter,
            latitude = apiHelper.dataLocation.latitude,
            longitude = apiHelper.dataLocation.longitude,
            limit = 20,
            offset = 0
        )
        mainVM.postSemurahResto(apiHelper.tokenGlobal, form).also {
            // Observers of the previous request are removed before observing the new one, so its
            // pages are no longer submitted to the adapter.
            semurahData?.removeObservers(viewLifecycleOwner)
            semurahData = it
        }.observe(viewLifecycleOwner) {
            // The keyboard is hidden and the data submitted, then after 300 ms the list scrolls
            // back to the top.
            lifecycleScope.launch {
                binding.toolbar.edtSearch.hideKeyboard(activity)
                restoAdapter.submitData(it)
                delay(300)
                binding.rvMenu.smoothScrollToPosition(0)
            }
        }
    }
}
