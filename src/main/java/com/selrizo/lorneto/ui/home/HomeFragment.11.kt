package com.selrizo.lorneto.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.MenuConfigHome
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.utils.ActionPage
import com.selrizo.lorneto.utils.HomeType
import com.selrizo.lorneto.utils.Transport
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Locale

/**
* HomeFragment digunakan untuk menjadi homa dari aplikasi ini
*
* @property binding berupa FragmentHomeLornetoBinding yang digunakan untuk library binding agar mapping id menjadi lebih
*     mudah.
* @property listPromoBanner adalah arraylist promoBanner.
* @property countRefresh adalah untuk menginisialisasi jumlah countRefresh.
*/
class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UIExtensions.SwipeListener, MenuAdapter.Callback,
    PromoBannerAdapter.CallbackBanner, BaseItemInterface {
    private var introView: MaterialIntroView? = null
    lateinit var binding: FragmentHomeLornetoBinding
    private val listPromoBanner = arrayListOf<Any>()
    private var dragging = false

    companion object {
        /**
         * Shared by every instance through the companion object. It is true from onCreateView
         * until onDestroyView, so it tracks whether a view exists, not whether the screen is
         * actually on top.
         */
        var visibleToUser : Boolean = false
        fun isViewFragment() : Boolean{ return visibleToUser }
    }

    private var countRefresh=0

    /**
     * Any exception from a click is caught by the outer catch and only printed, so a failed
     * navigation never crashes the screen. The cart branches also report to Crashlytics through
     * their own catch.
     */
    override fun onClick(view: View?) {
        try {
            when {
                view?.id == R.id.iv_search_main -> {
                    navigateSafeById(navController = findNavController(), R.id.action_navigation_home_to_searchFragment)
                }
                view?.id == R.id.iv_notif_main -> {
                    baseActivity?.let { act ->
                        apiHelper.checkAsGuestDialog(act){
                            navigateSafeById(findNavController(), R.id.action_navigation_home_to_notificationFragment)
                        }
                    }
                }
                view?.id == R.id.iv_buy_main -> {
                    try {
                        val uri = "android-app://com.selrizo.lorneto/cart"
                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri.toUri())
                                .build()
                        navigateSafeByDeeplink(findNavController(), request)
                    } catch (ex: Exception){
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                }
                // The floating cart button opens the same cart deep link as the top cart icon.
                view?.id == R.id.lyt_floating_cart -> {
                    try {
                        val uri = "android-app://com.selrizo.lorneto/cart"
                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri.toUri())
                                .build()
                        navigateSafeByDeeplink(findNavController(), request)
                    } catch (ex: Exception){
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
                // postValue delivers on the main thread later. If it is posted again before
                // delivery, observers see only the latest value.
                view?.id == R.id.lyt_floating_eatline -> {
                    eatlineVM.flagToEatline.postValue(true)
                }
                // This branch has no inner catch, so its failures are only printed by the outer
                // handler and are not reported to Crashlytics.
                view?.id == R.id.tv_review_driver_home_all -> {
                    val uri = "android-app://com.selrizo.lorneto/rate_driver_list"
                    val request =
                        NavDeepLinkRequest.Builder
                            .fromUri(uri.toUri())
                            .build()
                    navigateSafeByDeeplink(findNavController(), request)
                }
                view?.id == R.id.line_swipe_eatline -> {
                    eatlineVM.flagToEatline.postValue(true)
                }
                else -> super.onClick(view)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClickBannerPromo(position: Int, data: BannerPromoHome) {
        baseActivity?.let {act ->
            if (data.type == ActionPage.NFT_TYPE.value){
                apiHelper.checkAsGuestDialog(act, true) {
                    apiHelper.checkNftDetail(act, apiHelper.getAccessToken()) { verifyUserPhone(act) }
                }
            } else {
                // The lambdas run in this order: nearby by keyword, for-you by category JSON with
                // a null keyword, for-you by keyword with a null category, then phone
                // verification, which ignores its argument.
                OrderPaymentHelper.actionPageBanner(act, data, findNavController(), { restoDekat ->
                    val action = HomeFragmentDirections.actionNavigationHomeToNearbyFragment2(restoDekat.merchant_keyword)
                    navigateSafeByDirections(findNavController(), action)
                }, { restoCategory ->
                    navigateSafeByDirections(
                        findNavController(),
                        HomeFragmentDirections.actionNavigationHomeToForyouFragment2(
                            restoCategory.toJson(),
                            null
                        )
                    )
                }, { restoPopuler ->
                    navigateSafeByDirections(
                        findNavController(),
                        HomeFragmentDirections
                            .actionNavigationHomeToForyouFragment2(
                                null,
                                restoPopuler.merchant_keyword
                            )
                    )
                }, { sc ->
                    verifyUserPhone(act)
                })
            }
        }
    }

    override fun onClickListener(view: View, menu: MenuSettingEntity) {
        baseActivity?.let { act ->
            when (menu.service.lowercase(Locale.ROOT)) {
                "ride" -> {
                    openRideMenu(act, MenuConfigHome(type = menu.type, imageBig = menu.imageBig))
                }

                "car" -> {
                    // A type of "1" is treated the same as SOON and shows the coming-soon dialog
                    // instead of opening the service.
                    if (menu.type == HomeType.SOON.value || menu.type == "1") {
                        ErrorHelper().dialogSoonFiture(act, "Car", menu.imageBig)
                    } else {
                        // The service id is set and the old destination and payment are cleared
                        // before the ride graph opens, so it starts from a clean state.
                        apiHelper.setDataIDLayanan(Transport.CAR.value)
                        apiHelper.removeLocDestination()
                        apiHelper.removeDataPayment()
                        // This uses the clicked view's NavController, not the fragment's.
                        navigateSafeById(view.findNavController(), R.id.action_global_mobile_nav_ride)
                    }
                }

                "food" -> {
                    try {
                        // Every query parameter is present but empty, so the destination receives
                        // each argument with an empty value.
                        val uri = "android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=&detail_location=&change_location="
                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri.toUri())
                                .build()
                        navigateSafeByDeeplink(findNavController(), request)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                "kurir", "courier" -> {
                    if (menu.type == HomeType.SOON.value || menu.type == "1") {
                        ErrorHelper().dialogSoonFiture(act, "Kurir", menu.imageBig)
                    } else {
                        // Courier location and payment are cleared first. Navigation then waits
                        // 200 ms on the main looper.
                        apiHelper.removeLocationCourier()
                        apiHelper.removeDataPayment()
                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToCourier(view)
                        },200)
                    }
                }

                "belanja" -> {
                    if (menu.type == HomeType.SOON.value || menu.type == "1"){
                        ErrorHelper().dialogSoonFiture(act, "Belanja", menu.imageBig)
                    } else {
                        try {
                            // Belanja opens the same destination as Apotek, but with an empty
                            // category list.
                            val uri = "android-app://com.selrizo.lorneto/jastipFragment?listKategori=&title=Belanja"
                            val request =
                                NavDeepLinkRequest.Builder
                                    .fromUri(uri.toUri())
                                    .build()
                            navigateSafeByDeeplink(findNavController(), request)
                        }catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }

                "apotek" -> {
                    if (menu.type == HomeType.SOON.value || menu.type == "1"){
                        ErrorHelper().dialogSoonFiture(act, "Apotek", menu.imageBig)
                    } else {
                        try {
                            // Same destination as Belanja, with a preset category list and title.
                            val uri = "android-app://com.selrizo.lorneto/jastipFragment?listKategori=29&title=Apotek"
                            val request =
                                NavDeepLinkRequest.Builder
                                    .fromUri(uri.toUri())
                                    .build()
                            navigateSafeByDeeplink(findNavController(), request)
                        }catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }

                "shop" -> {
                    // Disabled or upcoming shop menus do nothing
                    if (menu.type != HomeType.DISABLED.value && menu.type != HomeType.SOON.value) {
                        // Unlike the other menus, a "1" type gets no special handling here. Only
                        // DISABLED and SOON are skipped, and they show no dialog.
                        try {
                            apiHelper.removeLocationItemList()
                            Handler(Looper.getMainLooper()).postDelayed({
                                navigateToShop(this)
                            },200)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }
                "pay" -> {
                    // Pay and misi both require passing the guest check first.
                    apiHelper.checkAsGuestDialog(act){
                        verifyUserPhone(act)
                    }
                }
                "misi" -> {
                    apiHelper.checkAsGuestDialog(act){
                        verifyNft(apiHelper.getAccessToken())
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is applied to the host activity's window and is skipped when the fragment has no
        // activity.
        activity?.window?.let { UIExtensions.setTransparantStatusBar(it) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        visibleToUser = true
        binding = FragmentHomeLornetoBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Observers are removed while viewLifecycleOwner is still available, before
     * super.onDestroyView tears the view down.
     */
    override fun onDestroyView() {
        notificationInViewModel.notificationIn.removeObservers(viewLifecycleOwner)
        notificationInViewModel.notifyShowcaseHome.removeObservers(viewLifecycleOwner)
        notificationInViewModel.notifyListActive.removeObservers(viewLifecycleOwner)
        stopUpdates()
        // The intro overlay is dismissed so it does not outlive the view it points at.
        introView?.let {
            it.dismiss()
        }
        visibleToUser = false
        super.onDestroyView()
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {
        // Only EatlinePosting items react. Exceptions from openViewPost are discarded without any
        // log.
        when(item) {
            is EatlinePosting -> {
                try {
                    openViewPost(position)
                } catch (ex: Exception) {

                }
            }

        }
    }
}
