/*
 * Shows a paged list of "point" transactions for the user held by apiHelper, with a shimmer while
 * loading, swipe to refresh, an empty state and a button to open the full history. onViewCreated
 * builds the adapter and starts collecting its load states, then calls setupObserve. setupObserve
 * shows the shimmer and waits for a valid token; on success loadHistory observes the paging
 * LiveData and submits each emission to the adapter. The adapter's load states then decide whether
 * the empty state, the list and the button are visible.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.adapter.promo.SaldoHistoryPagingAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.SaldoViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.databinding.FragmentRiwayatTransaksiPoinBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RiwayatTransaksiPoinFragment() : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentRiwayatTransaksiPoinBinding
    lateinit var adapter: SaldoHistoryPagingAdapter
    lateinit var user: User
    var refreshing = true
    lateinit var saldoViewModel: SaldoViewModel
    /**
     * Sent as the request limit and compared with 5 to decide on the button; saved under "limit"
     * so it survives recreation.
     */
    var limit: Int = 0
    /**
     * The paging LiveData now observed; kept so a refresh can detach it first, otherwise every
     * refresh would leave one more observer submitting into the same adapter.
     */
    private var historyData: LiveData<*>? = null

    /**
     * The system recreates fragments through the no-argument constructor, so after recreation
     * saldoViewModel is never assigned; limit comes back from the saved state.
     */
    constructor(saldoViewModel: SaldoViewModel, limit: Int) : this() {
        this@RiwayatTransaksiPoinFragment.saldoViewModel = saldoViewModel
        this@RiwayatTransaksiPoinFragment.limit = limit
    }

    /**
     * Runs when the first paging data arrives; it also ends the swipe spinner that onRefresh
     * started.
     */
    fun hideShimmer() {
        binding.layoutShimmer.stoped()
        binding.swipeLayout.isRefreshing = false
    }

    private fun loadHistory(
        activity: Activity,
        token: String,
        uuid: String,
        source: String,
        version: Int,
        versionName: String,
        startDate: String,
        endDate: String
    ) {
        // The token check answers later; by then the view may be gone.
        if (view == null) return
        // user.id_user goes through toInt(), which throws NumberFormatException if the id is not
        // numeric.
        val flow =
            mainVM.postSaldoHistoryPaging(
                token,
                source,
                version,
                versionName,
                uuid,
                user.id_user.toInt(),
                startDate,
                endDate,
                "point",
                limit
            )

        historyData?.removeObservers(viewLifecycleOwner)
        historyData = flow
        // submitData is a suspend function, so each emission is submitted in a coroutine tied to
        // the view lifecycle; collectLatest-style cancellation is left to Paging, which drops the
        // older generation.
        flow.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch {
                hideShimmer()
                adapter.submitData(pagingData)
            }
        }
    }

    fun onRefresh() {
        refreshing = true
        setupObserve()
    }

    /**
     * Opens the full point history through a deep link URI; any navigation exception is only
     * printed, so the user stays on this screen.
     */
    fun onDetailClick(v: View) {
        try {
            val request =
                NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/detailRiwayatPoin/point".toUri())
                    .build()

            findNavController().navigate(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets "onBackRefresh" on the previous back stack entry so that screen can read it after the
     * pop; nothing happens when baseActivity is null.
     */
    private fun onBack() {
        baseActivity?.let {
            findNavController().previousBackStackEntry
                ?.savedStateHandle
                ?.set("onBackRefresh", true)
            findNavController().popBackStack()
        }
    }

    /**
     * Hides the button and empty state and shows the shimmer before the token check, so stale
     * content is not shown while waiting.
     */
    private fun setupObserve() {
        baseActivity?.let { ctx ->
            binding.mbLainnya.gone()
            binding.clEmptyState.gone()
            showShimmer()
            val uuid = Device.getDeviceUUID(ctx).toString()
            val version = apiHelper.versionCode.toInt()
            val versionName = apiHelper.versionName
            val startDate = FormatDateTime.getDateMinus30("yyyy-MM-dd")
            val endDate = FormatDateTime.getDateNow("yyyy-MM-dd")

            // uuid, version and dates are computed before the callback and captured; loading
            // starts only when success is true.
            apiHelper.getValidTokenCallback(ctx, ctx) { success ->
                if (success) {
                    binding.layoutShimmer.showing()
                    loadHistory(
                        activity = ctx,
                        token = apiHelper.accessToken,
                        uuid = uuid,
                        source = "ACI User",
                        version = version,
                        versionName = versionName,
                        startDate = startDate,
                        endDate = endDate
                    )
                }
            }
        }
    }

    /**
     * Hides the list while the shimmer stands in for it; the load-state collector makes the list
     * visible again.
     */
    private fun showShimmer() {
        binding.layoutShimmer.showing()
        binding.rvRiwayat.gone()
        binding.swipeLayout.isRefreshing = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }

        // Restores limit after recreation, since the no-argument constructor leaves it at 0; the
        // current value is the default.
        savedInstanceState?.let { limit = it.getInt("limit", limit) }
        binding = FragmentRiwayatTransaksiPoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("limit", limit)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { ctx ->
            user = apiHelper.dataUser
            adapter = SaldoHistoryPagingAdapter(ctx)

            val layoutManager = LinearLayoutManager(requireContext())
            binding.rvRiwayat.layoutManager = layoutManager
            binding.rvRiwayat.adapter =
                adapter.withLoadStateFooter(PagingLoadStateAdapter(adapter))

            binding.swipeLayout.setOnRefreshListener { onRefresh() }

            viewLifecycleOwner.lifecycleScope.launch {
                adapter.loadStateFlow.collectLatest { loadStates ->
                    val isEmpty = loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0

                    binding.clEmptyState.isVisible = isEmpty
                    binding.rvRiwayat.isVisible = !isEmpty

                    // Offer the full history only when a short preview list is full
                    if (adapter.itemCount >= 5 && limit <= 5) {
                        // With limit 5 and 5 items the button shows; with limit 20 it never shows,
                        // whatever the item count.
                        binding.mbLainnya.isVisible = !isEmpty
                    } else {
                        binding.mbLainnya.gone()
                    }

                }
            }
            binding.mbLainnya.setOnClickListener { onDetailClick(it) }
            // Runs last because loadHistory submits into adapter, which must already exist.
            setupObserve()
        }
    }
}
