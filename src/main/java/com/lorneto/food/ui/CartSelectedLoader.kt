package com.lorneto.food.ui

/**
 * Handles loading selected cart items from local storage
 */
internal class CartSelectedLoader(private val fragment: CartFragment) {
  
  fun invoke() {
    // Copies into a mutable list so the fragment can change its selection.
    fragment.selectedCartList = fragment.localVM.fetchCartSelected(userId = fragment.userId)
      .toMutableList()
  }
}
