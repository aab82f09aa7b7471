/*
 * Shows a paged list of merchants that match a keyword, searched around a location passed in the
 * navigation args, and lets the user change the keyword, set filters or pull to refresh. Each of
 * these ends in loadResults, which gets a valid token, asks contentVM for paging data built from
 * the current keyword, location, order, distance and status filters, and submits that data to the
 * paging adapter. A load-state collector then stops the shimmer and switches between the list and
 * the empty message. A floating cart summary hides while the list scrolls and slides back once
 * scrolling settles, and leaving through back hands the current keyword to the previous screen.
 */
package com.selrizo.lorneto.ui.search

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
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.databinding.FragmentSearchRestoFilterBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.search.SearchRestoPagingAdapter
import com.lorneto.food.ui.home.BaseMerchantListFragment
import com.lorneto.food.util.ListFilterHelper
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import org.koin.android.ext.android.inject

class SearchRestoFilterFragment : BaseMerchantListFragment() {

    val args: SearchRestoFilterFragmentArgs by navArgs()
    private lateinit var binding: FragmentSearchRestoFilterBinding
    private val localVM by inject<LocalViewModel>()
    private val analyticsScreen: String = "search_all_merchant_list"
    /**
     * Current keyword, read by the title, every load and onBack; starts as the navigation
     * argument, or empty when that argument is null.
     */
    private var search: String = ""
    /**
     * Filter state that the filter dialog listener sets and every load sends; until the dialog
     * changes them, the defaults 0, empty string and empty list are sent.
     */
    private var distance: Int = 0
    private var orderBy: String = ""
    /**
     * True until loadResults runs, so onViewCreated loads only once per fragment instance; if the
     * view is rebuilt for the same instance, the adapter keeps its old pages and no new request is
     * made.
     */
    private var firstLoad = true
    /**
     * Set from the navigation args in onCreateView and widened to Double for the request.
     */
    private var latitude: Float = 0.toFloat()
    private var longitude: Float = 0.toFloat()
    private var filterList: List<String> = ArrayList()
    private var typingHelper: TypingAnalyticsHelper? = null
    /**
     * Replaced on every idle scroll so that cancelling it drops any reappearance still pending
     * from an earlier stop.
     */
    private var scrollTimer: Timer = Timer()

