/*
 * Landing screen of the shop service. loadData fills the address line and the city's banners, and
 * for logged-in users the past order addresses. It runs on view creation, on pull-to-refresh and
 * whenever an address screen sets "location" on this entry's saved state. Tapping a past order
 * copies its store and items into apiHelper's shopping list and opens the free-input screen. The
 * address row leads to the current position or to the address board, depending on location
 * permission. Deep links go through navigateSafely, which records a failed navigation instead of
 * crashing.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoShop
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.Transport
import com.lorneto.shop.R
import com.lorneto.shop.adapter.ShopLastOrderLocationAdapter
import com.lorneto.shop.adapter.promo.PromoBannerShopAdapter
import com.lorneto.shop.databinding.FragmentShopBinding
import java.nio.charset.StandardCharsets

/**
 * Landing of the buy-for-me service: the delivery address, the shop banners, the search for the
 * store to buy from and the last orders, which can be ordered again.
 */
class ShopFragment : BaseFragment() {

    private lateinit var binding: FragmentShopBinding
    private val navArgs: ShopFragmentArgs by navArgs()
    private val pageName = "shop"

    /**
     * Lazy, so the activity is resolved on first use in onViewCreated. Only banners with a
     * non-empty link react to taps.
     */
    private val bannerAdapter by lazy {
        PromoBannerShopAdapter(requireActivity(), mutableListOf(), object : PromoBannerShopAdapter.CallbackBanner {
            override fun onClickBannerPromo(position: Int, data: BannerPromoShop) {
                if (data.link.isNotEmpty()) InternalDeepLink.handleWebviewCustomUri(requireActivity(), apiHelper, Uri.parse(data.link))
            }
        })
    }

