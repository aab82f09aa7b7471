package com.selrizo.lorneto.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ItemLocationBinding
import com.selrizo.lorneto.databinding.WidgetListLocationBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject

/**
 * Bottom sheet for picking an address: the nearby list, plus a live-location row filled once the
 * current position's locality is resolved. Call show() to open it.
 */
class LocationDialog(
    private val activity: BaseActivity,
    private val callback: (ListAddressItem) -> Unit,
) : Fragment() {
    /**
     * Starts empty so the adapter can be built before the fetch returns. The finished fetch swaps
     * in a new list through updateRecyclerDataSet.
     */
    private var locationList: List<ListAddressItem> = mutableListOf()
    private lateinit var binding: WidgetListLocationBinding
    private lateinit var sheetDialog: BottomSheetDialog

    private val viewModel by inject<MainViewModel>()
    private val dataStoreViewModel by inject<DataStoreViewModel>()
    private val apiHelper by inject<ApiHelper>()

    fun show() {
        val dialog = BottomSheetDialog(activity, R.style.SheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Stored before any click can happen, because SelectLocationClickListener reads this
        // lateinit field to dismiss the sheet.
        sheetDialog = dialog

        // Must be inflated before startShimmer and the fetches, since they all touch the lateinit
        // binding.
        binding = WidgetListLocationBinding.inflate(activity.layoutInflater).apply {
            tvLabel.setTextOrGone(activity.getString(R.string.location_heading), true)
            recyclerView.setAdapter(buildAdapter(dialog))
            tvNowAddressLocation.setTextOrGone(dataStoreViewModel.addressFlow.value, true)
        }
        dialog.setContentView(binding.root)

        // Shimmer stays up until either the locality or the address list returns, whichever is
        // first.
        startShimmer()
        activity.locationOfInterest(LocalityFetcher(this, activity, Constants.PIN_LOCALITY_ID))

        dialog.show()
        loadAddresses()
    }

    private fun buildAdapter(sheet: BottomSheetDialog): CommonAdapter<ListAddressItem, Any> {
        return CommonAdapter(locationList, R.layout.item_location, null) { item, view, _ ->
            with(view.dataBinding(ItemLocationBinding::bind)) {
                tvAddressTitle withNull item.title
                tvAddress withNull item.address

                // Picking a row hands the item to the caller and closes the sheet, with no
                // location check.
                setOnSafeClickListener(root) {
                    callback.invoke(item)
                    sheet.dismiss()
                }
            }
        }
    }

    // Resolves the locality of the current position and shows it in the live-location row.
    private class LocalityFetcher(
        private val dialog: LocationDialog,
        private val activity: BaseActivity,
        private val localityType: Int,
    ) : (LatLng) -> Unit {
        override fun invoke(location: LatLng) {
            dialog.apiHelper.getLocalityLocation(
                context = activity,
                showLoader = false,
                locality = localityType,
                latLng = LatLng(location.latitude, location.longitude),
                dataBinder = AddressBinder(dialog, location, activity),
            )
        }
    }

    private class AddressBinder(
        private val dialog: LocationDialog,
        private val lng: LatLng,
        private val activity: BaseActivity,
    ) : (ListAddressItem) -> Unit {
        override fun invoke(data: ListAddressItem) {
            dialog.hideShimmer()
            dialog.binding.tvNowAddressLocation.text = data.address
            // The live-location row only gets this click handler once a locality has been
            // resolved.
            setOnSafeClickListener(dialog.binding.lineLiveLocation,
                SelectLocationClickListener(data, lng, dialog, activity))
        }
    }


    private fun loadAddresses() {
        startShimmer()

        val endpoint = Const.Endpoints.GET_NEAR_BY_ADDRESS
        val params = Params().apply {
            "user_id" addValue dataStoreViewModel.userId
            "company_id" addValue dataStoreViewModel.companyId
            "population" addValue "100"
            "latitude" addValue dataStoreViewModel.latitude
            "longitude" addValue dataStoreViewModel.longitude
            "type_id" addValue "1"
        }

        viewModel.getApiResponse(
            showLoader = false, context = activity, endpoint = endpoint, map = params,
            request = GetNearByAddress.serializer(),
            obj = object : ApiCallback<GetNearByAddress> {
                override fun onTaskCompleted(list: GetNearByAddress?) {
                    hideShimmer()
                    // Only the first element of data supplies the addresses; any further elements
                    // are ignored.
                    locationList = list?.data?.firstOrNull()?.listAddress.nonNullList
                    binding.recyclerView.updateRecyclerDataSet(locationList)
                    "total : ${list?.data?.firstOrNull()?.totalAddress}".logI()
                    "total : ${locationList.size}".logI()
                    "total : ${locationList.firstOrNull()?.address}".logI()
                }
            },
        )
    }

    private fun startShimmer() {
        binding.loadingLayout.apply {
            visible()
            shimmerInitLayoutAddress.apply {
                shimmerViewContainer.startShimmer()
                shimmerViewContainer.visible()
            }
        }
    }

    private fun hideShimmer() {
        with(binding) {
            loadingLayout.gone()

            with(loadingLayout) {
                with(shimmerInitLayoutAddress) {
                    shimmerViewContainer.hideShimmerEffect()
                    shimmerViewContainer.gone()
                }
            }
        }
    }

    // Reloads the address list and closes the sheet.
    private class DismissAction(
        private val dialog: LocationDialog,
        private val sheet: BottomSheetDialog,
    ) : () -> Unit {
        /**
         * Runs when the location check reports back. The list is reloaded before the sheet is
         * dismissed.
         */
        override fun invoke() {
            dialog.loadAddresses()
            sheet.dismiss()
        }
    }

    private class SelectLocationClickListener(
        private val data: ListAddressItem,
        private val lng: LatLng,
        private val dialog: LocationDialog,
        private val activity: BaseActivity,
    ) : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            // The caller gets the item before the location check runs. The sheet closes only when
            // the check calls DismissAction.
            dialog.callback.invoke(data)
            dialog.apiHelper.locationCheckerApi(
                latLng = lng,
                activity = activity,
                refreshCategory = false,
                isOfferContentViewRequire = false,
                offerData = null,
                dataBinder = DismissAction(dialog, dialog.sheetDialog),
            )
        }
    }
}
