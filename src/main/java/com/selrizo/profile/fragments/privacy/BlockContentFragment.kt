/*
 * Shows a paged list of reported content and lets the user open either the reported user's profile
 * or the content itself. onViewCreated attaches the adapter, starts watching its load state to
 * switch between the list and the empty message, and triggers the first load. Each load goes
 * through fetchBlockContent, which checks the login flag and token validity, then observes
 * LiveData from contentVM and feeds every emission to the adapter. Swipe-to-refresh repeats the
 * same load. Row clicks come back from the adapter through the Callback methods and navigate by
 * deep link.
 */
package com.selrizo.profile.fragments.privacy

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.friend.models.Friend
import com.selrizo.profile.adapter.BlockContentAdapter
import com.selrizo.profile.databinding.FragmentBlockContentBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.content.privacy.ListBlockContent
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Passing this to the adapter routes row taps to onClickListener and content taps to
 * onContentClickListener.
 */
class BlockContentFragment : BaseFragment(), BlockContentAdapter.Callback {

    lateinit var binding: FragmentBlockContentBinding

    /**
     * Keeps the LiveData being observed so the next fetch can detach its observers first; without
     * that, every refresh would add one more observer calling submitData.
     */
    private var blockContentData: LiveData<*>? = null

    /**
     * Lazy because requireContext needs an attached fragment; first use is in onViewCreated.
     */
    val adapter: BlockContentAdapter by lazy {
        BlockContentAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlockContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.tvTitleToolbar.text = "Konten dilaporkan"
        binding.rvList.adapter = adapter

        // Toggle the empty state once a refresh has finished loading
        viewLifecycleOwner.lifecycleScope.launch {
            // Reacts only when the refresh state changes and has reached NotLoading, so append
            // loads never toggle the views; e.g. Loading then NotLoading with 0 items shows
            // tvNoBlock.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .filter { it.source.refresh is LoadState.NotLoading }
                .collectLatest {
                    if (adapter.itemCount < 1) {
                        binding.tvNoBlock.visible()
                        binding.rvList.gone()
                    } else {
                        binding.tvNoBlock.gone()
                        binding.rvList.visible()
                    }
                }
        }

        binding.toolbar.ivBack.setOnClickListener { navigateBack(it) }
        binding.swipeLayout.setOnRefreshListener { onRefresh() }
        loadContent()
    }

    private fun navigateBack(view: View) {
        val controller = findNavController()
        controller.popBackStack()
    }

    private fun onRefresh() {
        loadContent()
        // The spinner is cleared right after the load starts, not when data arrives, because the
        // fetch runs asynchronously.
        binding.swipeLayout.isRefreshing = false
    }

    private fun loadContent() {
        val token = apiHelper.accessToken
        fetchBlockContent(token)
    }

    /**
     * Nothing happens when baseActivity is null, when isLoginUser is not "1", or when the token
     * check reports invalid.
     */
    fun fetchBlockContent(token: String) {
        baseActivity?.let { activity ->
            if (apiHelper.isLoginUser() == "1") {
                apiHelper.getValidTokenCallback(activity, activity) { valid ->
                    if (valid) {
                        // The observer is tied to the view's lifecycle. Each emission goes to
                        // submitData, which replaces the adapter's current paging data.
                        viewLifecycleOwnerLiveData.value?.let { owner ->
                            blockContentData?.removeObservers(owner)
                            // Requires a current view lifecycle owner; if
                            // viewLifecycleOwnerLiveData has no value, nothing is fetched or
                            // observed.
                            blockContentData = contentVM.fetchBlockContent(
                                token, map = apiHelper.getMapBaseForm(activity)
                            ).apply {
                                // submitData suspends, so each emission gets its own coroutine in
                                // the owner's scope, which is cancelled when the view is
                                // destroyed.
                                observe(owner, Observer { data ->
                                    owner.lifecycleScope.launch { adapter.submitData(data) }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClickListener(view: View, menu: ListBlockContent) {
        // The Friend is turned into JSON and URI-encoded so quotes and braces survive as one path
        // segment of the deep link.
        val request = NavDeepLinkRequest.Builder
            .fromUri("android-app://com.selrizo.profile/otherProfileFragment/${Uri.encode(
                Gson().toJson(
                    Friend().apply {
                        serverId = menu.id_user_reported.toString()
                        username = menu.username
                        accountType = 1
                    }, Friend::class.java)
            )}/false".toUri())
            .build()

        findNavController().navigate(request)
    }

    override fun onContentClickListener(view: View, menu: ListBlockContent) {
        // The content id goes into the path unencoded; the trailing false is a second path
        // argument.
        val request = NavDeepLinkRequest.Builder
            .fromUri("android-app://com.selrizo.eatline/navigation_eatline_by_id/${menu.id_eatline}/false".toUri())
            .build()

        findNavController().navigate(request)
    }

}
