/*
 * Cannot be instantiated; its companion builds the action from the shop screen to the flexible
 * screen.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.shop.R

class ShopFragmentDirections private constructor() {
  private data class ActionShopFragmentToShopFlexibleFragment(
    val listAddr: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_shopFragment_to_shopFlexibleFragment

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listAddr", this.listAddr)
        return result
      }
  }

  companion object {
    fun actionShopFragmentToShopFlexibleFragment(listAddr: String? = ""): NavDirections =
        ActionShopFragmentToShopFlexibleFragment(listAddr)
  }
}
