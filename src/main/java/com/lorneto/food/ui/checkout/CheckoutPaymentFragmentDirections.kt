/*
 * Builds the single navigation request from the checkout payment screen back to the cart. It
 * carries a position and an auto-checkout flag as Bundle arguments under its own action id.
 */
package com.lorneto.food.ui.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.food.R

class CheckoutPaymentFragmentDirections private constructor() {
  public data class ActionCheckoutPaymentToCartFragment(
    public val dataPosition: Int,
    public val autoCheckout: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkoutPaymentFragment_to_cartFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("dataPosition", this.dataPosition)
        result.putBoolean("autoCheckout", this.autoCheckout)
        return result
      }

    public override fun toString(): String =
        "ActionCheckoutPaymentFragmentToCartFragment(dataPosition=" + dataPosition + ", autoCheckout=" + autoCheckout + ")"
  }

  public companion object {
    /**
     * With no arguments this returns dataPosition 0 and autoCheckout true, the same defaults as
     * the detail screen's route to the cart.
     */
    public fun actionCheckoutPaymentFragmentToCartFragment(dataPosition: Int = 0,
        autoCheckout: Boolean = true): NavDirections = ActionCheckoutPaymentToCartFragment(dataPosition, autoCheckout)
  }
}
