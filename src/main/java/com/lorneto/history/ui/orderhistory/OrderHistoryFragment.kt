package com.lorneto.history.ui.orderhistory

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuHost
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.history.R
import com.lorneto.history.databinding.FragmentOrderHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.DelicateCoroutinesApi
import java.nio.charset.StandardCharsets

@AndroidEntryPoint
@DelicateCoroutinesApi
class OrderHistoryFragment : BaseFragment(R.layout.fragment_order_history) {

    private val historyViewModel: HistoryViewModel by viewModels()

    /**
     * Created on first access through requireActivity, so it must not be touched before the
     * fragment is attached.
     */
    private val historyAdapter: OrderHistoryRVA by lazy { OrderHistoryRVA(requireActivity()) }
    lateinit var binding: FragmentOrderHistoryBinding

    var menuHost: MenuHost? = null

    override fun initView(savedInstanceState: Bundle?) {
        // requireView throws if the view does not exist yet, so initView has to run after the view
        // is created.
        binding = FragmentOrderHistoryBinding.bind(requireView())

        binding.actionBar.apply {
            searchAction.visibility = View.INVISIBLE

            titleTv.text = resources.getString(R.string.transaction)

            (activity as BaseActivity).baseRecordEvent("Transaction History")

            // An empty type selects the "All" tab; the other tabs pass their service code to
            // actionTab.
            binding.tabAll.setOnClickListener { actionTab("", it, binding.tabAll) }
            binding.tabFood.setOnClickListener { actionTab("SHOP", it, binding.tabFood) }
            binding.tabVer.setOnClickListener { actionTab("TRANS", it, binding.tabVer) }
            binding.tabDeliver.setOnClickListener { actionTab("DELIVER", it, binding.tabDeliver) }
            binding.tabCar.setOnClickListener { actionTab("CAR", it, binding.tabCar) }
            binding.tabItem.setOnClickListener { actionTab("BELI", it, binding.tabItem) }
            // Triggers the SHOP filter at startup, so the food tab is the initial selection rather
            // than "All".
            binding.tabFood.performClick()
            backAction.setOnClickListener {
                dismissLoading()
            }

            // Pull-to-refresh is off, so the listener below runs only if the swipe refresher is
            // enabled again later.
            binding.swipeRefresher.isEnabled = false
            binding.swipeRefresher.setOnRefreshListener {
                // The spinner is hidden at once and is not tied to the loadHistoryData result.
                binding.swipeRefresher.isRefreshing = false
                loadHistoryData()
            }

            binding.listRiwayat.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = historyAdapter
                setHasFixedSize(true)
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }

            historyAdapter.setOnItemClicked { index ->
                val rideDetailNavigator = RideDetailNavigator(historyAdapter.getItem(index),
                    this@OrderHistoryFragment
                )

                val carDetailNavigator = CarDetailNavigator(historyAdapter.getItem(index),
                    this@OrderHistoryFragment
                )

                val orderDetailNavigator = OrderDetailNavigator(historyAdapter.getItem(index),
                    this@OrderHistoryFragment
                )

                val courierDetailNavigator = CourierDetailNavigator(historyAdapter.getItem(index),
                    this@OrderHistoryFragment
                )

                val shopDetailNavigator = ShopDetailNavigator(historyAdapter.getItem(index),
                    this@OrderHistoryFragment
                )

                // Open the detail screen that matches the order's service type
                when (historyAdapter.getItem(index).layanan_id) {
                    1 -> rideDetailNavigator(historyAdapter.getItem(index).layanan_id_parent)
                    2 -> carDetailNavigator(historyAdapter.getItem(index).layanan_id_parent)
                    3, 4, 6, 7, 10 -> orderDetailNavigator(
                        historyAdapter.getItem(index).layanan_id_parent
                    )
                    5 -> courierDetailNavigator(historyAdapter.getItem(index).layanan_id_parent)
                    8 -> shopDetailNavigator(historyAdapter.getItem(index).layanan_id_parent)
                }
            }

            historyAdapter.setOnReorderClicked { index ->
                val reorderAction = ReorderItemAction(this@OrderHistoryFragment,
                    historyAdapter.getItem(index)
                )
                // The index is passed through as the action's Int argument, but showInfoMap acts
                // on the item captured when the action was built.
                reorderAction(index)
            }

            historyAdapter.setOnAlternateClicked { index ->
                val alternateAction = AlternateItemAction(this@OrderHistoryFragment,
                    historyAdapter.getItem(index)
                )
                // Gives the same result as reorder: both actions call showInfoMap with the clicked
                // item.
                alternateAction(index)
            }
        }
    }

    override fun initListener() {
        historyViewModel.passwordSaldoLiveData.observe(viewLifecycleOwner) { response ->
            Log.e("listPasword", response.toString())
            response?.let {
                // Only a non-null response is passed on to the timeout handling.
                responseTimeOut(it, requireActivity() as BaseActivity )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabAll.setOnClickListener { actionTab("", it, binding.tabAll) }
        binding.tabFood.setOnClickListener { actionTab("SHOP", it, binding.tabFood) }
        binding.tabVer.setOnClickListener { actionTab("TRANS", it, binding.tabVer) }

        // Cached history data is cleared each time the view is created, so the list does not show
        // entries from an earlier visit.
        apiHelper.clearDataHistory()
        menuHost = requireActivity()

        // Draws the food tab as selected, to match the SHOP filter chosen by the performClick in
        // initView.
        val defaultTab = binding.tabFood
        defaultTab.setTextColor(Color.WHITE)
        defaultTab.setBackgroundResource(R.drawable.tagged_tab_bg)
        defaultTab.typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.poppins), Typeface.BOLD)
    }



    /**
     * Dismisses the sheet it is given; CancelSheetAction below behaves the same way.
     */
    object DismissSheetAction : (BottomSheetDialog) -> Unit {
        override fun invoke(sheet: BottomSheetDialog) {
            sheet.dismiss()
        }
    }

    object CancelSheetAction : (BottomSheetDialog) -> Unit {
        override fun invoke(sheet: BottomSheetDialog) {
            sheet.dismiss()
        }
    }


