/*
 * Refreshes the floating cart on the UI thread when run by a Timer; the companion method can also
 * be called directly.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import java.util.TimerTask

class CartAnimationTask(
    private val fragment: RestoFragment
): TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread {
            refreshFloatingCart(fragment)
        }
    }

    companion object {
        fun refreshFloatingCart(fragment: RestoFragment) {
            // Any running animation is cleared first, and the cart slides up only when its count
            // is above zero.
            fragment.binding.lytFloatingCart.clearAnimation()
            if (fragment.totalCountCart > 0)
                UIExtensions.slideUp(fragment.binding.lytFloatingCart, 200)
        }
    }
}
