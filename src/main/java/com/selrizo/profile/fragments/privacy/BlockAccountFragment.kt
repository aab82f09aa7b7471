/*
 * Shows a paged list of accounts the user has blocked or reported, and lets them block, unblock or
 * open each one. The list comes from contentVM and is handed to BlockAccountAdapter, which calls
 * back into this fragment for row actions. isNewCreated decides whether setupObserve fetches the
 * whole list or only patches one row. Opening a profile stores lastPosition and navigates by deep
 * link. When the view is rebuilt on return, setupObserve reads the "isBlocked" result from the
 * saved state handle and applies it to that row.
 */
package com.selrizo.profile.fragments.privacy

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.friend.models.Friend
import com.selrizo.profile.adapter.BlockAccountAdapter
import com.selrizo.profile.databinding.FragmentBlockAccountBinding
import com.selrizo.profile.helpers.BlockProfileHelper
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Implements the adapter's Callback, so taps on a row's block, remove or body arrive in the three
 * override methods below.
 */
class BlockAccountFragment : BaseFragment(), BlockAccountAdapter.Callback {
    private lateinit var binding: FragmentBlockAccountBinding
    private val adapter by lazy { BlockAccountAdapter(requireContext(), this) }

    /**
     * While true, the next setupObserve call fetches the whole list. It is cleared after data is
     * submitted and set back to true by a swipe refresh.
     */
    var isNewCreated = true

    // Position of the last opened profile, used to refresh its block state on return
    var lastPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBlockAccountBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.tvTitleToolbar.text = "Akun Diblokir & Dilaporkan"
        binding.rvList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Toggle the empty state once a refresh has finished loading
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .filter { it.source.refresh is LoadState.NotLoading }
                .collectLatest {
                    // For example, a refresh that ends with zero rows shows tvNoBlock and hides
                    // the list; one or more rows reverses this.
                    if (adapter.itemCount < 1) {
                        binding.tvNoBlock.visible()
                        binding.rvList.gone()
                    } else {
                        binding.tvNoBlock.gone()
                        binding.rvList.visible()
                    }
                }
        }
        binding.apply {
            toolbar.ivBack.setOnClickListener {
                onBackClick(it)
            }
            swipeLayout.setOnRefreshListener {
                onRefresh()
            }
        }
        // Runs on every view creation. The first creation fetches the list, and a later return
        // from a profile only updates the last opened row.
        setupObserve()
    }


    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onRefresh() {
        // Forcing true makes setupObserve fetch again instead of reading a returned block state.
        isNewCreated = true
        setupObserve()
        // The spinner is hidden right away, not when loading finishes.
        binding.swipeLayout.isRefreshing = false
    }

    private fun setupObserve() {
        if (isNewCreated) {
            fetchBlockAccounts(apiHelper.accessToken)
        } else {
            // On return to a view that already holds data, the list is not refetched. Only the row
            // last opened through onClickListener takes the block state its profile handed back,
            // and nothing happens while lastPosition is still -1 or the profile changed nothing.
            if (lastPosition > -1) {
                // remove is used instead of get, so a returned value is applied once and not again
                // on the next view creation.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("isBlocked")?.let {
                    adapter.changeBlock(lastPosition, it)
                }
            }
        }
    }


    private fun fetchBlockAccounts(token: String) {
        // Nothing is fetched while baseActivity is null.
        baseActivity?.let {
            // Observed with the fragment's view as lifecycle owner.
            contentVM.fetchBlockAccount(token, apiHelper.getMapBaseForm(it)).observe(viewLifecycleOwner) { result ->
                lifecycleScope.launch {
                    adapter.submitData(result)
                    // Cleared inside the launched coroutine, so the flag stays true until
                    // submitData returns.
                    isNewCreated = false
                }
            }
        }
    }

    override fun onBlockClickListener(view: View, menu: ListBlockAccount, position: Int) {
        baseActivity?.let {
            // Differs from the dialog in onRemoveClickListener only in this false flag. On success
            // the row is marked blocked.
            BlockProfileHelper.showBlockDialog(it,
                apiHelper,
                contentVM,
                false,
                menu.id_user_reported.toString(),
                menu.nama,
                menu.username) { status, _ ->
                if (status) {
                    adapter.changeBlock(position, true)
                }
            }
        }
    }

    override fun onRemoveClickListener(view: View, menu: ListBlockAccount, position: Int) {
        baseActivity?.let {
            BlockProfileHelper.showBlockDialog(it,
                apiHelper,
                contentVM,
                true,
                menu.id_user_reported.toString(),
                menu.nama,
                menu.username) { status, _ ->
                if (status) {
                    // The analytics event is sent only when the dialog reports success, just
                    // before the row is marked unblocked.
                    FirebaseHelper.sendAnalyticsEvent(
                        binding.root.context,
                        "eatline_toggle_block",
                        mapOf(
                            "page" to "blocked_user_list",
                            "status" to "unblock_user",
                            "picked_item_id" to menu.id_user_reported.toString()
                        )
                    )
                    adapter.changeBlock(position, false)
                }
            }
        }
    }

    override fun onClickListener(view: View, menu: ListBlockAccount, position: Int) {
        // Stored before navigating, so setupObserve knows which row to update on return.
        lastPosition = position
        // A state handed back by a profile opened before is not this profile's.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("isBlocked")
        val gson = Gson()
        val friend = Friend().apply {
            serverId = menu.id_user_reported.toString()
            username = menu.username
            // The destination reads the Friend from JSON, so only these three fields are set.
            accountType = 1
        }
        val profileUri =
            Uri.parse("android-app://com.selrizo.profile/otherProfileFragment/${Uri.encode(gson.toJson(friend, Friend::class.java))}/false")
        val profileRequest = NavDeepLinkRequest
            .Builder
            .fromUri(profileUri)
            .build()
        // The destination is matched by URI pattern in the navigation graph, not by a direct
        // action id.
        findNavController().navigate(profileRequest)
    }
}