    /**
     * Built lazily on first use in onViewCreated, where requireContext is valid; one instance
     * lives as long as the fragment, so its pages survive the view being recreated.
     */
    private val pagingAdapter: SearchRestoPagingAdapter by lazy {
        SearchRestoPagingAdapter(
            requireContext(),
            object : SearchRestoPagingAdapter.CallbackSearchResto {
                override fun onClickSearchResto(view: View, data: ListSearchUserResto) {
                    try {
                        // Popping up to this fragment, not inclusive, removes any screens above
                        // it, so back from the merchant returns here.
                        val options = NavOptions.Builder()
                            .setPopUpTo(R.id.searchRestoFilterFragment, false)
                            .build()

                        val request = NavDeepLinkRequest.Builder
                            .fromUri("android-app://com.selrizo.lorneto/merchant/${data.id_merchant}/false/0".toUri())
                            .build()
                        findNavController().navigate(request, options)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        )
    }

    /**
     * Fills the floating cart from the cart callback and stores the count in totalCountCart, which
     * the idle-scroll handler checks before sliding the cart back. For example, count 2 and total
     * 45000 show the count string for "2" and 45000 formatted by moneyNoFraction; a count of 0
     * hides both the cart and viewEmpty.
     */
    private fun countFloatingCart() {
        baseActivity?.let {
            apiHelper.getCountListCart(it) { count, total ->
                totalCountCart = count
                if (count > 0) {
                    binding.lytFloatingCart.visible()
                    binding.viewEmpty.visible()
                    val strFloatingCart = String.format(it.resources.getString(R.string.text_count_floating_cart, count.toString()))
                    binding.tvCountCart.text = strFloatingCart
                    binding.tvCountPrice.text = total.toString().moneyNoFraction()
                } else {
                    binding.lytFloatingCart.gone()
                    binding.viewEmpty.gone()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchRestoFilterBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar)
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        // The arguments are copied here so that search is already set when onViewCreated fills the
        // text field and runs the first load.
        args.search?.let { search = it }
        latitude = args.latitude
        longitude = args.longitude
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view; system back
        // then goes through the same onBack path as the toolbar icon.
        baseActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        updateSearchTitle()

        binding.edtSearch.setText(search)
        // The TypingAnalyticsHelper is created on the first text this listener receives, and every
        // later text is passed to it trimmed.
        binding.edtSearch.afterTextChangedDebounce(1000, {}) {
            if (typingHelper == null) {
                typingHelper = TypingAnalyticsHelper(
                    binding.root.context,
                    analyticsScreen,
                    "keyword_inserted",
                    "keyword_erased",
                    apiHelper)
            }
            typingHelper?.processAnalytics(it.trim())

            // A new search starts only when the trimmed text has at least 3 characters and differs
            // from the current keyword: typing "pi" does nothing, and "pizza" after "pasta"
            // reloads. search keeps the untrimmed text, while the history row stores the trimmed
            // text.
            if (it.trim().length >= 3 && search != it) {
                search = it
                updateSearchTitle()
                loadResults(search)
                CoroutineScope(Dispatchers.IO).launch {
                    if (it.trim().isNotEmpty()) {
                        localVM.insertSearch(Search(search = it.trim()))
                    }
                }
            }
        }

        binding.edtSearch.requestFocus()
        // Puts the cursor after the prefilled keyword.
        binding.edtSearch.setSelection(binding.edtSearch.text.toString().length)
        binding.rvResto.adapter = pagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(pagingAdapter))
        binding.iconBack.setOnClickListener { onBackClick(it) }
        binding.iconFilter.setOnClickListener { onFilterClick(it) }
        binding.lytFloatingCart.setOnClickListener { onCartClick(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reacts only when the refresh state changes, so append loads do not move the list.
            // NotLoading scrolls to the top and shows the empty message when there are no items;
            // Error shows the list divider instead. Loading has no branch because loadResults
            // already started the shimmer.
            pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    binding.shimmerSearch.stoped()
                    binding.rvResto.smoothScrollToPosition(0)
                    if (pagingAdapter.itemCount < 1) {
                        binding.lineView.gone()
                        binding.emptySearch.visible()
                    } else {
                        binding.lineView.visible()
                        binding.emptySearch.gone()
                    }
                } else if (loadStates.refresh is LoadState.Error) {
                    binding.shimmerSearch.stoped()
                    binding.lineView.visible()
                    binding.emptySearch.gone()
                }
            }
        }

        binding.swipeLayout.setOnRefreshListener { onSwipeRefresh() }
        binding.rvResto.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The timer runs on its own thread, so the view work is posted to the UI thread.
                // After 800 ms without a new idle event, the cart slides up only if the cart holds
                // items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Bring the floating cart back shortly after scrolling stops
                    scrollTimer.cancel()
                    scrollTimer = Timer()
                    scrollTimer.schedule(timerTask {
                        activity?.runOnUiThread {
                            binding.lytFloatingCart.clearAnimation()
                            if (totalCountCart > 0) {
                                binding.lytFloatingCart.slideUp(200)
                            }
                        }
                    }, 800)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no children the offset is 0, so swipe refresh stays enabled on an empty
                // list; a negative top means the first row is partly scrolled off, and that
                // disables the pull gesture.
                val topRowVerticalPosition = if 
                        (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                    0).top
                binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0

                // && binds tighter than ||, so any downward scroll hides the cart, while an upward
                // scroll hides it only when it is currently shown.
                if (dy > 0 || dy < 0 && binding.lytFloatingCart.isShown) {
                    binding.lytFloatingCart.slideDown(200)
                    binding.lytFloatingCart.clearAnimation()
                    binding.lytFloatingCart.gone()
                }
            }
        })
        if (firstLoad) loadResults(search)
        countFloatingCart()
    }

    /**
     * Stores the keyword under "currentSearch" in the previous entry's saved state before popping,
     * so that screen can read what was last searched; if there is no previous entry, only the pop
     * happens.
     */
    private fun onBack() {
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("currentSearch", search)
        findNavController().popBackStack()
    }

