/*
 * Builds the navigation requests that leave the checkout detail screen for the cart, checkout
 * payment and food promo list destinations. Each nested data class pairs a fixed action id from R
 * with the values it carries, and turns those values into a Bundle whenever arguments is read.
 * Callers go through the companion functions, which fill in default values and return the request
 * typed only as NavDirections.
 */
package com.lorneto.food.ui.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.food.R

/**
 * The private constructor means this class is never instantiated; only its nested classes and
 * companion functions are used.
 */
class CheckoutDetailFragmentDirections private constructor() {
  public data class ActionCheckoutDetailToCartFragment(
    public val dataPosition: Int,
    public val autoCheckout: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutDetailFragment_to_cartFragment

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * bundle do not show up in the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("dataPosition", this.dataPosition)
        result.putBoolean("autoCheckout", this.autoCheckout)
        return result
      }

    public override fun toString(): String =
        "ActionCheckoutDetailFragmentToCartFragment(dataPosition=" + dataPosition + ", autoCheckout=" + autoCheckout + ")"
  }

  public data class ActionCheckoutDetailToCheckoutPaymentFragment(
    public val dataPesananString: String,
    public val dataPaymentList: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutDetailFragment_to_checkoutPaymentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the ones CheckoutPaymentFragmentArgs reads; if either side
        // is renamed alone, the payment screen silently falls back to empty strings.
        result.putString("data_pesanan_string", this.dataPesananString)
        result.putString("data_payment_list", this.dataPaymentList)
        return result
      }

    public override fun toString(): String =
        "ActionCheckoutDetailFragmentToCheckoutPaymentFragment(dataPesananString=" + dataPesananString +
            ", dataPaymentList=" + dataPaymentList + ")"
  }

  public data class ActionCheckoutDetailToFoodPromoListFragment(
    public val claimedPromo: String,
    public val idCheckout: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutDetailFragment_to_foodPromoListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("claimedPromo", this.claimedPromo)
        result.putInt("idCheckout", this.idCheckout)
        return result
      }

    public override fun toString(): String =
        "ActionCheckoutDetailFragmentToFoodPromoListFragment(claimedPromo=" + claimedPromo + ", idCheckout=" + idCheckout + ")"
  }

  public companion object {
    /**
     * Calling with no arguments yields dataPosition 0 and autoCheckout true, so the cart is
     * reached with automatic checkout enabled unless false is passed explicitly.
     */
    public fun actionCheckoutDetailFragmentToCartFragment(dataPosition: Int = 0,
        autoCheckout: Boolean = true): NavDirections = ActionCheckoutDetailToCartFragment(dataPosition, autoCheckout)

    public fun actionCheckoutDetailFragmentToCheckoutPaymentFragment(dataPesananString: String = "",
        dataPaymentList: String = ""): NavDirections = ActionCheckoutDetailToCheckoutPaymentFragment(dataPesananString, dataPaymentList)

    /**
     * With no arguments this sends claimedPromo "" and idCheckout 0; the receiving screen cannot
     * tell these defaults from real values.
     */
    public fun actionCheckoutDetailFragmentToFoodPromoListFragment(claimedPromo: String = "",
        idCheckout: Int = 0): NavDirections = ActionCheckoutDetailToFoodPromoListFragment(claimedPromo, idCheckout)
  }
}
