/*
 * Shows a paged list of nearby merchants around the location held in apiHelper, and turns a tapped
 * merchant into the ride location before moving on to checkout. onViewCreated first wires the UI
 * through setupUI, then calls setupObserve, which builds a request form and feeds the paged
 * results from mainVM into the shared lazy adapter. The adapter's load-state listener switches
 * between the shimmer and the list. Swipe-to-refresh and network reconnects both call setupObserve
 * again. A tap stores a ListAddressItem, logs an event and navigates only through the guest-check
 * dialog.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.form.NearRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.google.android.gms.analytics.HitBuilders
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RidePagingLoadStateAdapter
import com.lorneto.ride.adapter.RideRestoHomePagingAdapter
import com.lorneto.ride.databinding.FragmentRideRestoNearbyBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RideRestoNearbyFragment : BaseFragment() {

    /**
     * Used as the Api event action on refresh and as the page value in the pick log event.
     */
    private val pageName = "ride_nearby_merchant_list"
    lateinit var binding: FragmentRideRestoNearbyBinding

    /**
     * Created on first use, which must come after attachment because requireContext throws before
     * it. The click work runs in launchWhenResumed, so the save, the log and the navigation wait
     * until the fragment is resumed.
     */
    private val adapter by lazy {
        RideRestoHomePagingAdapter(
            requireContext(),
            object : RideRestoHomePagingAdapter.Callback {
                override fun onClickResto(view: View, list: ListProductItem) {
                    lifecycleScope.launchWhenResumed {
                        // lokasi is read as latitude and longitude joined by a comma: for
                        // "-6.2,106.8", lat is "-6.2" and long is "106.8". A value with no comma
                        // makes split[1] throw.
                        val split = list.lokasi.split(",")
                        val lat = split[0]
                        val long = split[1]
                        val dataLocation = ListAddressItem(
                            title_address =  list.nama_merchant,
                            address =  list.alamat_merchant,
                            latitude =  lat,
                            longitude =  long,
                            nama_kota =  list.nama_kota,
                            is_location_origin = list.is_location_origin
                        )
                        // Navigation passes null arguments, so this stored location is the only
                        // data a tap hands on from this screen.
                        apiHelper.setLocationRide(list.is_location_origin, dataLocation)

                        FirebaseHelper.sendLogEventMap(
                            binding.root.context, apiHelper, "user_pick_item", Device.getDeviceInfoMap(binding.root.context).apply {
                                put("page", pageName)
                                put("picked_item_id", list.id_merchant.toString())
                                put("status", "merchant_location_picked")
                            })
                        delay(300)
                        checkAsGuestAndNavigate()
                    }
                }
            })
    }
    /**
     * Does nothing when baseActivity is null. Payment data is cleared and navigation happens only
     * inside the dialog callback. setPopUpTo with inclusive true removes this fragment, so going
     * back from checkout skips the nearby list.
     */
    private fun checkAsGuestAndNavigate() {
        baseActivity?.let { baseActivity ->
            apiHelper.checkAsGuestDialog(baseActivity) {
                apiHelper.removeDataPayment()
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.rideRestoNearbyFragment, true).build()
                findNavController().navigate(
                    R.id.action_rideRestoNearbyFragment_to_rideCheckoutFragment,
                    null,
                    navOptions
                )


            }
        }
    }


    /**
     * Event category is always "Api". Nothing is sent when the activity or the tracker is null.
     */
    private fun sendEvent(action: String) {
        baseActivity?.let {
            val tracker = FirebaseHelper().getTracker(it, FirebaseHelper.TrackerName.GLOBAL_TRACKER)
            tracker?.let { trac ->
                trac.send(
                    HitBuilders.EventBuilder().setCategory("Api").setAction(action).build()
                )
            }
        }
    }

    /**
     * The swipe spinner is cleared at once, so the shimmer, driven by the load-state listener, is
     * the visible sign of loading.
     */
    private fun onRefresh() {
        sendEvent(pageName)
        adapter.refresh()
        setupObserve()
        binding.swipeLayout.isRefreshing = false
    }

    private fun onBack() {
        // Deferred until resumed, so popBackStack is not called while the fragment is stopped.
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    fun onBackClick(view: View){
        onBack()
    }

    /**
     * Each call builds a new form from apiHelper.dataLocation and observes a new LiveData with
     * viewLifecycleOwner, so these observers end with the view. The scroll to the top runs only
     * after submitData returns, plus 300 ms.
     */
    private fun setupObserve() {
        baseActivity?.let {
            sendEvent("near_resto")
            val baseForm = apiHelper.getBaseForm(it)
            // Uses the sort key "jarak", an empty list, the stored coordinates, and the fixed
            // values 20 and 0.
            val nearRestoForm = NearRestoForm(
                "",
                baseForm,
                "jarak",
                emptyList(),
                apiHelper.dataLocation.latitude,
                apiHelper.dataLocation.longitude,
                20,
                0
            )
          val data =  mainVM.postNearPagingResto(apiHelper.tokenGlobal, nearRestoForm)
            data.observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    adapter.submitData(it)
                    delay(300)
                    binding.rvNearbyResto.smoothScrollToPosition(0)
                }
            }


        }
    }

    private fun setupUI() {
        baseActivity?.let { baseActivity->
            baseActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // Disables itself on the first press, so repeated presses cannot pop twice.
                    // The callback is bound to viewLifecycleOwner and removed with the view.
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            binding.rvNearbyResto.setHasFixedSize(true)
            binding.rvNearbyResto.adapter = adapter.withLoadStateFooter(
                RidePagingLoadStateAdapter(
                    adapter
                )
            )
            // Examples: a Loading refresh shows the shimmer, which hides the list. A NotLoading
            // refresh with 0 items hides the list as empty. A NotLoading refresh with 5 items
            // stops the shimmer, and the list shows once the shimmer is no longer visible.
            adapter.addLoadStateListener { loadState ->
                val notLoading = loadState.refresh is LoadState.NotLoading
                val emptyList = notLoading && adapter.itemCount == 0

                val isLoading = loadState.refresh is LoadState.Loading
                if (isLoading) {
                    binding.lytShimmer.showing()
                }
                if (notLoading) {
                    binding.lytShimmer.stoped()
                }
                if (loadState.refresh is LoadState.Error) {
                    binding.lytShimmer.stoped()
                }
                binding.rvNearbyResto.isVisible = when(emptyList){
                    true -> false
                    false -> binding.lytShimmer.isVisible.not()
                }
            }
            binding.swipeLayout.setOnRefreshListener { onRefresh() }

            // Tied to the view's lifecycle, so every reconnect reloads the list from a new
            // request.
            network.observe(viewLifecycleOwner) {
                if (it?.isConnected == true) {
                    setupObserve()
                }
            }
            binding.ivBack.setOnClickListener(::onBackClick)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set here, so any use before onCreateView throws.
        binding = FragmentRideRestoNearbyBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load-state listener and recycler adapter are set up before the first request, so the
        // first refresh state already drives the shimmer.
        setupUI()
        setupObserve()
    }
}
