/*
 * Shows paged user search results for a query and location, and opens a profile when a result is
 * tapped. setupObserver stores the query, shows the shimmer, waits for a valid token, then swaps
 * the observed paging LiveData from contentVM and feeds each PagingData into the shared
 * pagingAdapter. setupUI attaches that adapter with a footer, collects its refresh load state to
 * hide the shimmer and toggle the empty message, and wires pull-to-refresh to rerun setupObserver
 * with the stored query and location. Both methods touch binding, so they must run after
 * onCreateView.
 */
package com.selrizo.lorneto.ui.search

import android.app.Activity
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
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.adapter.search.SearchUserPagingAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSearchUserBinding
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class SearchUserFragment(): BaseSearchFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentSearchUserBinding
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Holds the LiveData of the current search so the next search can detach its observers before
     * observing a new one.
     */
    private var userPagingData: LiveData<*>? = null

    /**
     * Stores the given lifecycle owner, which setupObserver passes to the token callback instead
     * of the fragment.
     */
    constructor(
        activity: Activity,
        lifecycle: LifecycleOwner,
    ) : this() {
        this.lifecycleOwner = lifecycle
    }

    /**
     * Built lazily on first access in setupUI; the same instance receives every search's data.
     */
    private val pagingAdapter : SearchUserPagingAdapter by lazy {
        SearchUserPagingAdapter(object : SearchUserPagingAdapter.CallbackUserPaging{
            override fun onClickUser(view: View, data: ListSearchUserResto) {
                isVerse = true
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(requireContext())

                /** Navigate to a destination using deep links by constructing a [NavDeepLinkRequest]
                then using that request to navigate.*/
                if (data.id_user.toString() == eatlineUser?.serverId.orEmpty()) {
                    // Reached when the tapped user's id, as a string, equals the stored user's
                    // serverId, so the own profile opens instead of the other-profile screen.
                    val requestProfile = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.profile/navigation_profile".toUri())
                        .build()
                    findNavController().navigate(requestProfile)

                }else{
                    // The Friend is serialized to JSON and URL-encoded as UTF-8 so its braces,
                    // quotes and other reserved characters fit in one URI path segment; the
                    // trailing true is a second path argument.
                    val gson = Gson()
                    val friend = Friend()
                    friend.serverId = data.id_user.toString()
                    friend.username = data.username
                    friend.accountType = 1
                    val strFriend = gson.toJson(friend, Friend::class.java)
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(
                            "android-app://com.selrizo.profile/otherProfileFragment/${
                                urlEncoder(
                                    strFriend,
                                    StandardCharsets.UTF_8.toString()
                                )
                            }/true".toUri()
                        )
                        .build()
                    findNavController().navigate(request)
                }

            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI(view: View, savedInstanceState: Bundle?) {
        with(UIExtensions) {
            binding.apply {
                // The footer shows loading and retry state for pages appended below the list.
                rvUser.adapter = pagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(pagingAdapter))

                // Collection runs in the view lifecycle scope, so it stops when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    pagingAdapter.loadStateFlow
                        // Only emit when REFRESH LoadState changes.
                        .distinctUntilChangedBy { it.refresh }
                        // React when REFRESH completes (NotLoading) or fails (Error).
                        .collectLatest { loadStates ->
                            if (loadStates.refresh is LoadState.NotLoading) {
                                // After a finished refresh the list is scrolled to the first row;
                                // zero items shows the empty message whose text setupObserver
                                // filled in.
                                binding.shimmerSearch.stoped()
                                binding.rvUser.smoothScrollToPosition(0)
                                if (pagingAdapter.itemCount < 1){
                                   binding.lineView.gone()
                                   binding.emptySearch.visible()

                                }else{
                                    binding.lineView.visible()
                                    binding.emptySearch.gone()
                                }
                            }else if(loadStates.refresh is LoadState.Error){
                                // A failed refresh hides the shimmer and shows the list area, not
                                // the empty message.
                                binding.shimmerSearch.stoped()
                                binding.lineView.visible()
                                binding.emptySearch.gone()
                            }

                        }
                }


                swipeLayout.setOnRefreshListener {
                    // The spinner is cleared at once because the shimmer shown by setupObserver
                    // signals the reload instead.
                    pagingAdapter.refresh()
                    binding.apply {
                        swipeLayout.isRefreshing = false
                        lineView.gone()

                    }
                    setupObserver(currentSearch, currentLatLng)
                }
                // Pull-to-refresh is only enabled while the list is scrolled to the top.
                rvUser.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // With no children the top counts as 0; a first row whose top is -40 means
                        // the list is scrolled down, so swipe stays disabled until it returns to
                        // 0.
                        val topRowVerticalPosition =
                            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                                0
                            ).top
                        binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
                    }
                })
            }
        }

    }

    override fun setupObserver(search: String, latLng: LatLng) {
        // Stored so pull-to-refresh can repeat the same search.
        currentSearch = search
        currentLatLng = latLng
        // Without a base activity nothing is shown or loaded.
        baseActivity?.let { activity ->
            with(UIExtensions) {
                binding.apply {
                    lineView.gone()
                    emptySearch.gone()
                    shimmerSearch.showing()
                    // htmlEncode escapes the query so characters such as < are shown as text
                    // rather than parsed as markup by fromHtml.
                    emptySearch.text = HtmlCompat.fromHtml(
                        String.format(
                            activity.resources.getString(R.string.empty_search),
                            TextUtils.htmlEncode(search)

                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
            }

            // The search uses lifecycleOwner when it was set through the secondary constructor.
            // Otherwise the fragment itself serves as the lifecycle owner.
            (lifecycleOwner ?: this@SearchUserFragment).let { lifecycleOwner ->
                apiHelper.getValidTokenCallback(
                    activity,
                    lifecycleOwner
                ) { isTokenValid ->
                    if (isTokenValid) {
                        // An isLoginUser result of "1" selects accessToken; any other value uses
                        // authToken.
                        val token = if (apiHelper.isLoginUser() == "1") {
                            apiHelper.accessToken
                        } else {
                            apiHelper.authToken
                        }

                        // The search starts at page index 0, with the map form built from the
                        // activity.
                        val userPaging =
                            contentVM.fetchSearchUser(
                                token,
                                search,
                                0,
                                apiHelper.getMapBaseForm(
                                    activity
                                )
                            )


                        // Without this, an older search's LiveData would keep submitting its pages
                        // into the same adapter; observers are tied to the fragment, not its view.
                        userPagingData?.removeObservers(this@SearchUserFragment)
                        userPagingData = userPaging
                        userPaging.observe(this@SearchUserFragment) { pagingData ->
                            lifecycleScope.launch {
                                // submitData suspends until the next submission replaces this
                                // data, so it runs in a coroutine in the fragment's lifecycle
                                // scope.
                                pagingAdapter.submitData(pagingData)
                            }

                        }
                    }
                }
            }

        }

    }




}
