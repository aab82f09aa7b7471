/*
 * Builds navigation directions away from the courier delivery screen, either to checkout with an
 * integer "isSmartRoute" argument or to the courier screen with no arguments; callers get both
 * through the companion factories.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorneto.courier.R

class CourierDeliveryFragmentDirections {
    data class ActionToCourierCheckoutFragment(val isSmartRoute: Int) :
        NavDirections {
        override val actionId: Int = R.id.action_courierDeliveryFragment_to_courierCheckoutFragment

        /**
         * A new Bundle is built on every read, stored under the "isSmartRoute" key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("isSmartRoute", this.isSmartRoute)
            return result
        }

        override fun toString(): String =
            "ActionCourierDeliveryFragmentToCourierCheckoutFragment(isSmartRoute=$isSmartRoute)"
    }

    companion object {
        /**
         * The flag is 0 when the caller omits it.
         */
        fun actionCourierDeliveryFragmentToCourierCheckoutFragment(isSmartRoute: Int = 0):
            NavDirections = ActionToCourierCheckoutFragment(isSmartRoute)

        /**
         * Uses the library's argument-free directions, so its arguments are empty.
         */
        fun actionCourierDeliveryFragmentToCourierFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_courierDeliveryFragment_to_courierFragment)
    }
}
