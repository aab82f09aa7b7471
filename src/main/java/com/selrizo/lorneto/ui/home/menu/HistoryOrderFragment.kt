/*
 * Shows the user's past orders as a paged list and lets them put one order back into the cart.
 * onViewCreated calls setupUI, which calls setupList. setupList builds the paging adapter, points
 * its reorder callback at orderAgain, watches load states to switch between the empty view, the
 * list and the refresh spinner, and calls loadPage(0). loadPage observes paging data from mainVM
 * and submits it to the adapter. orderAgain posts the chosen order along with the saved location;
 * on success it opens the cart by deep link, and on failure it navigates up. The binding must be
 * inflated in onCreateView before setupUI runs.
 */
package com.selrizo.lorneto.ui.home.menu

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderRepeatHistoryPagingAdapter
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.databinding.FragmentHistoryOrderBinding
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryOrderFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHistoryOrderBinding

    /**
     * Assigned only in setupList when baseActivity is non-null, and refreshHistory and loadPage
     * both read it, so setupList must run first.
     */
    private lateinit var orderRepeatHistoryPagingAdapter: OrderRepeatHistoryPagingAdapter



    /**
     * The request body mixes types: order_id and id_merchant are turned into strings, and the
     * coordinates come from the stored location.
     */
    private fun orderAgain(token: String, data: DataRiwayatPesananItem) {
        baseActivity?.let {
            val loc = apiHelper.dataLocation

            val body = mapOf(
                "id_user" to apiHelper.dataUser.id_user,
                "order_id" to data.order_id.toString(),
                "id_merchant" to data.id_merchant.toString(),
                "latitude_destination" to loc.latitude,
                "longitude_destination" to loc.longitude
            )

            // The observer is bound to the fragment view's lifecycle, so the response is not
            // delivered after this screen leaves.
            mainVM.postAddToCartFromHistory(token = token, body).observe(viewLifecycleOwner){ response->
                handleApiCallback(this, it, response,
                    true, object : RemoteCallback<String> {
                        // A success callback does nothing here; a failure callback leaves the
                        // screen through onBack.
                        override fun do_callback(id: Int, t: String) {}
                        override fun failed_callback(id: Int, t: String) { onBack() }
                    }
                ){ res, code ->
                    if(code== RC().SUCCESS){
                        val deepLink = Uri.parse("android-app://com.selrizo.lorneto/cart")
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deepLink).build()
                        findNavController().navigate(request)
                        return@handleApiCallback
                    }

                    // For any other code, the response message is shown in a snackbar, but only
                    // when a response object is present.
                    res?.let { r ->
                        UIExtensions.showSnackBar(it, r.message)
                    }
                }
            }

        }
    }
    /**
     * Tells the paging adapter to reload its data; the swipe-to-refresh listener calls this.
     */
    private fun refreshHistory(){
        orderRepeatHistoryPagingAdapter.refresh()
    }

    fun onBack() {
        // launchWhenResumed waits until the fragment is resumed before navigating up, so a failure
        // that arrives while paused is applied later instead of right away.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    private fun setupUI() {
        binding.toolbar.title.text = "Riwayat Pesanan"
        binding.toolbar.iconFilter.gone()

        // The fragment itself handles the click, and onClick sends icon_back to onBack.
        binding.toolbar.iconBack.setOnClickListener(this)

        setupList()
    }

    fun setupList(){
        baseActivity?.let {
            orderRepeatHistoryPagingAdapter = OrderRepeatHistoryPagingAdapter(it, object:
                OrderRepeatHistoryPagingAdapter.Callback {
                override fun onClickOrderAgain(position: Int, list: DataRiwayatPesananItem) {
                    orderAgain(
                        token = apiHelper.tokenGlobal,
                        data = list
                    )
                }
            })

            binding.rvMenu.setHasFixedSize(true)
            // The footer adapter receives the paging adapter, so it can show the append load state
            // after the last row.
            binding.rvMenu.adapter = orderRepeatHistoryPagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(orderRepeatHistoryPagingAdapter))

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops unfinished work for an older state. For example, if refresh
                // is NotLoading with 0 items, the empty view shows and the list hides; while
                // refresh is Loading, the spinner shows and the list stays visible.
                orderRepeatHistoryPagingAdapter.loadStateFlow.collectLatest { loadStates ->
                    binding.emptyView.visibility =
                        if (loadStates.refresh is LoadState.NotLoading && orderRepeatHistoryPagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.rvMenu.visibility =
                        if (loadStates.refresh is LoadState.NotLoading && orderRepeatHistoryPagingAdapter.itemCount == 0) View.GONE else View.VISIBLE
                    binding.swipeLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                }
            }

            binding.swipeLayout.setOnRefreshListener {
                refreshHistory()
            }

            loadPage(0)
        }
    }

    fun loadPage(offset: Int){
        baseActivity?.let {
            // Each request asks for 30 rows, starting from the given offset.
            val limit = 30

            // id_user is converted with toInt, which throws NumberFormatException if the value is
            // not numeric.
            val form = OrderTrxHistoryForm(apiHelper.getBaseForm(it), apiHelper.dataUser.id_user.toInt(), limit = limit, offset = offset)

            mainVM.postRepeatOderPagingHistory(apiHelper.tokenGlobal,  form).observe(viewLifecycleOwner){
                // submitData suspends, so each emitted PagingData is submitted in a coroutine tied
                // to the view lifecycle rather than inside the observer itself.
                viewLifecycleOwner.lifecycleScope.launch {
                    orderRepeatHistoryPagingAdapter.submitData(it)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The status bar style is set before inflating, and only when an activity is attached.
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentHistoryOrderBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)

        return binding.root
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.icon_back -> onBack()

            else ->super.onClick(v)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so setupUI and setupList can safely use the binding.
        setupUI()

    }




}
