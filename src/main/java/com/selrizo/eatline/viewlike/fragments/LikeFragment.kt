/*
 * Shows a paged list of users who liked a video, with follow and unfollow buttons and an
 * empty-state layout. The secondary constructor stores a listener, the video id and a count label
 * before the fragment is attached. In onViewCreated the adapter is bound and its refresh load
 * states switch between the list and the empty layout. For a logged-in user it then observes paged
 * like data from the view model and hands each page set to the adapter.
 */
package com.selrizo.eatline.viewlike.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.eatline.databinding.FragmentLikeBinding
import com.selrizo.eatline.viewlike.adapters.LikeListAdapter
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class LikeFragment() : BaseViewLikeFragment() {

    lateinit var binding: FragmentLikeBinding

    /**
     * These values are set only here, so an instance made through the no-arg constructor keeps
     * videoId and count as empty strings.
     */
    constructor(listener: ViewLikeFragmentListener, eatlineId: String, count: String): this() {
        this.mViewLikeFragmentListener = listener
        this.videoId = eatlineId
        this.count = count
    }

    /**
     * Lazy because requireContext() needs an attached fragment; the adapter is first built when
     * onViewCreated assigns it to the list.
     */
    private val adapterLazy: Lazy<LikeListAdapter> = lazy {
        LikeListAdapter(requireContext(), object : LikeListAdapter.Callback {
            override fun onFollowClickListener(view: View, menu: ViewLike, position: Int) {
                // The row's follow state is flipped locally before the request is sent, so the
                // button changes without waiting for a reply.
                adapter.setFollow(position, !menu.is_follow)
                followUser(apiHelper.accessToken, menu.id_user, fragmentTag)
            }

            override fun onUnfollowClickListener(view: View, menu: ViewLike, position: Int) {
                adapter.setFollow(position, !menu.is_follow)
                unfollowUser(apiHelper.accessToken, menu.id_user, fragmentTag)
            }

            override fun onProfileClickListener(view: View, menu: ViewLike, position: Int) {
                mViewLikeFragmentListener?.onProfileClicked(menu)
            }

        })
    }
    private val adapter: LikeListAdapter by adapterLazy
    private val fragmentTag = "like_fragment"
    private var videoId: String = ""
    private var count: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       binding = FragmentLikeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCount.text = "$count orang"
        binding.rvLikeList.adapter = adapter
        (binding.rvLikeList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        lifecycleScope.launch {
            // The list is checked once per finished refresh, for example Loading then NotLoading,
            // while repeated NotLoading states from appends are skipped.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .filter { it.source.refresh is LoadState.NotLoading }
                .collectLatest {
                    if (adapter.itemCount < 1) {
                        binding.lytNoLike.visible()
                        binding.rvLikeList.gone()
                    } else {
                        binding.lytNoLike.gone()
                        binding.rvLikeList.visible()
                    }
                }
        }
        if (baseActivity != null && apiHelper.isLoginUser() == "1") {
            contentVM.getLikeListByVideoId(
                apiHelper.accessToken,
                videoId,
                20,
                apiHelper.getMapBaseForm(baseActivity!!)
            ).observe(viewLifecycleOwner) {
                // submitData suspends, so it runs in a coroutine for each paging value observed.
                lifecycleScope.launch {
                    adapter.submitData(it)
                }
            }
        }
    }

}
