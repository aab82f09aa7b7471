/*
 * Timer task that brings the floating cart bar back after scrolling stops. run executes on the
 * Timer thread, so it posts to the UI thread. There the bar's animation is cleared, and the bar
 * slides up only when the cart holds items.
 */
package com.lorneto.food.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideUp
import java.util.TimerTask

class ScrollToFloatingCartTask(private val activity: BaseActivity, private val fragment: RatingFragment) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
           refreshFloatingCart(fragment)
        }
    }

    companion object {
        fun refreshFloatingCart(fragment: RatingFragment) {
            with(fragment) {
                binding.lytFloatingCart.clearAnimation()
                if (fragment.totalCountCart > 0) {
                    binding.lytFloatingCart.slideUp(200)
                }
            }
        }


    }
}
