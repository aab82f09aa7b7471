package com.selrizo.lorneto.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.getCustomTabNoCount
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.utils.ActionPage
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Timer

class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UIExtensions.SwipeListener,
    MenuAdapter.Callback, PromoBannerAdapter.CallbackBanner, BaseItemInterface {

    /**
     * Index of the page currently shown; starts at the first page.
     */
    var currentPage = 0
    lateinit var binding: FragmentHomeLornetoBinding
    private val eatlineVM: EatlineVM by viewModels()
    var timer: Timer? = null
    var eatlineList = ArrayList<Any>()
    var dataListAddress: DataListAddrResponse? = null
    /**
     * Stays false until a location result has been handled in one of the observers below.
     */
    var firstLoad = false
    val itemList = ArrayList<Any>()

    companion object {

        @JvmStatic
        fun removeLocationObservers(
            navBackStackEntry: NavBackStackEntry,
            observerLocation: LifecycleEventObserver,
            observerAddLocation: LifecycleEventObserver,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) = when (event) {
            // Only ON_DESTROY detaches both observers from the back stack entry's lifecycle. Every
            // other event is ignored, so the observers stay attached until the entry is destroyed.
            Lifecycle.Event.ON_DESTROY -> {
                navBackStackEntry.lifecycle.removeObserver(observerLocation)
                navBackStackEntry.lifecycle.removeObserver(observerAddLocation)
            }
            else -> {
            }
        }

        @JvmStatic
        fun observeAddLocationResult(
            navBackStackEntry: NavBackStackEntry,
            homeFragment: HomeFragment,
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {

            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Runs on every resume while the "addLocation" key stays true, because the key
                    // is not cleared here. A null value is skipped by the ?.let below.
                    if (navBackStackEntry.savedStateHandle.contains("addLocation")) {
                        navBackStackEntry.savedStateHandle.get<Boolean>("addLocation")
                            ?.let { result ->

                                if (result) {
                                    val data =
                                        homeFragment.getApiHelper().getDataLocation()

                                    // A latitude or longitude of exactly zero counts as no saved
                                    // location, so the code falls back to the device's current
                                    // position in the else branch.
                                    if (data.isNotNull() && data.latitude.toDouble() != 0.0 && data.longitude.toDouble() != 0.0) {
                                        PermissionHelper(activity)
                                            .checkLocationBooleanPermission(object :
                                                PermissionHelper.LocationCallback {
                                                override fun getSelectedLocation(latlng: LatLng) {
                                                    homeFragment.getLocation(latlng)
                                                }

                                                override fun locationIsTurnOn(isTurnOn: Boolean) {
                                                    if (isTurnOn) {
                                                        // firstLoad becomes true only inside this callback,
                                                        // after the outside-area layout and the location
                                                        // check have been applied.
                                                        homeFragment.checkOperationalArea { area, list ->
                                                            homeFragment.layoutOutsideArea(data, area)
                                                            homeFragment.checkLocation(
                                                                data,
                                                                area,
                                                                list
                                                            )
                                                            homeFragment.firstLoad = true
                                                        }
                                                        // The tag holds the saved location's city id before
                                                        // observeLocation is called with this view.
                                                        homeFragment.binding.tvAddressHome.tag =
                                                            data.id_kota
                                                        homeFragment.observeLocation(homeFragment.binding.tvAddressHome)
                                                    } else {
                                                        homeFragment.showToast("Layanan lokasi tidak aktif.")
                                                    }
                                                }

                                            })
                                    } else {
                                        // No usable saved location: once location services are on,
                                        // a fresh fused position is requested and passed to
                                        // setLocationCurrent.
                                        PermissionHelper(activity)
                                            .checkLocationBooleanPermission(object :
                                                PermissionHelper.LocationBooleanCallback {
                                                override fun locationIsTurnOn(isTurnOn: Boolean) {
                                                    if (isTurnOn) {
                                                        homeFragment.setLocation(
                                                            activity as BaseActivity,
                                                            object :
                                                                BaseActivity.FusedLocationCallback {
                                                                override fun getSelectedLocation(
                                                                    latlng: LatLng
                                                                ) {
                                                                    homeFragment.setLocationCurrent(
                                                                        latlng
                                                                    )
                                                                }

                                                            }, true)
                                                    } else {
                                                        homeFragment.showToast("Layanan lokasi tidak aktif.")
                                                    }
                                                }

                                            })
                                    }
                                }
                            }
                    }
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun observeLocationResult(
            navBackStackEntry: NavBackStackEntry,
            homeFragment: HomeFragment,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // Acts only on resume and only when the "location" key exists. A null or false value
            // does nothing, because of the == true check.
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("location")) {
                if (navBackStackEntry.savedStateHandle.get<Boolean>("location") == true) {
                    homeFragment.firstLoad = true
                    homeFragment.observeLocation(homeFragment.binding.tvAddressHome)
                    // Clears the LOCATION_SAVED2 flag once the fragment is resumed, after
                    // observeLocation has been started.
                    homeFragment.lifecycleScope.launchWhenResumed {
                        homeFragment.dataPrefs.setBool(
                            PrefConstant.LOCATION_SAVED2, false
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun sendCreateVideoBroadcast(
            activity: BaseActivity,
            btn_courier_create_video: View
        ) {
            // LocalBroadcastManager delivers "create_video" only to receivers registered inside
            // this app process.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("create_video"))
        }

        @JvmStatic
        fun setTabCustomView(act: BaseActivity, tab: TabLayout.Tab, position: Int) {
            // Only positions 0 and 1 get a custom view. Any other position keeps the tab's default
            // view.
            when (position) {
                0 -> {
                    tab.customView = act.getCustomTabNoCount("Gratis Transfer", true)
                }
                1 -> {
                    tab.customView = act.getCustomTabNoCount("Pembayaran Terjangkau", false)
                }
            }
        }

        @JvmStatic
        fun createBannerView(
            fragment: HomeFragment,
            datas: List<BannerPromoHome>,
            act: Activity,
            positon: Int
        ): View {
            // Inflated with a null parent, so the root's layout_ attributes are not applied here.
            val itemView =
                fragment.layoutInflater.inflate(R.layout.component_banner_carousel, null)

            val realPosition = positon
            // An out-of-range position still returns the inflated view, but with no image loaded
            // and no click listener.
            if (realPosition >= 0 && realPosition < datas.size) {
                val imageView =
                    itemView.findViewById<ImageView>(R.id.iv_banner)
                imageView.load(act, datas[realPosition].banner)

                imageView.setOnClickListener {
                    onBannerClick(datas, realPosition, fragment, act, it)
                }
            }

            return itemView
        }

        @JvmStatic
        fun onBannerClick(
            datas: List<BannerPromoHome>,
            realposition: Int,
            fragment: HomeFragment,
            activity: Activity,
            itemView: View
        ) {
            // Does no bounds check on realposition. Callers must pass an index inside datas, as
            // createBannerView does.
            if (datas[realposition].type == ActionPage.NFT_TYPE.value) {
                // NFT banners go through the guest check. On its result, login is requested and
                // the app opens either the returned home screen (clearing the stack above it) or
                // the login screen.
                fragment.getApiHelper().checkAsGuestDialog(activity, true,
                    callback = object : ActivityCallback {
                        override fun onReceiveResult(resultCode: Int, returnValue: Intent?) {
                            activity.requestLogin { home, login ->
                                home?.let {
                                    activity.moveWithClearTop(home)
                                }

                                login?.let {
                                    activity.openIntent(login)
                                }
                            }
                        }
                    })
            } else {
                // All other banner types are routed by OrderPaymentHelper, with these callbacks
                // handling nearby, category, popular and activity actions.
                OrderPaymentHelper.actionPageBanner(
                    activity,
                    datas[realposition],
                    fragment.findNavController(),
                    object : OrderPaymentHelper.NearbyBannerCallback {
                        // The nearby and category callbacks both route to the same nearby detail
                        // screen with the given category id.
                        override fun jadwalRegister(categoryId: Int) {
                            fragment.routeNearbyDetail(categoryId)
                        }
                    },
                    object : OrderPaymentHelper.CategoryClickCallback {
                        override fun navToEBatal(categoryId: Int) {
                            fragment.routeNearbyDetail(categoryId)
                        }

                        @SuppressLint("SuspiciousIndentation")
                        override fun navToEntertainme() {
                        }
                    },
                    object : OrderPaymentHelper.PopularBannerCallback {
                        override fun showContent(
                            action: String,
                            id: String?,
                            banner: String?
                        ) {
                            fragment.openBannerDetail(
                                action,
                                id,
                                banner
                            )
                        }
                    },
                    object : OrderPaymentHelper.BannerActivityCallback {
                        override fun navToActivity(callback: ActivityCallback) {
                            fragment.getApiHelper().navToActivity(activity, callback)
                        }
                    }
                )
            }
        }
    }

    private fun refreshOrderVisibility() = with(binding) {

        // The review/order line is shown only when eatlineList has at least one entry.
        if (eatlineList.isEmpty()) {
            lineReviewDriverOrder.gone()
        } else {
            lineReviewDriverOrder.visible()
        }


        // The operational-area check runs only on the Lorneto device flavour.
        if (Device.isLorneto()) {
            val data = getApiHelper().getDataLocation()

            checkOperationalArea { area, list ->
                logError(this@HomeFragment, "ID KOTA S ${data.id_kota} vs ID KOTA list $list")
                // When the saved city id is in the operational list, the empty-area layout is
                // hidden. Otherwise the pager is built for the area, the counter is loaded, and
                // the empty-area notice is shown.
                val idKotaIsMatch = list.contains(data.id_kota)
                if (idKotaIsMatch) {
                    lytEmptyAreaOperasional.lineAreaOperasional.gone()
                } else {
                    initViewpager(area)
                    loadContentCounter()
                    lytEmptyAreaOperasional.lineAreaOperasional.visible()
                }
            }
        }

        logError(this@HomeFragment, "Counter size ${eatlineList.size}")
    }

    /**
     * Shows the balance line and then stops the shimmer placeholder.
     */
    private fun hideShimmer() = with(binding) {
        lineSaldoSpeedcash.visible()
        sflSc.stoped()
    }

}