// Opens the location dialog with the loaded address list
    private class LocationDialogCallback(
        private val latLng: LatLng,
        private val fragment: OrderHistoryFragment
    ) : (DataListAddrResponse) -> Unit {

        override fun invoke(item: DataListAddrResponse) {
            navigateToLocationDialog(item)
        }

        private fun navigateToLocationDialog(item: DataListAddrResponse) {
            try {
                // Pops back to navigation_history without removing it, so Back from the location
                // dialog returns to this list. The permission-denied routes below pass true and
                // drop history from the stack as well.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_history, false)
                    .build()

                val dataJson = toJson(item)
                // The address list is sent as URL-encoded JSON so that braces, quotes and
                // ampersands in it cannot split the deep-link path or query.
                val encodeDataJson = urlEncoder(dataJson, StandardCharsets.UTF_8.toString())

                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/locationDialog/$encodeDataJson" +
                            "&latitude=${latLng.latitude.toFloat()}" +
                            "&longitude=${latLng.longitude.toFloat()}" +
                            "&isEdit=false&isAddList=false&isAddButton=false"
                )

                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                fragment.findNavController().navigate(request, navOptions)
                // Loading is dismissed on both the success and the failure path, so the indicator
                // shown by LocationSheetHandler always ends here.
                fragment.dismissLoading()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                fragment.dismissLoading()
            }
        }
    }


    private class RideDetailNavigator(
        private val item: DataRiwayatPesananItem,
        private val fragment: OrderHistoryFragment
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            navigateToRideDetail(layananIdParent)
        }

        private fun navigateToRideDetail(layananIdParent: Int) {
            val cpUri = Uri.parse(
                "android-app://com.selrizo.lorneto/orderDetailRideFragment"
                        + "?orderId=${item.order_id}"
                        + "&layananId=${layananIdParent}")

            val request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                .build()

            fragment.findNavController().navigate(request)
        }
    }


    private class CarDetailNavigator(
        private val item: DataRiwayatPesananItem,
        private val fragment: OrderHistoryFragment
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            navigateToCarDetail(layananIdParent)
        }

        private fun navigateToCarDetail(layananIdParent: Int) {
            val cpUri = Uri.parse(
                "android-app://com.selrizo.lorneto/orderDetailCarFragment"
                        +"?orderId=${item.order_id}")

            val request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                .build()

            fragment.findNavController().navigate(request)
        }
    }


    private class OrderDetailNavigator(
        private val item: DataRiwayatPesananItem,
        private val fragment: OrderHistoryFragment
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            navigateToOrderDetail(layananIdParent)
        }

        private fun navigateToOrderDetail(layananIdParent: Int) {
            val cpUri = Uri.parse(
                "android-app://com.selrizo.lorneto/orderDetailFragment"
                        +"?orderId=${item.order_id}"
                        +"&merchantId=${item.id_merchant}"
                        +"&dataHistory=${urlEncoder(toJson(item))}"
                        +"&imageMerchant=")
            val request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                .build()

            fragment.findNavController().navigate(request)
        }
    }

    private class CourierDetailNavigator(
        private val item: DataRiwayatPesananItem,
        private val fragment: OrderHistoryFragment
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            navigateToCourierDetail(layananIdParent)
        }

        private fun navigateToCourierDetail(layananIdParent: Int) {
            val cpUri = Uri.parse(
                "android-app://com.selrizo.lorneto/orderDetailCourierFragment"
                        +"?orderId=${item.order_id}"
                        )

            val request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                .build()

            fragment.findNavController().navigate(request)
        }
    }

    private class ShopDetailNavigator(
        private val item: DataRiwayatPesananItem,
        private val fragment: OrderHistoryFragment
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            navigateToShopDetail(layananIdParent)
        }

        private fun navigateToShopDetail(layananIdParent: Int) {
            val cpUri = Uri.parse(
                "android-app://com.selrizo.lorneto/orderDetailShopFragment"
                        +"?orderId=${item.order_id}"
            )

            val request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                .build()

            fragment.findNavController().navigate(request)
        }
    }

    private class ReorderItemAction(
        private val fragment: OrderHistoryFragment,
        private val item: DataRiwayatPesananItem
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            onItemAction(layananIdParent)
        }

        private fun onItemAction(layananIdParent: Int) {
            fragment.showInfoMap(item)
        }
    }

    private class AlternateItemAction(
        private val fragment: OrderHistoryFragment,
        private val item: DataRiwayatPesananItem
    ) : (Int) -> Unit {

        override fun invoke(layananIdParent: Int) {
            onItemAlternateAction(layananIdParent)
        }

        private fun onItemAlternateAction(layananIdParent: Int) {
            fragment.showInfoMap(item)
        }
    }

    private class LocationSheetHandler(
        private val fragment: OrderHistoryFragment,
        private val activity: BaseActivity,
    ) : (BottomSheetDialog) -> Unit {

        override fun invoke(locationChoosenSheet: BottomSheetDialog) {
            onLocationSheetClick(locationChoosenSheet)
        }

        private fun onLocationSheetClick(locationChoosenSheet: BottomSheetDialog) {
            // The sheet closes and loading starts before the permission check, so the loading
            // indicator stays up until a later step dismisses it.
            locationChoosenSheet.dismiss()
            fragment.showLoading()
            val addrResponse = fragment.apiHelper.dataLocation

            // A saved location counts only when it is present and neither coordinate is 0.0;
            // otherwise the device location path below is used.
            if (isNotNull(addrResponse) &&
                addrResponse.latitude.toDouble() != 0.0 &&
                addrResponse.longitude.toDouble() != 0.0) {
                PermissionHelper(activity)
                    .checkLocationBooleanPermission(
                        LocationPermissionResultCallback(
                            fragment,
                            activity,
                            addrResponse
                        )
                    )
            } else {
                PermissionHelper(activity)
                    .checkLocationBooleanPermission(
                        LocationPermissionCallback(
                            activity,
                            fragment
                        )
                    )
            }
        }

        private class LocationPermissionResultCallback(
            private val fragment: OrderHistoryFragment,
            private val activity: BaseActivity,
            private val addrResponse: ListAddressItem
        ) : (Boolean) -> Unit {

            override fun invoke(isPermissionGranted: Boolean) {
                if (isPermissionGranted) {
                    fragment.loadAddressList(
                        activity,
                        LatLng(
                            addrResponse.latitude.toDouble(),
                            addrResponse.longitude.toDouble()
                        )
                    )
                } else {
                    // When the check-location flag is "1", the saved coordinates are used even
                    // though permission was denied; otherwise the user is sent to choose a
                    // location.
                    if (fragment.apiHelper.getIsCheckLocation() == "1") {
                        fragment.loadAddressList(
                            activity,
                            LatLng(
                                addrResponse.latitude.toDouble(),
                                addrResponse.longitude.toDouble()
                            )
                        )
                    } else {
                        // Popping inclusive removes this history screen, so Back from the chooser
                        // does not return here.
                        val navOption = NavOptions.Builder()
                            .setPopUpTo(R.id.navigation_history, true)
                            .build()
                        val cpUri = Uri.parse(
                            "android-app://com.selrizo.lorneto/locationChoosenFragment")

                        val request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                            .build()
                        fragment.findNavController().navigate(request, navOption)
                    }
                }
            }
        }

        private class LocationPermissionCallback(
            private val activity: BaseActivity,
            private val fragment: OrderHistoryFragment
        ) : (Boolean) -> Unit {

            override fun invoke(isPermissionGranted: Boolean) {
                if (isPermissionGranted) {
                    // With permission and no usable saved address, the current device position is
                    // used to load the address list.
                    RouteMap.getNowLocation(
                        activity,
                        NowLocationCallback(
                            fragment,
                            activity
                        )
                    )
                } else {
                    // Permission denied with no saved address leads to the location board, with
                    // history removed from the back stack.
                    var navOption = NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_history, true)
                        .build()
                    var cpUri = Uri.parse(
                        "android-app://com.selrizo.lorneto/location_board")

                    var request = NavDeepLinkRequest.Builder.fromUri(cpUri)
                        .build()
                    fragment.findNavController().navigate(request, navOption)
                }
            }

            private class NowLocationCallback(
                private val fragment: OrderHistoryFragment,
                private val activity: BaseActivity
            ) : (LatLng) -> Unit {

                override fun invoke(latLon: LatLng) {
                    onLocationReceived(latLon)
                }

                private fun onLocationReceived(latLon: LatLng) {
                    fragment.loadAddressList(activity, latLon)
                }
            }
        }
    }
}
