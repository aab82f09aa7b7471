/*
 * Dialog callback that opens the cart screen, removing the checkout detail destination from the
 * back stack, then dismisses the sheet.
 */
package com.lorneto.food.ui.checkout

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.R

internal class NavigateToCartAction(
  private val fragment: CheckoutDetailFragment,
) : (BottomSheetDialog) -> Unit {

  override fun invoke(dialog: BottomSheetDialog) {
    // Inclusive popUpTo pops checkoutDetailFragment itself, so Back from the cart does not return
    // here.
    val navOptions =
      NavOptions.Builder()
        .setPopUpTo(
          R.id.checkoutDetailFragment,
          true,
        )
        .build()
    fragment.findNavController().navigate(
      R.id.cartFragment,
      bundleOf("dataPosition" to 0, "autoCheckout" to false),
      navOptions,
    )
    dialog.dismiss()
  }
}
