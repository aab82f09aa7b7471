/*
 * Shows a paged list of bonus-point history for one user, filled from
 * mainVM.postSaldoHistoryPaging with the type "bonus_point". onViewCreated wires the paging
 * adapter and its footer, then starts a collector on load states that switches between the list,
 * the empty state and the mbLainnya button. setupObserve shows the shimmer, gathers device,
 * version and date parameters, and waits for apiHelper's token check before calling loadHistory.
 * loadHistory swaps in a fresh LiveData and submits each emitted page set to the adapter.
 * Swipe-to-refresh reruns setupObserve, and the back icon pops the screen.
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
import com.selrizo.lorneto.databinding.FragmentRiwayatBonusPoinBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RiwayatBonusPoinFragment() : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentRiwayatBonusPoinBinding
    private lateinit var adapter: SaldoHistoryPagingAdapter
    private lateinit var user: User
    private var shouldRefresh = true
    /**
     * Page size sent with each request; it also decides whether mbLainnya can ever appear, since
     * it is only shown when this is 5 or less.
     */
    private var pageSize = 20
    private lateinit var viewModel: SaldoViewModel
    /**
     * Holds the LiveData from the last request so a reload can detach its observers first.
     */
    private var historyLiveData: LiveData<*>? = null

    /**
     * Takes the view model and page size from the caller; the no-argument constructor keeps the
     * default page size of 20.
     */
    constructor(saldoViewModel: SaldoViewModel, limit: Int) : this() {
        viewModel = saldoViewModel
        pageSize = limit
    }

    /**
     * Called when paging data arrives; it also stops the swipe spinner.
     */
    private fun hideShimmer() {
        binding.layoutShimmer.stoped()
        binding.swipeLayout.isRefreshing = false
    }

    fun onSwipeRefresh() {
        shouldRefresh = true
        setupObserve()
    }


    /**
     * Opens the bonus_point detail screen through a deep-link URI; any navigation exception is
     * printed and not rethrown.
     */
    fun onDetailClick(v: View) {
        try {
            val actionUri =
                "android-app://com.selrizo.lorneto/detailRiwayatPoin/bonus_point".toUri()
            val request = NavDeepLinkRequest.Builder
                .fromUri(actionUri)
                .build()
            findNavController().navigate(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets "onBackRefresh" on the previous back-stack entry's SavedStateHandle before popping, so
     * that screen can read it after returning.
     */
    private fun onBack() {
        baseActivity?.run {
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set("onBackRefresh", true)
            navController.popBackStack()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.icon_back) {
            onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Switch to a light status bar before showing the fragment
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }

        binding = FragmentRiwayatBonusPoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs only when baseActivity is non-null; otherwise the fragment stays blank.
        baseActivity?.let {
            user = apiHelper.dataUser
            adapter = SaldoHistoryPagingAdapter(it)
            val context = requireContext()
            val mLayoutManager = LinearLayoutManager(context)
            binding.rvRiwayat.layoutManager = mLayoutManager
            // The adapter is wrapped with a PagingLoadStateAdapter footer, so the RecyclerView
            // gets the concatenated adapter, not the plain one.
            binding.rvRiwayat.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter(adapter))

            binding.swipeLayout.setOnRefreshListener {
                onSwipeRefresh()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops work for an older state once a newer one arrives, so only
                // the latest state drives visibility.
                adapter.loadStateFlow.collectLatest { states ->
                    val isListEmpty = states.refresh is LoadState.NotLoading &&
                            adapter.itemCount == 0
                    binding.clEmptyState.isVisible = isListEmpty
                    binding.rvRiwayat.isVisible = !isListEmpty
                    // Example: with pageSize 20 the button is always hidden; with pageSize 5 and 3
                    // items it is hidden; with pageSize 5 and 5 items it shows unless the list is
                    // empty.
                    if (adapter.itemCount < 5 || pageSize > 5) {
                        binding.mbLainnya.gone()
                    } else {
                        binding.mbLainnya.isVisible = !isListEmpty
                    }
                }
            }

            // Sets the button's first visibility before any load state arrives.
            binding.mbLainnya.visibility = if (pageSize <= 5) View.VISIBLE else View.GONE
            binding.mbLainnya.setOnClickListener { onDetailClick(it) }

            setupObserve()
        }
    }

    private fun setupObserve() {
        baseActivity?.let {
            // Hides the button and the empty state while a new load is in progress.
            binding.mbLainnya.gone()
            binding.clEmptyState.gone()
            showShimmer()

            val deviceID = Device.getDeviceUUID(it)
            val uuidString = deviceID.toString()
            // Integer.parseInt throws NumberFormatException if versionCode is not numeric.
            val versionCode = Integer.parseInt(apiHelper.versionCode)
            val versionName = apiHelper.versionName
            // Both dates are formatted as yyyy-MM-dd and sent as the query range.
            val start_date = FormatDateTime.getDateMinus30("yyyy-MM-dd")
            val end_date = FormatDateTime.getDateNow("yyyy-MM-dd")

            // loadHistory runs only when the callback reports a valid token; on false, nothing is
            // requested.
            apiHelper.getValidTokenCallback(it, it) { validToken ->
                if (validToken) {
                    binding.layoutShimmer.showing()
                    loadHistory(
                        it,
                        apiHelper.accessToken,
                        uuidString,
                        "ACI User",
                        versionCode,
                        versionName,
                        start_date,
                        end_date
                    )
                }
            }
        }
    }

    private fun showShimmer() {
        binding.layoutShimmer.showing()
        binding.rvRiwayat.gone()
        binding.swipeLayout.isRefreshing = false
    }

    fun loadHistory(
        activity: Activity,
        token: String,
        uuid: String,
        via: String,
        versionCode: Int,
        versionName: String,
        start_date: String,
        end_date: String
    ) {
        // The token check answers later; by then the view may be gone.
        if (view == null) return
        // Without this, each refresh would add another observer, and several would submit data to
        // the same adapter.
        historyLiveData?.removeObservers(viewLifecycleOwner)
        mainVM.postSaldoHistoryPaging(
            token,
            via,
            versionCode,
            versionName,
            uuid,
            Integer.parseInt(user.id_user),
            start_date,
            end_date,
            "bonus_point",
            pageSize
        ).also { historyLiveData = it }.observe(viewLifecycleOwner) {
            // submitData is a suspend function, so it runs in a coroutine launched on the
            // fragment's lifecycleScope.
            lifecycleScope.launch {
                hideShimmer()
                adapter.submitData(it)
            }
        }
    }
}
