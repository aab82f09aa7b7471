/*
 * Shows paged video search results for a query and location in a three-column grid, with a shimmer
 * placeholder, an empty-result message and pull-to-refresh. setupObserver stores the query, builds
 * the empty message, then waits for a token callback and feeds each emission of the fetched
 * LiveData into the paging adapter. setupUI connects that adapter to the grid and reacts to
 * refresh load states by toggling shimmer, divider and empty message. With the no-argument
 * constructor, base stays null and setupObserver returns before loading anything. A click passes
 * every loaded item, converted by parseVideoList, and the clicked index to mSearchItemInterface.
 */
package com.selrizo.lorneto.ui.search

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.adapter.search.SearchVideoAdapter
import com.selrizo.lorneto.adapter.search.SearchVideoPagingAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.selrizo.lorneto.databinding.FragmentSearchVideoBinding
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class SearchVideoFragment() : BaseSearchFragment(), SearchVideoAdapter.CallbackVideo {
    lateinit var binding: FragmentSearchVideoBinding

    /**
     * Used only as the owner for the token callback; if null, setupObserver stops after preparing
     * the empty message.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var base: Activity? = null
    var mSearchItemInterface: SearchItemInterface? = null

    constructor(
        activity: Activity, lifecycle: LifecycleOwner,
        mSearchItemInterface: SearchItemInterface
    ) : this() {
        lifecycleOwner = lifecycle
        base = activity
        this.mSearchItemInterface = mSearchItemInterface
    }

    /**
     * Built lazily because requireContext() needs an attached fragment, so the first access must
     * come after attachment, as in setupUI.
     */
    private val adapterLazy = lazy {
        SearchVideoPagingAdapter(requireContext(), 0, this)
    }

    private val searchVideoAdapter by adapterLazy

    /**
     * Holds the LiveData from the latest fetch so a new search or onDestroy can detach its
     * observers.
     */
    private var videoLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Observers are registered with the activity as owner, so they are removed here with that
        // same owner.
        base?.let { videoLiveData?.removeObservers(it as LifecycleOwner) }
        videoLiveData = null
        super.onDestroy()
    }

    override fun setupObserver(search: String, latLng: LatLng) {
        val base = this.base ?: return
        // The shimmer stays visible until the refresh state watched in setupUI reaches NotLoading
        // or Error.
        binding.lineView.gone()
        binding.emptySearch.gone()
        binding.shimmerVideo.showing()

        // set current filter text
        currentSearch = search
        currentLatLng = latLng

        // The query is HTML-escaped before it goes into the HTML-parsed message, so "a<b" shows
        // literally rather than as markup.
        val textMessage = String.format(base.resources.getString(R.string.empty_search), TextUtils.htmlEncode(search))
        binding.emptySearch.text = HtmlCompat.fromHtml(textMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val owner = lifecycleOwner ?: return
        // Results are fetched only when the callback passes true; otherwise the shimmer keeps
        // showing.
        apiHelper.getValidTokenCallback(base, owner) {
            if (it) {
                // Only the string "1" selects accessToken; any other value selects authToken.
                val token = if(apiHelper.isLoginUser() == "1"){
                    apiHelper.accessToken
                }else{
                    apiHelper.authToken
                }
                val map = apiHelper.getMapBaseForm(base)
                // the page argument is left at its default
                val listVideo = contentVM.fetchSearchVideo(
                    token,
                    search,
                    map = map
                )

                // Detaching the previous search's LiveData keeps its emissions from reaching the
                // shared adapter.
                videoLiveData?.removeObservers(base as LifecycleOwner)
                videoLiveData = listVideo
                listVideo.observe(base as LifecycleOwner) { result ->
                    lifecycleScope.launch {
                        // submitData suspends, so each emission gets its own coroutine in the
                        // fragment's lifecycleScope.
                        searchVideoAdapter.submitData(result)
                    }
                }
            }
        }
    }

    override fun setupUI(view: View, savedInstanceState: Bundle?) {
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        val space = 2 // add extra space
        val decorator = SpaceItemDecorator(space, space, space, space)

        binding.rvVideo.apply {
            layoutManager = gridLayoutManager
            adapter = searchVideoAdapter.withLoadStateFooter(PagingLoadStateAdapter(searchVideoAdapter))
            addItemDecoration(decorator) // add decorate for make space between item recyclerview
        }

        // Only changes of the refresh state pass through, so append loads do not rerun this block;
        // collectLatest cancels unfinished handling of an older state.
        viewLifecycleOwner.lifecycleScope.launch {
            searchVideoAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { loadState ->
                    when (loadState.refresh) {
                        is LoadState.NotLoading -> {
                            binding.shimmerVideo.stoped()
                            binding.rvVideo.smoothScrollToPosition(0)
                            // Zero items after a finished refresh shows the empty message and
                            // hides the divider.
                            if (searchVideoAdapter.itemCount < 1) {
                                binding.lineView.gone()
                                binding.emptySearch.visible()
                            } else {
                                binding.lineView.visible()
                                binding.emptySearch.gone()
                            }
                        }
                        is LoadState.Error -> {
                            // An error occurred when loading the initial page
                            binding.shimmerVideo.stoped()
                            // A failed first load shows the divider and hides the empty message.
                            binding.lineView.visible()
                            binding.emptySearch.gone()
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
        }

        // The spinner is hidden at once; setupObserver then replaces the LiveData and shows the
        // shimmer again.
        binding.swipeLayout.setOnRefreshListener {
            searchVideoAdapter.refresh()
            binding.swipeLayout.isRefreshing = false //Hide refresh progressbar

            binding.lineView.gone()
            setupObserver(currentSearch, currentLatLng)
        }

        binding.rvVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Refresh is enabled only while the first attached child's top is at or below the
                // list's top edge; an empty list counts as 0, so refresh stays enabled.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })
    }

    override fun onClickMoreVideo() {
    }

    override fun onClickVideo(view: View, data: ListSearchVideo) {
        isVerse = true

        val listVideoParse = ArrayList<ListSearchVideo>()
        // snapshot() covers only pages loaded so far. The index is the first item with the same
        // id, so ids [7, 9, 7] with id 7 clicked give 0, and an id absent from the list gives -1.
        val listVideo = searchVideoAdapter.snapshot().items
        listVideoParse.addAll(listVideo)
        val listParse = ArrayList<EatlinePosting>()
        listParse.addAll(parseVideoList(listVideoParse)) // add all list to parse

        mSearchItemInterface?.onVideoListClicked(listParse, listVideoParse.map { it.id }.indexOf(data.id), currentSearch)
    }
}
