package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.databinding.ComponentShowcaseInfoLocationBinding
import com.selrizo.lorneto.utils.RC
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeFragment {

    private class OrderResultHandler(private val onResult: (DataOrderTrx) -> Unit, val fragment : HomeFragment) : (DataOrderTrx) -> Unit {

        override fun invoke(it: DataOrderTrx) {
            // More than one active order is passed on as is; the order list is not checked in that
            // case.
            if (it.jumlah_pesanan_aktif > 1){
                onResult.invoke(it)
            }else{

                if (it.pesanan_aktif.isNotEmpty()){
                    onResult.invoke(it)
                }else{
                    // No active order is left, so the adapter's handler and the stored periodic
                    // order data are cleared before the result is passed on. Every path calls
                    // onResult exactly once.
                    fragment.orderAdapter.clearHandler()
                    fragment.preferenceVM.clearDataValue(key = PrefKey.DATA_ORDER_PERIODIC)
                    onResult.invoke(it)
                }

            }
        }
    }

    private class ShowcaseIntroConfig(val fragment : HomeFragment, val view : View) : (MaterialIntroView) -> Unit {

        override fun invoke(it: MaterialIntroView) {
            // The showcase appears every time this runs, not only on the first time.
            it.setShowOnlyOnce(false)
            val info_binding: ComponentShowcaseInfoLocationBinding = ComponentShowcaseInfoLocationBinding.inflate(fragment.layoutInflater)
            info_binding.tvIntroTitle.setText("Pesananmu akan dikirim ke alamat ini");
            info_binding.tvIntroDesc.setText("Pastikan alamatnya sudah sesuai yaaa~");
            info_binding.tvIntroTitle.setTextColor(Color.WHITE);
            info_binding.tvIntroDesc.setTextColor(Color.WHITE);

            it.setInfoCustomView(info_binding.getRoot())

            it.setInfoCardBackgroundColor(ContextCompat.getColor(view.context, R.color.b_100));
            it.setInfoEnabled(true);
            it.setHelpIconEnabled(false);
            it.setArrowIconEnabled(true)
            it.setArrowIconResource(R.drawable.nav_up)
            it.setMarginHorizonArrowIcon(view.context.getResources().getDimensionPixelSize(R.dimen._64sdp))
            it.setFadeInAnimationEnabled(true)
            it.setFadeOutAnimationEnabled(true)
            it.setFadeAnimationDurationMillis(300L)
            // The alpha is 00, so the mask is fully transparent and the screen behind it is not
            // dimmed.
            it.setMaskColor(Color.parseColor("#00FFFFFF"))
            it.setFocusGravity(FocusGravity.LEFT)
            it.setDotViewEnabled(false)

            it.setDismissOnTouch(true);
            it.setShapeType(ShapeType.RECTANGLE);
            // The view id, turned into a string, serves as the showcase identifier.
            it.setViewId(
                view.id.toString()
            );
            it.setTargetView(view);
        }

    }

    // Shows the promo banner carousel, or hides its container when there are no banners
    private class BannerSetupTask(private val list: List<Any?>, private val fragment: HomeFragment, private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            if (list.isEmpty()) {
                UIExtensions.gone(fragment.binding.lytBannerPromo)
                return
            }
            UIExtensions.visible(fragment.binding.lytBannerPromo)
            fragment.setViewListener(activity, list)
            // The carousel is sized only after this 500 ms pause. Since this is a suspend delay,
            // the thread is not blocked while waiting.
            delay(500)

            val size = DisplayMetrics()
            val sizeAdjuster = activity.resources.getDimensionPixelSize(R.dimen._12sdp)

            activity.windowManager?.defaultDisplay?.getMetrics(size)

            val layoutParams = fragment.binding.carouselView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The banner height follows a 1.9:1 ratio of the screen width minus a margin on each
            // side. For example, with a width of 1080 px and a margin of 36 px, (1080 - 72) / 1.9
            // = 530.5, which is truncated to 530 px.
            layoutParams.height = ((size.widthPixels - sizeAdjuster * 2) / 1.9).toInt()
            fragment.binding.carouselView.setViewListener(fragment.listBannerListener)
            // The page count must be set before the indicator setup, because setPageSize below
            // reads it back from carouselView.
            fragment.binding.carouselView.pageCount = list.size
            fragment.binding.indicatorViewBanner.setupWithViewPager(fragment.binding.carouselView.containerViewPager)

            fragment.binding.indicatorViewBanner.apply {
                setSliderColor(ContextCompat.getColor(activity, R.color.grey_200), ContextCompat.getColor(activity, R.color.primary_color))
                setSlideMode(0)
                setIndicatorStyle(4)
                setPageSize(fragment.binding.carouselView.pageCount)
                setSliderWidth(48f, 24f)
                notifyDataChanged()
            }
        }
    }

    private class BannerLoadCallback(private val fragment : HomeFragment) : (BannerPromoResponse?, Int) -> Unit {

        override fun invoke(data: BannerPromoResponse?, rc: Int) {

            // Only a successful, non-null response replaces the banner list. Any other code leaves
            // the current list as it is.
            if (rc == RC().SUCCESS) {
                data?.let {
                    fragment.setListData(it.data.toMutableList())
                }
            }
        }
    }


    private class AuthTokenCallback(private val fragment : HomeFragment) : RemoteCallback<String> {
        override fun failed_callback(id: Int, t: String) {
        }

        override fun do_callback(id: Int, t: String) {
            // The token is stored before listBanner runs, so the banner request is made with it. A
            // failed token call is ignored, and no banners are loaded in that case.
            fragment.apiHelper.authToken = t
            fragment.listBanner()
        }
    }

    private class SessionCheckCallback(private val activity: Activity, private val phone : String, private val fragment: HomeFragment, private val item: DataEncryptItem) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            // A false result does nothing.
            when (it) {
                true -> {
                    // An invalid session goes through user verification first. A valid one reloads
                    // the session, starts all services and launches directly.
                    if (SCHelper().sessionValid(activity).not()) {
                        SCHelper().checkUserv2(activity, phone, CheckUserCallback(phone,fragment, item, activity))
                    } else {
                        SCHelper().reload(activity)
                        SCHelper.runAllServices(activity, true)
                        SCHelper.launch(activity)
                    }
                }

                else -> {
                }
            }

        }

        private class CheckUserCallback(private val phone : String, private val fragment: HomeFragment,private val item: DataEncryptItem, private val activity: Activity) : (String, String, Int) -> Unit {
            override fun invoke(rc: String, msg: String, wa: Int) {

                when(rc){
                    "00" -> {
                        // Code "00" goes to OTP with type 2, and the is_wa flag is passed along
                        // from the check.
                        fragment.findNavController().navigateSafeById(R.id.otpScBoardingFragment, bundleOf("phone" to phone, "type" to 2, "is_wa" to wa))
                    }

                    "404" -> {
                        // Code "404" opens the list-va page in a webview. Both the access token
                        // and the encrypted item token go into the query string.
                        val openUrl = fragment.apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "v2/list-va?user=${fragment.apiHelper.accessToken}&data=${item.enc.token}"
                        val webviewIntent = Intent(activity, WebviewActivity::class.java)
                        webviewIntent.putExtras(WebviewActivity.sendBundle(openUrl))
                        webviewIntent.putExtra("analytics_page", "open_top_up")
                        fragment.startActivity(webviewIntent)                    }

                    else -> {
                        // Any other code only shows the returned message.
                        SCHelper.info(activity, false, msg)

                    }
                }


            }

        }
    }

    private class LocationCheckCallback3(private val fragment: HomeFragment, private val activity: Activity, private val item : ListAddressItem) : (Boolean) -> Unit {
        override fun invoke(status: Boolean) {
            when(status){
                true -> {
                    fragment.openAddressDialog(activity, LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
                }
                else -> {
                    // When the check fails, the dialog still opens at the saved address if
                    // isCheckLocation is "1". Otherwise the user is sent to pick a location.
                    if (fragment.apiHelper.isCheckLocation == "1"){
                        fragment.openAddressDialog(activity, LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
                    }else {
                        // Home is popped inclusively, so pressing back from the location screen
                        // does not return to it.
                        val options = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                        fragment.findNavController().navigateSafeById(R.id.action_global_to_locationChoosenFragment, null, options)

                    }
                }
            }
        }

    }

    private class LocationPermissionCallback (private val activity: Activity, private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(isCheckingOnly: Boolean) {
            // When true, the dialog opens at the device's current location. When false, the user
            // goes to location onboarding, with home popped from the back stack.
            when(isCheckingOnly){

                true ->{
                    RouteMap.getNowLocation(activity, NowLocationCallback(fragment, activity))
                }
                else ->{
                    val options = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                    fragment.findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, options)
                }
            }
        }

        private class NowLocationCallback(val fragment: HomeFragment, private val activity: Activity) : (LatLng) -> Unit {
            override fun invoke(CurLoc: LatLng) {
                fragment.openAddressDialog(activity, CurLoc)
            }
        }

    }

    private class OrderProgressPageCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Scroll offsets and page selection are forwarded so the indicator tracks the pager
            // while swiping, not just when a page is selected.
            fragment.binding.indicatorView.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)


            fragment.binding.indicatorView.onPageSelected(position)
        }
    }
}
