/*
 * Navigates from the food screen to the nearby screen for a tapped banner, passing only the
 * banner's merchant_keyword as the argument.
 */
package com.lorneto.food.ui.food

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.utils.navigateSafeByDirections

class NearbyNavigator(
    private val fragment: FoodFragment
) : Function1<BannerPromoHome, Unit> {

    override fun invoke(data: BannerPromoHome) {
        navigateToNearby(data)
    }

    private fun navigateToNearby(data: BannerPromoHome) {
        fragment.findNavController().navigateSafeByDirections(
            FoodFragmentDirections.actionFoodFragmentToNearbyFragment(data.merchant_keyword)
        )
    }
}
