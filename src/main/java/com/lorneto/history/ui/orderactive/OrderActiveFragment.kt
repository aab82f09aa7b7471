/*
 * Shows the signed-in user's active orders in a swipe-to-refresh list, split into a
 * waiting-for-payment group and a running group. onCreateView inflates the binding, and setupUi
 * builds the adapter and list and subscribes to the shared view model. setupObserve, onRefresh,
 * the two notifications and request code 1100 all lead into loadOrders. loadOrders reads binding
 * and headAdapter, so it must run only after onCreateView and setupUi. Each successful load also
 * pushes the server's active-order count into the view model for the tab counter.
 */
package com.lorneto.history.ui.orderactive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.local.entity.HeadOrderActive
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.HistoryViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.STATE_ORDER
import com.lorneto.history.adapter.OrderHeadActiveAdapter
import com.lorneto.history.databinding.FragmentOrderActiveBinding
import com.lorneto.history.ui.history.BaseHistoryFragment

/**
 * The active-orders tab of the history screen: orders waiting for payment first, then the running
 * ones (u2/history-order/pesanan-aktif). The tab counter is shared through [viewModel]: the one
 * handed in, or the activity's when the page is restored (re-created with no arguments).
 */
class OrderActiveFragment(
    handed: HistoryViewModel? = null,
    var isCreated: Boolean = true
) : BaseHistoryFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Resolved on first read, which happens in setupUi, so the activity must be attached by then;
     * a handed model always wins over the activity-scoped one.
     */
    private val viewModel by lazy { handed ?: activityViewModels<HistoryViewModel>().value }

    private lateinit var binding: FragmentOrderActiveBinding
    private lateinit var headAdapter: OrderHeadActiveAdapter
    private val pageName = "active_order_list"
    var retryServiceId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderActiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?, isVerse: Boolean) {
        // headAdapter is lateinit and first set here; onResume and onPause check isInitialized so
        // they do nothing if they run before this.
        headAdapter = OrderHeadActiveAdapter(requireActivity(), apiHelper, OrderHeadActiveCallback(this))
        binding.rvOrderActive.layoutManager = LinearLayoutManager(baseActivity)
        binding.rvOrderActive.adapter = headAdapter
        binding.srlOrderActive.setOnRefreshListener(this)
        // Only a true value reloads; false emissions are ignored.
        viewModel.notifyDoneOrCancel.observe(viewLifecycleOwner) { if (it) loadOrders() }
        viewModel.notifyEtaChange.observe(viewLifecycleOwner) { if (it) loadOrders() }
    }

    override fun setupObserve() {
        loadOrders()
    }

    override fun onRefresh() {
        // The refresh is logged with the device info map plus the page name before reloading;
        // loadOrders clears the spinner.
        FirebaseHelper.sendLogEventMap(requireActivity(), apiHelper, "user_refresh_page", Device.getDeviceInfoMap(requireActivity()).apply {
            put("page", pageName)
        })
        loadOrders()
    }

    private fun loadOrders() {
        // Anyone whose login flag is not "1" gets an empty list and no request, and the tab
        // counter is left unchanged.
        if (apiHelper.isLoginUser() != "1") {
            headAdapter.insertData(emptyList())
            binding.srlOrderActive.isRefreshing = false
            return
        }
        // The shimmer is stopped only inside the success callback below.
        binding.layoutOrderActive.shimmerOrderActive.showing()
        apiHelper.getOrderActive(requireActivity(), false, viewLifecycleOwner) { data ->
            val waiting = STATE_ORDER().ON_WAITING_PAYMENT
            // Orders are split by the state of their first data_pesanan entry; an order with no
            // entries has a null state and falls into running. For A waiting, B on going and C
            // with no entries, unpaid is [A] and running is [B, C].
            val (unpaid, running) = data.pesanan_aktif.partition { it.data_pesanan.firstOrNull()?.state_order == waiting }
            val groups = mutableListOf<HeadOrderActive>()
            // Empty groups are skipped, so the adapter never gets a header without orders, and
            // unpaid always comes before running.
            if (unpaid.isNotEmpty()) groups.add(HeadOrderActive(waiting, unpaid.toMutableList()))
            if (running.isNotEmpty()) groups.add(HeadOrderActive(STATE_ORDER().ON_GOING, running.toMutableList()))
            headAdapter.insertData(groups)
            // The counter takes jumlah_pesanan_aktif from the response, not the number of listed
            // orders.
            viewModel.addCounterActive(data.jumlah_pesanan_aktif)
            binding.layoutOrderActive.shimmerOrderActive.stoped()
            binding.srlOrderActive.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (::headAdapter.isInitialized) headAdapter.setIsOnpgae(true)
    }

    override fun onPause() {
        if (::headAdapter.isInitialized) headAdapter.setIsOnpgae(false)
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1100 reloads; other results are passed to super and otherwise ignored.
        if (requestCode == 1100) loadOrders()
    }
}
