/*
 * Banner click callback that opens the for-you screen with no category JSON and the banner's
 * merchant keyword as the second argument.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.utils.navigateSafeByDirections

class PopularBannerClickHandler(private val fragment: HomeFragment) :
    (BannerPromoHome) -> Unit {

    override fun invoke(restoPopuler: BannerPromoHome) {
        // This uses the same action as the category click, with the category argument left null.
        val direction = HomeFragmentDirections.actionNavigationHomeToForyouFragment2(
            null,
            restoPopuler.merchant_keyword
        )
        fragment.findNavController().navigateSafeByDirections(direction)
    }
}
