/*
 * Shows a paged, searchable and filterable list of restaurants with their products, and a floating
 * cart bar. onCreateView picks the category and mode from the navigation arguments. onViewCreated
 * wires the adapter's load-state listener, the debounced search, swipe-to-refresh, the scroll
 * listener and the network observer, and each of these ends in reloadList. reloadList calls
 * loadPagingData only while needsReload is true, then clears it. Every trigger that changes the
 * query sets needsReload before calling reloadList. loadPagingData swaps the observed LiveData and
 * feeds its pages into promoAdapter, whose load states drive the shimmer, empty views and toolbar
 * icons.
 */
package com.lorneto.food.ui.home

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.PromoPagingAdapter
import com.lorneto.food.databinding.FragmentForyouBinding
import com.lorneto.food.util.ListFilterHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ForyouFragment : BaseMerchantListFragment(), View.OnClickListener {
    lateinit var binding: FragmentForyouBinding
    private var analyticsHelper: TypingAnalyticsHelper? = null
    /**
     * Placeholder key; onViewCreated replaces it with one built from the toolbar title before any
     * analytics helper or filter dialog reads it.
     */
    private var listKey = "for_you_merchant_list"
    /**
     * Distance chosen in the filter dialog; zero counts as no distance filter in hasActiveFilters
     * and is sent as is in the request form.
     */
    private var distance = 0
    private var category: ListCategory = ListCategory()
    /**
     * Taken from the navigation arguments; it picks the recommend endpoint in loadPagingData and
     * hides the filter and search controls.
     */
    private var recommendMode: Boolean = false

    /**
     * Kept so onDestroyView can detach the listener from promoAdapter, which lives as long as the
     * fragment rather than the view.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Lazy so requireContext() runs only on first use, once the fragment is attached; the same
     * adapter instance is reused across view recreations.
     */
    private val promoAdapter by lazy {
        PromoPagingAdapter(
            requireContext(), "Resto Populer",
            object : PromoPagingAdapter.Callback {
                override fun onClickProduct(view: View, resto: ListProductItem, product: ProdukDetailResto) {
                    // Stays 0 when no secret key is available or decryption gives null or empty
                    // text, so any restaurant with a positive jarak is then flagged as out of
                    // range.
                    var baseMaxRange = 0
                    val viewModel = preferenceVM
                    // Reads the encrypted max range from the data store and decrypts it
                    viewLifecycleOwner.lifecycleScope.launch {
                        val repository = viewModel.dataStoreRepository
                        val value = repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").first()
                        repository.secretKeySpec?.let { secretKey ->
                            val decrypted = repository.security.decryptAES(value.toString(), secretKey)
                            if (!decrypted.isNullOrEmpty()) baseMaxRange = decrypted.toInt()
                        }
                        // Out-of-range flag for the detail screen, for example jarak 12 against a
                        // base max range of 10 gives true, while jarak 10 gives false.
                        val radius = resto.jarak > baseMaxRange
                        val action = ForyouFragmentDirections.actionForyouFragmentToFoodDetailFragment(
                            product,
                            resto.nama_merchant,
                            resto.id_merchant.toLong(),
                            null,
                            "",
                            null,
                            0L,
                            product.is_available.toLong(),
                            radius,
                            resto.is_available == 0,
                            resto.is_jastip,
                            0,
                        )
                        // Navigation runs inside the coroutine, only after the stored range has
                        // been read, so the flag passed along is already resolved.
                        findNavController().navigate(action)
                    }
                }

                override fun onClickResto(view: View, list: ListProductItem) {
                    // Pops back to this fragment without removing it, so back from the restaurant
                    // screen returns to this list.
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.foryouFragment, false).build()
                    val args = bundleOf(
                        "idMerchant" to list.id_merchant,
                        "isShareMenu" to false,
                        "idProduk" to 0,
                    )
                    findNavController().navigate(R.id.restoFragment, args, navOptions)
                }
            })
    }

    /**
     * Filled asynchronously from the data store in onViewCreated; it stays empty until a non-empty
     * decrypted value arrives.
     */
    private var interests = listOf<ListInterest>()
    /**
     * Current filter values, passed back into the filter dialog so it opens with them selected,
     * and reused by refresh and search reloads.
     */
    private var filters: List<String> = arrayListOf()
    private var orderBy = ""
    /**
     * A cancelled java.util.Timer cannot schedule again, so the scroll listener replaces this
     * instance every time it restarts the delay.
     */
    private var scrollTimer = Timer()
    /**
     * The LiveData observed last, so loadPagingData can detach it before observing a new one and
     * stop older results reaching the adapter.
     */
    private var pagingLiveData: LiveData<*>? = null
    /**
     * Starts true so the first reloadList fetches data; later reloads fetch only when a refresh,
     * search or filter change has set it again.
     */
    private var needsReload = true
    /**
     * Cleared once filters are applied, after which the load-state listener stops changing the
     * filter icon and search bar visibility.
     */
    private var filterIconEnabled = true
    private var searchText = ""
    private val navArgs: ForyouFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The let returns Unit even when the id is 0, so the JSON string is parsed only when
        // categoryMenu is absent; a categoryMenu with id 0 leaves the default category.
        navArgs.categoryMenu?.let {
            if (it.id != 0) category = it!!
        } ?: navArgs.categoryString?.let {
            // Malformed JSON is caught here, and category keeps the value it had before parsing.
            try {
                category = if (it.isNotNull() || it.isNotEmpty())
                    Gson().fromJson(it, ListCategory::class.java)!!
                else
                    ListCategory()
            } catch (e: Exception) {
                ListCategory()
            }
        }
        recommendMode = navArgs.isRecommend
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
        binding = FragmentForyouBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        navArgs.searchText?.let {
            searchText = it
            binding.toolbar.edtSearch.setText(it)
        }
        binding.toolbar.iconBack.setOnClickListener(this)
        binding.toolbar.iconFilter.setOnClickListener(this)
        binding.lytFloatingCart.setOnClickListener(this)
        binding.btnFilter.setOnClickListener { showFilterDialog() }
        // Initial visibility only; the load-state listener recomputes both while filterIconEnabled
        // is true.
        binding.toolbar.iconFilter.isVisible = !recommendMode
        binding.toolbar.clSubtoolbarSearch.isVisible = !recommendMode
        val keyPref = PrefKey.INTEREST
        val viewModel = preferenceVM
        // Reads the encrypted interest list from the data store and decrypts it
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = viewModel.dataStoreRepository
            // collect keeps running for the view's lifetime, so interests follow later changes to
            // the stored value, and empty decrypted text leaves the previous list in place.
            repository.getValueFlow(repository.dataStore, keyPref, "").collect { value ->
                repository.secretKeySpec?.let { secretKey ->
                    repository.security.decryptAES(value.toString(), secretKey)?.let {
                        val mutableType = object : TypeToken<List<ListInterest>>() {}.type
                        if (it.isNotEmpty())
                            interests = Gson().fromJson(it, mutableType)
                    }
                }
            }
        }

        baseActivity?.let { b ->

            b.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // Routed through onBack, so the first back press clears a search query instead of
                // leaving the screen.
                override fun handleOnBackPressed() = onBack()
            })
            binding.toolbar.title.text = if (recommendMode) {
                b.resources.getString(R.string.label_recommend_foryou)
            } else {
                // With no category name the title falls back to the generic label, and this same
                // text becomes part of listKey below.
                category.kategori_menu.ifEmpty { "Resto Populer" }
            }
            // For example a title of "Resto Populer" gives "resto populer_merchant_list", which
            // keys analytics events and the filter dialog.
            listKey = "${binding.toolbar.title.text.toString().lowercase()}_merchant_list"
            binding.toolbar.title.setTextColor(ContextCompat.getColor(b, R.color.b_100))
            if (recommendMode) {
                // The single-argument setTextAppearance exists only from API 23; older devices
                // need the overload that takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) binding.toolbar.title.setTextAppearance(R.style.body_medium)
                else binding.toolbar.title.setTextAppearance(b, R.style.body_medium)
                binding.iconEmpty.setImageResource(R.drawable.ic_empty_resto_recommend)
                binding.tvTitleEmpty.text = b.resources.getString(R.string.label_empty_state_recommended)
                binding.tvSubtitleEmpty.text = b.resources.getString(R.string.sublabel_empty_state_recommended)
            } else if (category.kategori_menu.isEmpty()) {
                binding.iconEmpty.setImageResource(R.drawable.ic_empty_toptier)
                binding.tvTitleEmpty.text = b.resources.getString(R.string.label_empty_state_toptier_search)
                binding.tvSubtitleEmpty.text = b.resources.getString(R.string.sublabel_empty_state_toptier_search)
            } else {
                binding.iconEmpty.setImageResource(R.drawable.ic_empty_resto_recommend)
                binding.tvTitleEmpty.text = b.resources.getString(R.string.label_empty_state_recommended)
                binding.tvSubtitleEmpty.text = b.resources.getString(R.string.sublabel_empty_state_recommended)
            }
            binding.rvMenu.apply {
                layoutManager = LinearLayoutManager(b)
                edgeEffectFactory = BounceEdgeEffectFactory(2)
                // The footer adapter shows the adapter's append load state below the last item.
                adapter = promoAdapter.withLoadStateFooter(
                    footer = PagingLoadStateAdapter(promoAdapter)
                )
            }
            // isListEmpty is true only when the refresh has finished and the adapter holds no
            // items, so loading or failed refreshes never show an empty state.
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                val isListEmpty = loadState.refresh is LoadState.NotLoading && promoAdapter.itemCount == 0
                if (loadState.refresh is LoadState.Loading) binding.lytShimmer.showing()
                if (loadState.refresh is LoadState.NotLoading) binding.lytShimmer.stoped()
                if (loadState.refresh is LoadState.Error) binding.lytShimmer.stoped()

                if (binding.toolbar.edtSearch.text!!.isEmpty()) {
                    // With no query, the filter empty view appears only while some filter is
                    // active and the plain empty view only while none is, so at most one shows.
                    binding.emptyViewFilter.isVisible = isListEmpty && hasActiveFilters()
                    binding.emptyView.isVisible = isListEmpty && !hasActiveFilters()
                } else {
                    binding.emptyView.gone()
                    binding.emptyViewFilter.gone()
                    // While a query is typed, only the search empty view can appear, and the other
                    // two are forced hidden.
                    binding.emptyViewSearch.isVisible = isListEmpty
                }
                binding.rvMenu.isVisible = !isListEmpty && binding.lytShimmer.isVisible.not()
                if (filterIconEnabled) {
                    // The filter icon is shown only when the list has items and recommend mode is
                    // off.
                    binding.toolbar.iconFilter.isVisible = !isListEmpty && !recommendMode
                    // Search bar is hidden while the query is empty and the list is empty or in recommend mode
                    binding.toolbar.clSubtoolbarSearch.isVisible = !(binding.toolbar.edtSearch.text!!.isEmpty() && (isListEmpty || recommendMode))
                }
            }
            // Stored before it is added, so onDestroyView can always remove the exact lambda
            // registered here.
            loadStateListener = listener
            promoAdapter.addLoadStateListener(listener)
            binding.swipeLayout.apply {
                setOnRefreshListener {
                    sendAnalyticsSwipeRefresh(listKey)
                    // refresh() reloads the current paging source, and needsReload lets reloadList
                    // also build a new request with the current filters and text.
                    promoAdapter.refresh()
                    needsReload = true
                    reloadList(filters, searchText)
                    // Cleared right away because loading progress is shown by the shimmer, not by
                    // the swipe spinner.
                    binding.swipeLayout.isRefreshing = false
                }
            }
            binding.toolbar.tilSearch.setEndIconOnClickListener {
                initAnalyticsHelper()
                analyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")
                // Clearing the text also fires the debounced watcher below, which then reloads the
                // unfiltered list.
                binding.toolbar.edtSearch.setText("")
            }
            // Fires 1000 ms after typing stops. Queries of 3 or more trimmed characters and an
            // empty query reload the list, while 1 or 2 characters only update searchText, so "ab"
            // is used by the next refresh but fetches nothing now.
            binding.toolbar.edtSearch.afterTextChangedDebounce(1000L, {}) {
                initAnalyticsHelper()
                analyticsHelper?.processAnalytics(it.trim())
                searchText = it
                if (it.trim().length >= 3) {
                    sendAnalyticsSwipeRefresh(listKey)
                    promoAdapter.refresh()
                    needsReload = true
                    reloadList(filters, searchText)
                    binding.swipeLayout.isRefreshing = false
                } else if (it.trim().isEmpty()) {
                    binding.emptyViewSearch.gone()
                    promoAdapter.refresh()
                    needsReload = true
                    reloadList(filters, searchText)
                    binding.swipeLayout.isRefreshing = false
                }
            }

            binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Each time scrolling stops, any pending task is cancelled and the cart bar is
                    // scheduled to slide up 800 ms later, so it reappears only after the list has
                    // been still.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollTimer.cancel()
                        scrollTimer = Timer()
                        scrollTimer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's background thread, so the view
                                // work is posted to the UI thread.
                                b.runOnUiThread { showCartBar() }
                            }
                        }, 800)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // By operator precedence this reads dy > 0 || (dy < 0 && isShown): scrolling
                    // down always hides the cart bar, and scrolling up hides it only while it is
                    // shown.
                    if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown) {
                        binding.lytFloatingCart.slideDown(200)
                        binding.lytFloatingCart.clearAnimation()
                        binding.lytFloatingCart.gone()
                    }
                }
            })
            // On reconnect the cart count is always refreshed, but the list is refetched only if
            // needsReload is still true, for example when no load has run yet.
            network.observe(viewLifecycleOwner) { accessNetwork ->
                accessNetwork?.let { if (it.isConnected) reloadList(filters, searchText) }
            }
        }
    }

    override fun onDestroyView() {
        loadStateListener?.let { promoAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Cancels a pending cart-bar task so it cannot touch the binding after the view is gone.
        scrollTimer.cancel()
        super.onDestroyView()
    }

    private fun onBack() {
        // With text present, back only clears the search; the screen is popped when the field is
        // already empty.
        if (binding.toolbar.edtSearch.text!!.isNotEmpty()) binding.toolbar.edtSearch.setText("")
        else findNavController().popBackStack()
    }

    /**
     * Created once, on the first search action, when listKey already holds its title-based value;
     * later listKey changes are not picked up.
     */
    private fun initAnalyticsHelper() {
        if (analyticsHelper == null) analyticsHelper = TypingAnalyticsHelper(
            binding.root.context,
            listKey,
            "keyword_inserted",
            "keyword_erased",
            apiHelper
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> onBack()
            R.id.icon_filter -> showFilterDialog()
            R.id.lyt_floating_cart -> findNavController().navigate(R.id.cartFragment)
        }
    }

    /**
     * The filter values are passed in so the dialog opens in its current state. The listener
     * copies the dialog's choices back into the fragment fields.
     */
    private fun showFilterDialog() {
        openFilterDialog(
            true, listKey,
            true,
            false,
            true,
            true,
            true,
            true,
            true,
            orderBy, filters, distance, object : ListFilterHelper.ListFilterListener {
                override fun onOrderByChanged(orderBy: String) {
                    this@ForyouFragment.orderBy = orderBy
                }

                // Arms needsReload so that the reloadList in onSecondPostActions actually fetches
                // new data; this callback must therefore run before the second one.
                override fun onFirstPostActions(filter: List<String>) {
                    filterIconEnabled = false
                    filters = filter
                    needsReload = true
                }

                override fun onDistanceFilterChanged(distance: Int) {
                    this@ForyouFragment.distance = distance
                }

                override fun onSecondPostActions(filter: List<String>) {
                    // Reloads with the dialog's list, while filters already holds the same list
                    // from onFirstPostActions.
                    reloadList(filter, searchText)
                    binding.rvMenu.smoothScrollToPosition(0)
                }
            }
        )
    }

    private fun loadPagingData(activity: Activity, filter: List<String>, searchText: String) {
        val interest = interests.map { it.id }
        val dataPost = PreferensiRestoForm(
            searchText,
            apiHelper.getBaseForm(activity),
            null, filter, distance,
            if (category.kategori_menu.isEmpty()) listOf() else listOf(category.id),
            apiHelper.dataLocation.latitude,
            apiHelper.dataLocation.longitude,
            20, 0
        )
        // Detaches the previous result stream so only the newest query submits pages to the shared
        // adapter.
        pagingLiveData?.removeObservers(viewLifecycleOwner)
        if (recommendMode) {
            mainVM.postForyouPagingResto(apiHelper.tokenGlobal, dataPost)
                .also { pagingLiveData = it }
                .observe(viewLifecycleOwner) {
                    lifecycleScope.launch {
                        // Only the recommend path hides the keyboard before showing results.
                        UIExtensions.hideKeyboard(binding.toolbar.edtSearch, activity)
                        promoAdapter.submitData(it)
                        // Short pause before scrolling, so the list can lay out the new data
                        // before it is scrolled back to the top.
                        delay(300)
                        binding.rvMenu.smoothScrollToPosition(0)
                    }
                }
        } else {
            mainVM.postPreferensiPagingResto(apiHelper.tokenGlobal, dataPost)
                .also { pagingLiveData = it }
                .observe(viewLifecycleOwner) {
                    lifecycleScope.launch {
                        promoAdapter.submitData(it)
                        delay(300)
                        binding.rvMenu.smoothScrollToPosition(0)
                    }
                }
        }
    }

    /**
     * True when any of the three filter fields is set, for example distance 5 with no order and no
     * filters still counts as active.
     */
    private fun hasActiveFilters() = orderBy.isNotEmpty() || distance > 0 || filters.isNotEmpty()

    private fun reloadList(filters: List<String>, searchText: String) {
        // Without an attached activity nothing runs and needsReload keeps its value, so the next
        // call retries the fetch.
        baseActivity?.let { a ->
            if (needsReload) loadPagingData(a, filters, searchText)
            apiHelper.getCountListCart(a) { countItems, countPrice ->
                totalCountCart = countItems
                if (countItems > 0) {
                    binding.lytFloatingCart.visible()
                    binding.viewEmpty.visible()
                    binding.tvCountCart.text = String.format(
                        a.resources.getString(R.string.text_count_floating_cart,
                            countItems.toString()
                        )
                    )
                    binding.tvCountPrice.text = Locales.moneyNoFraction(countPrice.toString())
                } else {
                    binding.lytFloatingCart.gone()
                    binding.viewEmpty.gone()
                }
            }
            // Cleared right after the calls are issued, so repeated triggers such as network
            // updates only refresh the cart count until something sets it again.
            needsReload = false
        }
    }

    private fun showCartBar() {
        binding.lytFloatingCart.clearAnimation()
        // clearAnimation first stops any running slide-down, so the slide-up starts from a settled
        // state.
        if (totalCountCart > 0) binding.lytFloatingCart.slideUp(200)
    }
}
