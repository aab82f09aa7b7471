/*
 * Banner click callback that navigates from home to the nearby screen, passing the banner's
 * merchant keyword as its only argument.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.utils.navigateSafeByDirections

class NearbyBannerClickHandler(private val fragment: HomeFragment) :
    (BannerPromoHome) -> Unit {

    override fun invoke(restoDekat: BannerPromoHome) {
        val action =
            HomeFragmentDirections.actionNavigationHomeToNearbyFragment2(restoDekat.merchant_keyword)
        fragment.findNavController().navigateSafeByDirections(action)
    }
}
