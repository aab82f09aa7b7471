/*
 * Describes the navigation action from the promo list to the promo detail screen and packs its two
 * arguments into a Bundle.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.courier.R

internal data class ActionPromoListCourierFragmentToCourierPromoDetailFragment(
  val idOngkir: Int = 0,
  val promoJson: String? = "") : NavDirections {
  public override val actionId: Int =
      R.id.action_promoListCourierFragment_to_courierPromoDetailFragment

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on every read of arguments.
      val result = Bundle()
      result.putInt("idOngkir", this.idOngkir)
      result.putString("promoJson", this.promoJson)
      return result
    }
}
