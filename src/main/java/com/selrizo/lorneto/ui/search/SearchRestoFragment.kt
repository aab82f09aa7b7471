/*
 * Shows paged restaurant search results in a list and opens either a merchant screen or a filter
 * screen through deep-link navigation. setupObserver stores the query and position, fills the
 * empty-state text, and waits for the valid-token callback to report true. It then gets a LiveData
 * of paging data from contentVM and feeds each emission into pagingAdapter, whose refresh states
 * setupUI turns into shimmer, divider, empty-text and floating-button visibility. Both setupUI and
 * setupObserver read binding, which is only assigned in onCreateView, so both must run after it.
 */
package com.selrizo.lorneto.ui.search

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.databinding.FragmentSearchRestoBinding
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.search.SearchRestoPagingAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class SearchRestoFragment() : BaseSearchFragment() {
    lateinit var binding: FragmentSearchRestoBinding

    /**
     * Set only by the two-argument constructor, and used in setupObserver as the lifecycle owner
     * for the token callback.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Keeps the last LiveData from fetchSearchResto so the next search can detach this fragment's
     * observers from it first; otherwise an older search could keep submitting pages into the same
     * adapter.
     */
    private var searchResults: LiveData<*>? = null

    constructor(
        activity: Activity,
        lifecycle: LifecycleOwner
    ) : this() {
        this.lifecycleOwner = lifecycle
    }

    /**
     * Lazy because requireContext throws until the fragment is attached; setupUI is the first
     * place it is read.
     */
    val pagingAdapter: SearchRestoPagingAdapter by lazy {
        SearchRestoPagingAdapter(
            requireContext(),
            object : SearchRestoPagingAdapter.CallbackSearchResto {
                override fun onClickSearchResto(view: View, data: ListSearchUserResto) {
                    try {
                        isVerse = true
                        // Pops back to searchFragment without removing it, so going back from the
                        // merchant screen returns to this search.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.searchFragment, false)
                            .build()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
                            "android-app://com.selrizo.lorneto/merchant/${data.id_merchant}/${
                                false
                            }/${0}".toUri()
                        ).build()
                        findNavController().navigate(request, navOptions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        return when (view?.id) {
            R.id.lyt_floating -> {
                try {
                    isVerse = true
                    // For currentSearch "a b" at latitude -6.2 and longitude 106.8 this gives
                    // .../searchRestoFilter/a%20b&latitude=-6.2&longitude=106.8, with the query
                    // encoded by Uri.encode.
                    val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
                        "android-app://com.selrizo.lorneto/searchRestoFilter/${Uri.encode(currentSearch)}&latitude=${
                            currentLatLng.latitude.toString()
                        }&longitude=${currentLatLng.longitude.toString()}".toUri()
                    ).build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }


            else -> {
                // Any view other than lyt_floating, including a null view, is handled by the base
                // fragment.
                super.onClick(view)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchRestoBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun setupUI(view: View, savedInstanceState: Bundle?) {
        // The footer adapter renders the append load state below the result rows.
        binding.rvResto.adapter =
            pagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(pagingAdapter))

        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes in the refresh state pass through, so append loading for later pages
            // does not rerun this block; collectLatest drops a block that is still running when a
            // newer state arrives.
            pagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                .collectLatest { loadState ->

                    if (loadState.refresh is LoadState.Error) {
                        binding.shimmerSearch.stoped()
                        binding.lineView.visible()
                        binding.emptySearch.gone()
                        binding.lytFloating.gone()
                    } else if (loadState.refresh is LoadState.NotLoading) {
                        binding.shimmerSearch.stoped()
                        // Each completed refresh jumps back to the first row so new results start
                        // at the top.
                        binding.rvResto.smoothScrollToPosition(0)
                        if (pagingAdapter.itemCount < 1) {
                            binding.lineView.gone()
                            binding.emptySearch.visible()
                        } else {
                            binding.lineView.visible()
                            binding.emptySearch.gone()
                        }

                        if (pagingAdapter.itemCount == 6) {
                            binding.lytFloating.visibility = View.VISIBLE
                        } else {
                            binding.lytFloating.visibility = View.GONE
                        }
                    }
                    // The floating button is only shown when a full page of 6 results came back
                    if (loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 6) {
                        binding.lytFloating.visibility = View.VISIBLE
                    } else {
                        binding.lytFloating.visibility = View.GONE
                    }
                }
        }

        binding.swipeLayout.setOnRefreshListener {
            // The spinner is cleared at once, and setupObserver then shows the shimmer and starts
            // a fresh fetch with the stored query and position.
            pagingAdapter.refresh()
            binding.swipeLayout.isRefreshing = false

            binding.lineView.gone()
            setupObserver(currentSearch, currentLatLng)
        }

        binding.rvResto.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A negative top means the first visible row is partly scrolled off; for example,
                // top -40 disables swiping, while an empty list gives 0 and keeps it enabled.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })
        // Clicks on the floating layout go to onClick above.
        binding.lytFloating.setOnClickListener(this)
    }


    override fun setupObserver(search: String, latLng: LatLng) {
        // Stored so swipe refresh and the filter deep link reuse the latest query and position.
        currentSearch = search
        currentLatLng = latLng
        // When baseActivity is null the fetch is skipped, but the query and position above are
        // still stored.
        baseActivity?.run {
            binding.lineView.gone()
            binding.emptySearch.gone()
            binding.shimmerSearch.showing()
            val text = resources.getString(R.string.empty_search)
            // The query is HTML-escaped before being inserted into the HTML string, so characters
            // such as < appear as text instead of being read as markup.
            val string = String.format(text, TextUtils.htmlEncode(search))
            binding.emptySearch.setText(HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT))
            // When the no-argument constructor was used, lifecycleOwner stays null and the
            // fragment's own lifecycle is used instead.
            (lifecycleOwner ?: this@SearchRestoFragment).let {
                apiHelper.getValidTokenCallback(this, it) {
                    // Inside this lambda, it is the callback's Boolean; the fetch runs only when
                    // it is true.
                    if (it) {
                        // A login flag of "1" selects accessToken; any other value selects
                        // authToken.
                        val token = if (apiHelper.isLoginUser() == "1") {
                            apiHelper.accessToken
                        } else {
                            apiHelper.authToken
                        }
                        searchResults?.removeObservers(this@SearchRestoFragment)
                        // The 6 passed here is the same count the floating-button check compares
                        // against.
                        contentVM.fetchSearchResto(
                            token,
                            search,
                            6,
                            latLng,
                            apiHelper.getMapBaseForm(this)
                        ).also { searchResults = it }.observe(this@SearchRestoFragment, {
                            // submitData suspends, so it runs in the fragment's lifecycleScope
                            // rather than on the observer callback itself.
                            this@SearchRestoFragment.lifecycleScope.launch {
                                pagingAdapter.submitData(it)
                            }
                        })
                    }
                }
            }
        }
    }
}
