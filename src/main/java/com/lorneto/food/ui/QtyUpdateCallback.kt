/*
 * Finishes a cart line's quantity change. Both outcomes hide the line loading and refresh the
 * checkout button, but only a result code equal to RC().SUCCESS writes the cart's qty into the
 * adapter row at position.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.utils.RC

/**
 * Handles the result of quantity update operations
 */
internal class QtyUpdateCallback(
  private val fragment: CartFragment,
  private val position: Int,
  private val cart: ListCart
) {
  
  fun handleResult(response: AddToCartResponse?, resultCode: Int) {
    if (resultCode == RC().SUCCESS) {
      fragment.hideLineLoading()
      fragment.adapter.editChildQty(position, cart, cart.qty)
      fragment.updateCheckoutButton()
    } else {
      fragment.hideLineLoading()
      fragment.updateCheckoutButton()
    }
  }
}
