package com.selrizo.lorneto.ui.home

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.model.order.OrderGroup
import com.selrizo.lorneto.utils.STATE_ORDER
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.nio.charset.StandardCharsets

class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UIExtensions.SwipeListener,
    MenuAdapter.Callback, PromoBannerAdapter.CallbackBanner, BaseItemInterface {
    private lateinit var binding: FragmentHomeLornetoBinding
    private val pendingItems = ArrayList<Any?>()
    private var isLocationChecked = false
    private var addressList: DataListAddrResponse? = null
    var countRefresh = 0
    private var dragging = false


    companion object {
        var visibleToUser = false

        fun isViewFragment() = visibleToUser
    }


    fun navigateWithLocation(
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean
    ) {
        baseActivity?.let { activity ->
            showLoading()
            val location = apiHelper.dataLocation
            // Either coordinate being exactly 0.0 counts as no stored location, so a stored point
            // on the equator or prime meridian also goes to the chooser.
            if (isNotNull(location) && location!!.latitude.toDouble() != 0.0 && location.longitude.toDouble() != 0.0) {
                // With permission granted, the dialog opens at the stored point. Without it, the
                // dialog opens only when isCheckLocation is "1"; otherwise the user goes to the
                // chooser.
                PermissionHelper(activity).checkLocationBooleanPermission { value ->
                    if (value) {
                        openAddressDialogWithFlags(
                            activity,
                            LatLng(
                                location.latitude.toDouble(),
                                location.longitude.toDouble()
                            ),
                            isEdit,
                            isAddList,
                            isAddButton
                        )
                    } else {
                        // redirect user to location choose dialog
                        if (apiHelper.isCheckLocation == "1") openAddressDialogWithFlags(
                            activity,
                            LatLng(
                                location.latitude.toDouble(),
                                location.longitude.toDouble()
                            ),
                            isEdit,
                            isAddList,
                            isAddButton
                        ) else {
                            // Popping navigation_home inclusively removes home from the back
                            // stack, so back from the chooser does not return to it.
                            findNavController().navigateSafeById(
                                R.id.action_global_to_locationChoosenFragment,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.navigation_home, true).build()
                            )
                        }
                    }
                }
            } else {
                // no stored location yet: send the user to the location chooser
                PermissionHelper(activity).checkLocationBooleanPermission { _ ->
                    dismissLoading()
                    findNavController().navigateSafeById(
                        R.id.action_global_to_locationChoosenFragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.navigation_home, true)
                            .build()
                    )
                }
            }
        }
    }

    fun loadProgressOrders() {
        baseActivity?.let { activity ->
            fetchActiveOrders(activity) {
                val orderItems: ArrayList<OrderGroup> = arrayListOf()
                it.pesanan_aktif.forEach { data ->
                    when ((data.data_pesanan[0] as DataPesananItem).state_order) {
                        STATE_ORDER().ON_GOING, STATE_ORDER().ON_PROGRESS, STATE_ORDER().ON_DELIVERY -> {
                            // All five branches add the same group, so each kept order becomes its
                            // own one-order group whatever branch checkIsIdLayanan takes.
                            OrderPaymentHelper.checkIsIdLayanan(
                                data.id_jenis_layanan,
                                {
                                    orderItems.add(
                                        OrderGroup(
                                            data.id_jenis_layanan,
                                            data.label_jenis_layanan,
                                            arrayListOf(data)
                                        )
                                    )
                                },
                                {
                                    orderItems.add(
                                        OrderGroup(
                                            data.id_jenis_layanan,
                                            data.label_jenis_layanan,
                                            arrayListOf(data)
                                        )
                                    )
                                },
                                {
                                    orderItems.add(
                                        OrderGroup(
                                            data.id_jenis_layanan,
                                            data.label_jenis_layanan,
                                            arrayListOf(data)
                                        )
                                    )
                                },
                                {
                                    orderItems.add(
                                        OrderGroup(
                                            data.id_jenis_layanan,
                                            data.label_jenis_layanan,
                                            arrayListOf(data)
                                        )
                                    )
                                },
                                {
                                    orderItems.add(
                                        OrderGroup(
                                            data.id_jenis_layanan,
                                            data.label_jenis_layanan,
                                            arrayListOf(data)
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                //FOR ORDER ACTIVE SECTION
                orderAdapter.insertData(activity, orderItems)
                // The adapter is attached before setupWithViewPager so the indicator binds to the
                // adapter that now holds orderItems.
                binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                binding.viewPager.adapter = orderAdapter
                binding.indicatorView.setupWithViewPager(binding.viewPager)

                binding.viewPager.adapter?.itemCount?.let { sizeItem ->
                    binding.indicatorView.apply {
                        setSliderColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grey_200
                            ), ContextCompat.getColor(context, R.color.primary_color)
                        )
                        setSlideMode(0)
                        setIndicatorStyle(4)
                        // The page count comes from the adapter after insertData, so the indicator
                        // shows one mark per active order.
                        setPageSize(sizeItem)
                        setSliderWidth(48f, 24f)
                        notifyDataChanged()
                    }
                    with(UIExtensions) {
                        // The divider shows for any active order. The page indicator shows only
                        // when there is more than one page to swipe between.
                        if (sizeItem > 0) binding.lineMultiorder.visible() else binding.lineMultiorder.gone()
                        if (sizeItem > 1) binding.lytIndicator.visible() else binding.lytIndicator.gone()
                    }
                }
                //END FOR ORDER ACTIVE SECTION
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // postValue hands the value to the main thread. Several posts made before
                        // it runs collapse into the last one.
                        notificationInViewModel.notificationInActiveOrder.postValue(true)
                    }
                })
                // Posted once after loading, so observers update even if the user never changes
                // page.
                notificationInViewModel.notificationInActiveOrder.postValue(true)
            }
        }
    }

    override fun onSwipeDown() {}

    fun fetchActiveOrders(context: Activity, getOrderActiveCallback: (DataOrderTrx) -> Unit) {
        // Only a logged-in user ("1") triggers the request. Otherwise the callback never runs and
        // the active-order section is left as it was.
        if (apiHelper.isLoginUser() == "1") {
            apiHelper.getOrderActive(
                context,
                false,
                context as LifecycleOwner
            ) { data ->
                if (isNotNull(data)) {
                    // A null response skips the callback, so no empty order list is shown.
                    getOrderActiveCallback(data!!)
                }
            }
        }
    }

    fun openAddressDialogWithFlags(
        context: Activity,
        latLng: LatLng,
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean
    ) {
        apiHelper.getListsAddress(context) { data ->
            addressList = data
            try {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)

                // The address list JSON is URL-encoded because raw JSON characters such as '/',
                // '?' or '&' would break the deep-link path. Coordinates are sent as Float, which
                // keeps about seven significant digits. For example, 106.8271234 becomes
                // 106.82712.
                val deepLinkNode = "${
                    data.toJson().urlEncoder(StandardCharsets.UTF_8.toString())
                }&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}" +
                        "&isEdit=$isEdit&isAddList=$isAddList&isAddButton=$isAddButton"

                val deepLink =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                        .build()
                navigateSafeByDeeplink(findNavController(), deepLink, navOptions.build())
                this.dismissLoading()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                this@HomeFragment.dismissLoading()
            }
        }
    }

    /**
     * Unlike openAddressDialogWithFlags, this always opens the dialog with edit, add-list and
     * add-button enabled.
     */
    fun openAddressDialog(context: Activity, latLng: LatLng) {
        apiHelper.getListsAddress(context) { data ->
            addressList = data
            try {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)
                val deepLinkNode = data.toJson()
                    .urlEncoder(StandardCharsets.UTF_8.toString()) + "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"
                val deepLink =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                        .build()
                // The flag is written before navigating so it lands on the entry that is current
                // now, not on the dialog.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)

                navigateSafeByDeeplink(findNavController(), deepLink, navOptions.build())
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
            }
        }
    }

    fun openSavedAddressDialog(context: Activity, latLng: LatLng) {
        // A list cached by an earlier fetch is reused to avoid another request. Otherwise it is
        // fetched and cached below.
        if (isNotNull(addressList)) {
            try {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)
                val deepLinkNode = addressList!!.toJson()
                    .urlEncoder(StandardCharsets.UTF_8.toString()) + "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"

                val deepLink =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                        .build()
                // "onback" is reset to false on the current entry before leaving it. The failure
                // path resets it too.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
                navigateSafeByDeeplink(findNavController(), deepLink, navOptions.build())
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
            }
        } else {
            apiHelper.getListsAddress(context) { data ->
                addressList = data
                try {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_home, false)
                    val deepLinkNode = data.toJson()
                        .urlEncoder(StandardCharsets.UTF_8.toString()) + "&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"
                    val deepLink =
                        NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/locationDialog/$deepLinkNode".toUri())
                            .build()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
                    navigateSafeByDeeplink(findNavController(), deepLink, navOptions.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("onback", false)
                }
            }
        }
    }

}
