/*
 * Shows the user's pending subscription orders as a list with pull-to-refresh. A load posts a
 * pending-order form through subscribeVM and passes any result to
 * subscribeViewModel.getSubscribeList. A collector on subscribeViewModel.dataList feeds each
 * emitted list to the adapter and reports its size to historyVM. Tapping a row turns that order
 * into URL-encoded JSON and navigates to a detail screen by deep link. A refresh logs an analytics
 * event, sets isVerse and runs setupObserve again, so every refresh reloads.
 */
package com.lorneto.history.ui.ordersubscribe

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.SubscribeOrderPendingForm
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubsPendingItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.HistoryViewModel
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.lorneto.history.adapter.OrderSubscribeAdapter
import com.lorneto.history.databinding.FragmentOrderSubscribeBinding
import com.lorneto.history.ui.history.BaseHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OrderSubscribeFragment() : BaseHistoryFragment() {

    lateinit var binding: FragmentOrderSubscribeBinding
    lateinit var historyVM: HistoryViewModel
    private var isCreated: Boolean = true

    /**
     * Lets a caller share its HistoryViewModel with this fragment. When Android recreates the
     * fragment it uses the no-argument constructor, so the value is lost and onCreate supplies a
     * fallback.
     */
    constructor(historyViewModel : HistoryViewModel,isCreated : Boolean) : this() {
        this.historyVM = historyViewModel
        this.isCreated = isCreated
    }

    /**
     * The adapter is built lazily because requireActivity only works once the fragment is
     * attached. It is created on first access, when setupUi assigns it to the list.
     */
    private val adapterLazy by lazy {
        OrderSubscribeAdapter(requireActivity(), apiHelper,object : OrderSubscribeAdapter.Callback{
            override fun onClickItemView(view: View, entity: OrderSubsPendingItem) {
                try {
                    // The JSON is URL-encoded so characters such as & or = inside it cannot break
                    // the data query parameter of the deep link.
                    val jsonData = entity.toJson().urlEncoder()
                    val request = NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse("android-app://com.selrizo.lorneto/ride_subscribe_detail?data=${jsonData}")
                    ).build()
                    findNavController().navigateSafeByDeeplink(request)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onClickToLanding() {

            }

        })
    }

    /**
     * Exposes the lazily built adapter, so every access returns the same instance.
     */
    val adapter: OrderSubscribeAdapter
        get() {
            return adapterLazy
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A HistoryViewModel given to the secondary constructor is kept; otherwise one scoped to
        // this fragment is used.
        if (!::historyVM.isInitialized) historyVM = ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderSubscribeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?, isVerse: Boolean) {
        baseActivity?.let {act ->
            binding.swipeLayout.setOnRefreshListener {
                refreshPage()
            }

            binding.rvList.apply {
                layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
                edgeEffectFactory = BounceEdgeEffectFactory(RecyclerView.SCROLL_AXIS_VERTICAL)
            }
            binding.rvList.adapter = adapter
            binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Pull-to-refresh is only enabled while the list is at its top
                    val topRowVerticalPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                            0
                        ).top
                    // A top of 0 or more means the first attached row has not scrolled above the
                    // list's edge. For example, a top of -40 turns refresh off, and 0 turns it
                    // back on.
                    binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
                }
            })

            // This collector runs in the view's lifecycleScope for the view lifecycle. Each
            // emission hands its list_order to the adapter and passes its size to
            // historyVM.addCounterSubscribe.
            viewLifecycleOwner.lifecycleScope.launch {
                subscribeViewModel.dataList.collect { data ->
                    adapter.insertData(data.data.list_order)
                    // historyVM receives only the size of each emitted list, not its items.
                    historyVM.addCounterSubscribe(data.data.list_order.size)
                }
            }
        }
    }

    /**
     * A load happens only while isVerse is true. Otherwise the shimmer is just hidden.
     */
    override fun setupObserve() {
        baseActivity?.let { act ->
            if(isVerse){
                loadSubscribeOrders(act)
            }else{
                hideShimmer()
            }
        }
    }

    /**
     * The request carries the base credential form and the user's id, which is parsed to Int from
     * the stored user data.
     */
    private fun loadSubscribeOrders(act : BaseActivity){
        val form = SubscribeOrderPendingForm(
            primary_credential = apiHelper.getBaseForm(act),
            id_user = apiHelper.dataUser.id_user.toInt(),
        )
        try {
            showShimmer()
            viewLifecycleOwner.lifecycleScope.launch {
                // This call suspends. A null result leaves the list untouched, but the shimmer is
                // still hidden afterwards.
                val data = subscribeVM.postSubscribeOrderPending(apiHelper.tokenGlobal,form)
                data?.let { subscribeViewModel.getSubscribeList(it) }
                hideShimmer()
            }
        }catch (e : Exception){
            hideShimmer()
        }
    }

    private fun refreshPage(){
        baseActivity?.let { act ->
            binding.swipeLayout.isRefreshing = false

            // The device info map gets an extra "page" entry so the event records which list was
            // refreshed.
            FirebaseHelper.sendLogEventMap(act,apiHelper, "user_refresh_page", Device.getDeviceInfoMap(act).apply {
                this["page"] = pageName
            })
            isVerse = true
            setupObserve()

        }
    }

    /**
     * Sent as the "page" value in the refresh analytics event.
     */
    private val pageName: String = "subscribe_order_list"


    /**
     * Hides the list and starts the shimmer placeholder while a load runs.
     */
    private fun showShimmer(){
        with(UIExtensions) {
            binding.rvList.gone()
            binding.layoutOrderHistory.shimmerOrderActive.showing()
        }
    }
    /**
     * Reverses showShimmer. It is called after a load, on failure, and when setupObserve skips
     * loading.
     */
    private fun hideShimmer(){
        with(UIExtensions) {
            binding.rvList.visible()
            binding.layoutOrderHistory.shimmerOrderActive.stoped()
        }
    }
}
