/*
 * Lets the user choose someone to chat with, either from a paged list of followed friends or from
 * a keyword search of users. setupObserver switches between the two modes: an empty search field
 * loads the following list 15 rows at a time through friendVm, and three or more characters start
 * a paging search through contentVM once the token check passes. The listeners set up in setupUI
 * share offset, searchKeyword, location and isLoading with setupObserver to decide what to load
 * next. Tapping a row in either list opens a chat through startChatUser with the signed-in user's
 * data from apiHelper.
 */
package com.selrizo.lorneto.ui.notifchat

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.ListConversationFollowingAdapter
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.adapter.search.SearchUserPagingAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.databinding.FragmentSearchUserChatBinding
import com.google.android.gms.maps.model.LatLng
import com.lorneto.history.startChatUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchUserChatFragment : BaseFragment(),
    ListConversationFollowingAdapter.CallbackUserClicked {

    /**
     * Created on first use, when the following list is first rendered. A tap opens a chat that
     * pairs the signed-in user's id, name, photo and FCM token with the friend's serverId, name
     * and photo, plus the chat base URL and the current time as "yyyy-MM-dd HH:mm:ss".
     */
    private val followingAdapter by lazy {
        ListConversationFollowingAdapter(object :
            ListConversationFollowingAdapter.CallbackUserClicked {
            override fun onClickUser(view: View, data: Friend) {
                baseActivity?.let { startChatUser(
                    it,
                    apiHelper.dataUser.id_user,
                    apiHelper.dataUser.name,
                    apiHelper.dataUser.photo,
                    data.photo,
                    apiHelper.fcmToken,
                    data.serverId,
                    data.name,
                    apiHelper.baseUrlChat,
                    FormatDateTime.getDateNow("yyyy-MM-dd HH:mm:ss")
                ) }
            }
        })
    }

    /**
     * Adapter for search results. It opens a chat like followingAdapter, but it converts the
     * numeric id_user to a string and sends an empty string when the photo is null or blank.
     */
    private val pagingAdapter by lazy {
        SearchUserPagingAdapter(object : SearchUserPagingAdapter.CallbackUserPaging {
            override fun onClickUser(view: View, data: ListSearchUserResto) {
                baseActivity?.let { startChatUser(
                    it,
                    apiHelper.dataUser.id_user,
                    apiHelper.dataUser.name,
                    apiHelper.dataUser.photo,
                    if (data.photo.isNullOrBlank()) "" else data.photo,
                    apiHelper.fcmToken,
                    data.id_user.toString(),
                    data.nama,
                    apiHelper.baseUrlChat,
                    FormatDateTime.getDateNow("yyyy-MM-dd HH:mm:ss")
                ) }
            }
        })
    }

    private val friendVm: FriendVM by viewModel()

    /**
     * Index of the first following row to request. 0 means the first page, which replaces the rows
     * already shown. Scroll paging sets it to the current row count, so after 15 rows the next
     * request starts at 15.
     */
    var offset = 0
    /**
     * The last keyword typed. Swipe refresh and scroll paging reuse it.
     */
    var searchKeyword = ""
    /**
     * Starts at (0, 0) and is replaced in setupUI with the stored location, where 0.0 is the
     * fallback for values that fail to parse.
     */
    var location = LatLng(0.00, 0.00)
    /**
     * Starts as true so that scrolling cannot request another page until the first following page
     * has rendered and cleared it.
     */
    var isLoading = true

    lateinit var binding: FragmentSearchUserChatBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchUserChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // The first load always shows the following list with an empty keyword.
        setupObserver(searchKeyword, location, true)
    }

    /**
     * Runs on the UI thread after friendVm returns a page. It clears isLoading so scrolling can
     * request the next page, then appends the rows or replaces them when offset is 0. The empty
     * state depends on the adapter's total count, so an empty later page keeps the rows already
     * shown.
     */
    fun renderFollowingList(data: List<Friend>) {
        logError(this, "parseDataFollowing: ${data.size}")
        isLoading = false
        binding.progressBar.gone()
        binding.rvUserFollowing.adapter = followingAdapter
        followingAdapter.insertData(data as MutableList<Friend>, offset == 0)
        if (followingAdapter.itemCount == 0) {
            binding.tvLabelFriendFollowing.gone(); binding.lineView.gone(); binding.emptyView.line.visible()
            binding.emptyView.apply {
                ivListEmpty.setImageResource(R.drawable.ic_multiple_users)
                tvListTitleEmpty.text = "Belum Ada Teman Yang Anda Ikuti"
                tvListSubtitleEmpty.text = "Kamu bisa cari nama pengguna untuk memulai percakapan"
            }
        } else {
            binding.tvLabelFriendFollowing.visible(); binding.lineView.visible(); binding.emptyView.line.gone()
        }
    }

    /**
     * Does nothing. Taps on the following list go through the callback passed to followingAdapter
     * instead.
     */
    override fun onClickUser(view: View, data: Friend) {

    }

    /**
     * With isGetFollowing true it loads a page of followed users, and with false it runs a keyword
     * search. A following request with offset above 0 keeps the current rows, hides the empty view
     * and shows the bottom progress bar instead of the shimmer. The first page shows the shimmer.
     */
    fun setupObserver(search: String, latLng: LatLng, isGetFollowing: Boolean) {
        logError(this, "setupObserver: $isGetFollowing")
        baseActivity?.apply {
            binding.tvLabelFriendFollowing.visibility = if (isGetFollowing) View.VISIBLE else View.GONE
            if (isGetFollowing) {
                if (offset > 0) {
                    isLoading = true
                    binding.progressBar.visible()
                    binding.lineView.visible()
                    binding.emptyView.line.gone()
                    binding.shimmerSearch.stoped()
                } else {
                    binding.lineView.gone()
                    binding.emptyView.line.gone()
                    binding.shimmerSearch.showing()
                }
                binding.nsvUser.gone()
                binding.nsvUserFollowing.visible()
                logError(this@SearchUserChatFragment, "setupObserver: IF $isGetFollowing")
                // Requests 15 rows starting at offset for the signed-in user's id.
                friendVm.getFollowingList(
                    requireContext(),
                    offset,
                    15,
                    apiHelper.dataUser.id_user,
                    HttpHelper.getMapPrimaryCredential(requireContext())
                ) { data ->
                    activity?.apply {
                        // Rendering is posted to the UI thread, and any exception it throws is
                        // logged, not rethrown.
                        runOnUiThread {
                            try {
                                renderFollowingList(data)
                            } catch (e: Exception) {
                                logError(this, "${e.message}")
                            }
                        }
                    }
                    // Runs directly in the callback, not inside the runOnUiThread block above.
                    binding.shimmerSearch.stoped()
                }
            } else {
                logError(this@SearchUserChatFragment, "setupObserver: ELSE $isGetFollowing")
                binding.lineView.gone()
                binding.nsvUserFollowing.gone()
                binding.nsvUser.visible()
                binding.emptyView.line.gone()
                binding.shimmerSearch.showing()
                // The search values are stored before the request so that swipe refresh and mode
                // changes reuse them.
                searchKeyword = search
                location = latLng
                // The search runs only after the token check passes. If it fails, the shimmer
                // shown above is stopped.
                apiHelper.getValidTokenCallback(
                    this@apply, viewLifecycleOwner
                ) { isValidateToken ->
                    if (isValidateToken) {
                        // A login flag of "1" selects the access token, and any other value
                        // selects the auth token.
                        val mToken =
                            if (apiHelper.isLoginUser() == "1") apiHelper.accessToken else apiHelper.authToken
                        contentVM.fetchSearchUser(
                            mToken,
                            search,
                            map = apiHelper.getMapBaseForm(this@apply)
                        ).observe(this@apply) {
                            // submitData suspends until the next PagingData arrives, so each
                            // emission is submitted from a coroutine in the fragment's
                            // lifecycleScope.
                            this@SearchUserChatFragment.lifecycleScope.launch {
                                pagingAdapter.submitData(it)
                            }
                        }
                    } else {
                        binding.shimmerSearch.stoped()
                    }
                }
            }
        }
    }

    fun setupUI() {
        binding.apply {
            ivBack.setOnClickListener { onBackClicked(it) }
            location = LatLng(
                apiHelper.dataLocation.latitude.toDouble(0.00),
                apiHelper.dataLocation.longitude.toDouble(0.00)
            )
            // Reacts to text after 1000 ms without typing. Three or more characters run a search,
            // and empty text resets offset and reloads the following list. One or two characters,
            // such as "ab", change nothing, so the current list stays on screen.
            etSearchConversation.afterTextChangedDebounce(1000L, {}) { newText ->
                searchKeyword = newText
                if (newText.length >= 3) {
                    setupObserver(searchKeyword, location, false)
                } else if (newText.isEmpty()) {
                    offset = 0
                    setupObserver(searchKeyword, location, true)
                }
            }
            etSearchConversation.setOnFocusChangeListener { view, hasFocus ->
                onSearchFocusChanged(view, hasFocus)
            }
            ivClearSearch.setOnClickListener {
                onClearSearchClicked(it)
            }
            // Adds a footer to the search list that shows the paging load state.
            rvUser.adapter = pagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(pagingAdapter))
            // Reacts only when the refresh state changes. On NotLoading it stops the shimmer,
            // scrolls to the top and shows the "not found" empty view if there are no rows. On
            // Error it stops the shimmer and shows the list area.
            lifecycleScope.launch {
                pagingAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .collectLatest { traveler ->
                        if (traveler.refresh is LoadState.NotLoading) {
                            binding.shimmerSearch.stoped()
                            rvUser.smoothScrollToPosition(0)
                            logError(this@launch, "pagingAdapter.itemCount: ${pagingAdapter.itemCount}")
                            if (pagingAdapter.itemCount == 0) {
                                logError(this@launch, "pagingAdapter.itemCount: ${pagingAdapter.itemCount} | Masuk Validasi")
                                binding.lineView.gone()
                                binding.emptyView.line.visible()
                                binding.emptyView.apply {
                                    ivListEmpty.setImageResource(R.drawable.ic_multiple_users)
                                    tvListTitleEmpty.text = "Pengguna tidak ditemukan"
                                    tvListSubtitleEmpty.gone()
                                }
                            } else {
                                logError(this@launch, "pagingAdapter.itemCount: ${pagingAdapter.itemCount} | Masuk Validasi Else")
                                binding.lineView.visible()
                                binding.emptyView.line.gone()
                            }
                        } else if (traveler.refresh is LoadState.Error) {
                            binding.shimmerSearch.stoped(); binding.lineView.visible(); binding.emptyView.line.gone()
                        }
                    }
            }
            swipeLayout.setOnRefreshListener { onSwipeRefresh() }
            rvUser.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(r: RecyclerView, x: Int, y: Int) {
                    // Swipe refresh stays enabled only while the first visible child's top is at
                    // or below the list's top. For example, a top of -40 means the list is
                    // scrolled, so refresh turns off.
                    val topRowVerticalPosition = if (r.childCount == 0) 0 else r.getChildAt(0).top
                    binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
                }
            })
            nsvUserFollowing.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    onNestedScrollChanged(v, scrollY, oldScrollY)
                })
        }
    }

    /**
     * Loads the next following page when a downward scroll reaches the end. diff is 0 when the
     * bottom of the last child meets the bottom of the viewport. Paging also requires that no page
     * is loading and that the search field is empty, so search mode never appends following rows.
     */
    private fun onNestedScrollChanged(
        view: NestedScrollView,
        scrollY: Int,
        oldScrollY: Int
    ) {
        if (scrollY > oldScrollY) {
            val lastChild = view.getChildAt(view.childCount - 1)
            val diff = lastChild.bottom - (view.height + view.scrollY)
            if (diff == 0 && !isLoading && binding.etSearchConversation.text.isEmpty()) {
                // The next request starts after the rows already loaded.
                offset = followingAdapter.itemCount
                setupObserver(searchKeyword, location, true)
            }
        }
    }

    /**
     * Refreshes the search pager, hides the spinner at once and restarts from offset 0. It picks
     * the mode by keyword length, so "ab" reloads the following list and "abc" reruns the search.
     */
    private fun onSwipeRefresh() {
        pagingAdapter.refresh()
        binding.swipeLayout.isRefreshing = false
        binding.lineView.gone()
        offset = 0
        setupObserver(searchKeyword, location, (searchKeyword.length < 3))
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Clears both the field and the stored keyword, so refresh and scroll paging then treat the
     * search as empty.
     */
    private fun onClearSearchClicked(view: View) {
        binding.etSearchConversation.setText("")
        searchKeyword = ""
    }

    /**
     * Filters the following rows already loaded, with no network request. It also stores the
     * keyword, which swipe refresh uses to pick a mode by length.
     */
    fun applyFilter(keyword: String) {
        searchKeyword = keyword
        followingAdapter.filter.filter(keyword)
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        updateSearchFieldFocus(hasFocus)
    }

    /**
     * A focused field gets the b_100 border and icon tint, and an unfocused field gets the d_100
     * border and b_50 tint.
     */
    private fun updateSearchFieldFocus(hasFocus: Boolean) {
        baseActivity?.apply {
            if (hasFocus) {
                binding.lineSearch.background = ContextCompat.getDrawable(this, R.drawable.panel_border_b100_round_white_8dp)
                binding.ivClearSearch.setColorFilter(ContextCompat.getColor(this, R.color.b_100))
                binding.ivSearchField.setColorFilter(ContextCompat.getColor(this, R.color.b_100))
            } else {
                binding.lineSearch.background = ContextCompat.getDrawable(this, R.drawable.panel_border_d100_round_white_8dp)
                binding.ivClearSearch.setColorFilter(ContextCompat.getColor(this, R.color.b_50))
                binding.ivSearchField.setColorFilter(ContextCompat.getColor(this, R.color.b_50))
            }
        }
    }

}
