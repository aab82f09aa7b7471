/*
 * Reloads the cart after a variant update succeeds: the shimmerCart view is shown, lytList is
 * hidden, and a non-null response's data goes to the fragment's initData. Failure codes change
 * nothing.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handles the result of variant update operations
 */
internal class VarianUpdateCallback(private val fragment: CartFragment) {
  
  fun handleResult(response: CartResponse?, resultCode: Int) {
    if (resultCode == RC().SUCCESS) {
      UIExtensions.showing(fragment.binding.shimmerCart)
      UIExtensions.gone(fragment.binding.lytList)
      
      if (response != null) {
        fragment.initData(response.data.toMutableList())
      }
    }
  }
}