    private val lastOrderAdapter by lazy {
        ShopLastOrderLocationAdapter(requireContext(), object : ShopLastOrderLocationAdapter.Callback {
            override fun onClickLocation(view: View, entity: ListAddress) = orderAgain(entity)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = baseActivity ?: return
        StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
        // Every back press pops this screen.
        act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        // The key is reset to false before loading, so the latest true value handed to a new
        // observer does not reload a second time.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("location")
            ?.observe(viewLifecycleOwner) {
                if (it) {
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("location", false)
                    loadData(act)
                }
            }
        binding.iconBack.setOnSafeClickListener { onBack() }
        binding.rvBannerPromo.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBannerPromo.adapter = bannerAdapter
        binding.rvHistoryMerchant.layoutManager = LinearLayoutManager(act)
        binding.rvHistoryMerchant.adapter = lastOrderAdapter
        binding.tvSearchShop.setOnSafeClickListener {
            findNavController().navigate(
                ShopFragmentDirections.actionShopFragmentToShopFlexibleFragment(apiHelper.dataLocation.toJson())
            )
        }
        binding.lytAddress.setOnSafeClickListener { changeLocation(act) }
        // The pull indicator is cleared at once; the shimmer shows loading progress instead.
        binding.swipeLayout.setOnRefreshListener {
            loadData(act)
            binding.swipeLayout.isRefreshing = false
        }
        loadData(act)
        // Runs after the first load so a pending add or edit dialog opens on top of the landing.
        openAddEditLocation()
    }

    private fun loadData(act: Activity) {
        val location = apiHelper.dataLocation
        // An empty address title falls back to the full address.
        binding.tvLocation.text = location.title_address.ifEmpty { location.address }
        binding.layoutShimmerHome.shimmerHome.showing()
        // Banners are requested for every user. An empty result hides the banner row.
        mainVM.getBannerShop(apiHelper.tokenGlobal, location.id_kota, apiHelper.getMapBaseForm(act))
            .observe(viewLifecycleOwner) { resource ->
                handleApiCallback(act, resource, false, ShopListAddressCallback(this)) { response, _ ->
                    val banners = response?.data.orEmpty().toMutableList()
                    bannerAdapter.insertData(banners)
                    if (banners.isNotEmpty()) binding.rvBannerPromo.visible() else binding.rvBannerPromo.gone()
                }
            }
        // Only a value of "1" counts as logged in. Other users get no history request, so the
        // shimmer is stopped here.
        if (apiHelper.isLoginUser() != "1") {
            binding.lineHistory.gone()
            binding.layoutShimmerHome.shimmerHome.stoped()
            return
        }
        // The user ID is converted to an Int, and the form is tied to the SHOP transport.
        val form = ListAddressByLastOrderForm(
            apiHelper.dataUser.id_user.toInt(), 3, 0, Transport.SHOP.value, apiHelper.getBaseForm(act)
        )
        mainVM.postListAddressByLastOrder(apiHelper.tokenGlobal, form).observe(viewLifecycleOwner) { resource ->
            handleApiCallback(act, resource, false, ShopListAddressCallback(this)) { response, _ ->
                val history = response?.data?.history_order_address.orEmpty()
                lastOrderAdapter.insertData(history)
                if (history.isNotEmpty()) binding.lineHistory.visible() else binding.lineHistory.gone()
                // For logged-in users, the shimmer ends only when the history arrives. The banner
                // response does not stop it.
                binding.layoutShimmerHome.shimmerHome.stoped()
            }
        }
    }

    /** The items of a past order are put back in the shopping list, bought at the same store. */
    private fun orderAgain(entity: ListAddress) {
        // The past order's address becomes the store to buy from.
        val origin = ListAddressItem(
            id_address = entity.id_address, title_address = entity.title_address, address = entity.address,
            latitude = entity.latitude, longitude = entity.longitude, note_address = entity.note_address
        )
        // Only the name, note, price and quantity of each item are carried over.
        val items = entity.items.map {
            DataItemShop(nama_item = it.nama_item, catatan_item = it.catatan_item, harga_item = it.harga_item, jumlah_item = it.jumlah_item)
        }
        // A one-entry list is passed: the store, its note, the current delivery location and the
        // items.
        apiHelper.setLocationItemListShop(
            listOf(ReturnObj.itemLocationItemShop(origin, entity.note_address, apiHelper.dataLocation, items))
        )
        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/shopFreeInputFragment".toUri()).build()
        )
    }

    /** Picks the delivery address: the current position when allowed, else the address board. */
    private fun changeLocation(act: Activity) {
        PermissionHelper(act).checkLocationBooleanPermission { granted ->
            if (granted) {
                // The loading indicator stays up until the address list arrives in
                // openLocationDialog.
                showLoading()
                RouteMap.getNowLocation(act) { latLng -> openLocationDialog(act, latLng) }
            } else {
                navigateSafely("android-app://com.selrizo.lorneto/location_board")
            }
        }
    }

    private fun openLocationDialog(act: Activity, latLng: LatLng) {
        apiHelper.getListsAddress(act, false) { list ->
            dismissLoading()
            // The address list is URL-encoded as UTF-8. The coordinates are sent as Float, which
            // keeps about seven significant digits: for example, -6.2087634 becomes -6.208763.
            navigateSafely(
                "android-app://com.selrizo.lorneto/locationDialog/${urlEncoder(toJson(list), StandardCharsets.UTF_8.toString())}" +
                    "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=false&isAddList=true&isAddButton=true"
            )
        }
    }

    /** An address to add or edit, handed over by the address screens, opens its dialog. */
    private fun openAddEditLocation() {
        // A null or empty detailFrom means there is nothing to open.
        val entity = navArgs.detailFrom?.takeIf { it.isNotEmpty() } ?: return
        // JSON that cannot be parsed, or that yields null, gives an empty action, so no dialog
        // opens.
        val action = try {
            Gson().fromJson(entity, CustomeEntity::class.java)?.action.orEmpty()
        } catch (e: Exception) {
            ""
        }
        // Once: the dialog sets "removeBundle" on this entry when it leaves, and the arguments stay for a later view.
        if ((action == "TYPE_EDIT" || action == "TYPE_ADD") && findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("removeBundle") != true) {
            // Both the location and the raw type JSON are encoded, so they survive as query
            // values.
            val charset = StandardCharsets.UTF_8.toString()
            navigateSafely(
                "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=${urlEncoder(navArgs.detailLocation.orEmpty(), charset)}" +
                    "&typeStr=${urlEncoder(entity, charset)}"
            )
        }
    }

    private fun navigateSafely(uri: String) {
        // A navigation that fails, for example because no destination matches the link, is printed
        // and sent to Crashlytics; the landing stays open.
        try {
            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build())
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun onBack() {
        findNavController().popBackStack()
    }

    companion object {
        /** Refresh-token failures leave the landing. */
        private class ShopListAddressCallback(private val fragment: ShopFragment) :
            com.selrizo.lorneto.core.utils.RemoteCallback<String> {
            /**
             * Success needs no action.
             */
            override fun do_callback(id: Int, value: String) {}
            override fun failed_callback(id: Int, value: String) = fragment.onBack()
        }
    }
}
