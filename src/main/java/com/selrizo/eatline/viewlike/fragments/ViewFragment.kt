/*
 * Shows a paged list of the users who viewed one item, with a view-count header, an empty-state
 * layout and follow/unfollow buttons per row. The secondary constructor stores the listener, item
 * id and count. onCreateView inflates the binding, and onViewCreated wires the adapter, watches
 * its load state and, for a logged-in user, feeds paging data from contentVM into it. Row taps
 * either go to the listener or flip the row's follow state and then call the base class's follow
 * or unfollow request.
 */
package com.selrizo.eatline.viewlike.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.eatline.databinding.FragmentViewBinding
import com.selrizo.eatline.viewlike.adapters.ViewListAdapter
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ViewFragment() : BaseViewLikeFragment() {
    constructor(listener: ViewLikeFragmentListener, eatlineId: String, count: String) : this() {
        mViewLikeFragmentListener = listener
        this.eatlineId = eatlineId
        this.count = count
    }

    private lateinit var binding: FragmentViewBinding
    /**
     * Built lazily because requireContext() needs an attached fragment; the first access is in
     * onViewCreated.
     */
    private val adapterLazy: Lazy<ViewListAdapter> = lazy {
        ViewListAdapter(
            requireContext(),
            object : ViewListAdapter.Callback {
                override fun onProfileClickListener(
                    view: View,
                    menu: ViewLike,
                    position: Int
                ) {
                    mViewLikeFragmentListener?.onProfileClicked(menu)
                }

                override fun onFollowClickListener(
                    view: View,
                    menu: ViewLike,
                    position: Int
                ) {
                    // The row's follow flag is flipped in the adapter before the request is sent,
                    // so the button changes at once.
                    viewAdapter.setFollow(position, !menu.is_follow)
                    followUser(apiHelper.accessToken, menu.id_user, fragmentTag)
                }

                override fun onUnfollowClickListener(
                    view: View,
                    menu: ViewLike,
                    position: Int
                ) {
                    viewAdapter.setFollow(position, !menu.is_follow)
                    unfollowUser(apiHelper.accessToken, menu.id_user, fragmentTag)
                }
            }
        )
    }
    private val viewAdapter by adapterLazy
    private val fragmentTag = "view_fragment"
    private var eatlineId = ""
    private var count = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // With the no-argument constructor, count stays empty and the header reads just "x
            // dilihat".
            tvCount.text = "${count}x dilihat"
            rvViewList.adapter = viewAdapter
            (rvViewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // distinctUntilChangedBy passes only changes in refresh state, and the filter keeps only
        // NotLoading ones, so the visibility check runs once each time a refresh finishes.
        lifecycleScope.launch {
            viewAdapter.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .filter { it.source.refresh is LoadState.NotLoading }
                .collectLatest {
                    // An empty result (itemCount 0) shows lytNoView and hides the list.
                    if (viewAdapter.itemCount < 1) {
                        binding.lytNoView.visible()
                        binding.rvViewList.gone()
                    } else {
                        binding.lytNoView.gone()
                        binding.rvViewList.visible()
                    }
                }
        }

        // Nothing is requested if baseActivity is null or isLoginUser() returns anything other
        // than "1".
        baseActivity?.let { activity ->
            if (apiHelper.isLoginUser() == "1") {
                contentVM.getViewListByVideoId(
                    apiHelper.accessToken,
                    eatlineId,
                    20,
                    apiHelper.getMapBaseForm(activity)
                ).observe(viewLifecycleOwner) {
                    // submitData suspends, so each emitted page batch is handed over inside its
                    // own coroutine.
                    lifecycleScope.launch {
                        viewAdapter.submitData(it)
                    }
                }

            }
        }
    }
}
