/*
 * Processes the promo banner API result. When the code equals RC().SUCCESS and the response is
 * non-null, it shows the banner data; when the code matches but the response is null, it does
 * nothing. Any other code hides lytBanner and calls stoped on sflCarousel.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoResponse
import com.selrizo.lorneto.utils.RC

class PromoBannerHandler(
    private val fragment: FoodFragment
) : Function2<BannerPromoResponse?, Int, Unit> {

    override fun invoke(response: BannerPromoResponse?, code: Int) {
        handleBannerPromo(response, code)
    }

    private fun handleBannerPromo(response: BannerPromoResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                // toMutableList always builds a new list, so the fragment gets its own mutable
                // copy of the banner data.
                fragment.showPromoBanner(it.data.toMutableList())
            }
        } else {
            with(UIExtensions) {
                fragment.binding.lytBanner.gone()
                fragment.binding.sflCarousel.stoped()
            }
        }
    }
}
