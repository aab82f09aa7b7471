/*
 * Opens the for-you screen from a banner, passing no category JSON and the banner's
 * merchant_keyword as the second argument.
 */
package com.lorneto.food.ui.food

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.utils.navigateSafeByDirections

class PopularNavigator(
    private val fragment: FoodFragment
) : Function1<BannerPromoHome, Unit> {

    override fun invoke(data: BannerPromoHome) {
        navigateToPopular(data)
    }

    private fun navigateToPopular(data: BannerPromoHome) {
        fragment.findNavController().navigateSafeByDirections(
            FoodFragmentDirections.actionFoodFragmentToForyouFragment(
                null,
                data.merchant_keyword
            )
        )
    }
}
