/*
 * Offers a factory for the single navigation action out of the promo list, defaulting idOngkir to
 * 0 and promoJson to an empty string.
 */
package com.lorneto.courier.ui.checkout

import androidx.navigation.NavDirections

public class PromoListCourierFragmentDirections {
  public companion object {
    public fun actionPromoListCourierFragmentToCourierPromoDetailFragment(idOngkir: Int = 0,
        promoJson: String? = ""): NavDirections =
        ActionPromoListCourierFragmentToCourierPromoDetailFragment(idOngkir, promoJson)
  }
}