    private fun onBackClick(view: View) { onBack() }

    private fun onFilterClick(view: View) { showFilterDialog() }

    /**
     * Opens the cart through a deep link, popping above this fragment just like a merchant click;
     * any navigation exception is recorded instead of thrown.
     */
    private fun onCartClick(view: View) {
        try {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.searchRestoFilterFragment, false)
                .build()

            val url = "android-app://com.selrizo.lorneto/cart".toUri()
            val request = NavDeepLinkRequest.Builder
                .fromUri(url)
                .build()

            findNavController().navigate(request, options)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The refresh spinner is turned off at once and the shimmer shown by loadResults marks the
     * loading instead; loadResults also submits fresh paging data for the same keyword and
     * filters.
     */
    private fun onSwipeRefresh() {
        firstLoad = true
        sendAnalyticsSwipeRefresh(analyticsScreen)
        pagingAdapter.refresh()
        binding.swipeLayout.isRefreshing = false
        binding.lineView.gone()
        loadResults(search)
    }

    private fun showFilterDialog() {
        // The current order, status filters and distance are passed in so the dialog opens with
        // the existing choices. The listener copies each change into the fields, and
        // onSecondPostActions then reloads with all of them.
        openFilterDialog(
            true,
            analyticsScreen,
            true,
            false,
            true,
            true,
            true,
            true,
            true,
            orderBy,
            filterList,
            distance,
            listener = object : ListFilterHelper.ListFilterListener {
                override fun onDistanceFilterChanged(distance: Int) {
                    this@SearchRestoFilterFragment.distance = distance
                }

                override fun onFirstPostActions(filter: List<String>) {
                    filterList = filter
                }

                override fun onOrderByChanged(orderBy: String) {
                    this@SearchRestoFilterFragment.orderBy = orderBy
                }

                override fun onSecondPostActions(filter: List<String>) {
                    loadResults(search)
                }
            })
    }

    private fun updateSearchTitle() {
        baseActivity?.let {
            // The keyword is put into the string resource and the result is parsed as HTML for the
            // title.
            val searchTitle = String.format(it.resources.getString(R.string.app_text_search_resto), search)
            binding.tvSearch.text = HtmlCompat.fromHtml(searchTitle, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * Does nothing, and leaves firstLoad unchanged, when baseActivity is null. Otherwise it hides
     * the list and empty message, starts the shimmer, prepares the empty text, and requests data
     * only after the token callback reports a valid token.
     */
    private fun loadResults(keyword: String) {
        baseActivity?.let {
            firstLoad = false
            binding.lineView.gone()
            binding.emptySearch.gone()
            binding.shimmerSearch.showing()

            // The keyword is HTML-encoded because the formatted string is parsed as HTML.
            val strEmptySearch = String.format(it.resources.getString(R.string.empty_search), TextUtils.htmlEncode(keyword))
            binding.emptySearch.text = HtmlCompat.fromHtml(strEmptySearch, HtmlCompat.FROM_HTML_MODE_COMPACT)
            apiHelper.getValidTokenCallback(it, it) { isTokenValid ->
                if (isTokenValid) {
                    // A logged-in user, marked by isLoginUser returning "1", sends accessToken;
                    // every other user sends authToken.
                    val token: String = if (apiHelper.isLoginUser() == "1") apiHelper.accessToken else apiHelper.authToken
                    val result = contentVM.fetchSearchRestoFilter(
                        token, keyword,
                        latitude = latitude.toDouble(), longitude = longitude.toDouble(),
                        filter_urutan = orderBy, filter_jarak = distance, filter_status = filterList,
                        map = apiHelper.getMapBaseForm(it))
                    // Observes only while a view exists, using its lifecycle owner; submitData
                    // suspends, so each emitted PagingData is handed over in a coroutine.
                    viewLifecycleOwnerLiveData.value?.let { owner -> result.observe(owner) {
                        lifecycleScope.launch {
                            pagingAdapter.submitData(it)
                        }
                    } }
                }
            }
        }
    }
}
