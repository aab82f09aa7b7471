/*
 * Fills and shows the home banner carousel of a FoodFragment, or hides the banner area when there
 * is nothing to show. It passes the BannerPromoHome items to the fragment, waits briefly, then
 * sizes the carousel from the screen width and ties its page indicator to the carousel's pager.
 */
package com.lorneto.food.ui.food

import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.lorneto.food.R
import kotlinx.coroutines.delay

suspend fun bannerSetup(listBanner: List<Parcelable>, fragment: FoodFragment, activity: BaseActivity) {
    // With an empty list, the banner area is hidden and the shimmer placeholder is stopped, and
    // the carousel is left unconfigured.
    if (listBanner.isEmpty()) {
        UIExtensions.gone(fragment.binding.lytBanner)
        UIExtensions.stoped(fragment.binding.sflCarousel)
        return
    }
    fragment.setupBannerCarousel(activity, listBanner.filterIsInstance<BannerPromoHome>())
    delay(500)
    val binding = fragment.binding
    UIExtensions.visible(binding.lytBanner)
    UIExtensions.stoped(binding.sflCarousel)
    val displayMetrics = DisplayMetrics()
    val pagePadding = activity.resources.getDimensionPixelSize(R.dimen._12sdp)
    activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    // The height keeps a 1.9:1 ratio to the screen width minus the padding on both sides. For
    // example, 1080 px wide with 36 px padding gives (1080 - 72) / 1.9 ≈ 530.5, which is truncated
    // to 530.
    val height = (displayMetrics.widthPixels - (pagePadding * 2)) / 1.9
    val params: ViewGroup.LayoutParams = binding.carouselView.layoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = height.toInt()
    binding.carouselView.setViewListener(fragment.bannerViewListener)
    binding.carouselView.pageCount = listBanner.size
    binding.indicatorViewBanner.setupWithViewPager(binding.carouselView.containerViewPager)
    binding.indicatorViewBanner.apply {
        setSliderColor(
            ContextCompat.getColor(activity, R.color.b_25),
            ContextCompat.getColor(activity, R.color.b_0)
        )
        setSlideMode(0)
        setIndicatorStyle(4)
        // The indicator's page count is read from the carousel, so it depends on pageCount having
        // been set above.
        setPageSize(binding.carouselView.pageCount)
        setSliderWidth(24f, 12f)
        notifyDataChanged()
    }
}
