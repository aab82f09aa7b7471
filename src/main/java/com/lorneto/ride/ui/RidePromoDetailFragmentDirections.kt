/*
 * Builds the navigation action from the promo detail screen to the promo list screen, pairing the
 * action's resource id with a Bundle of its three arguments. The companion factory is the only way
 * to obtain it, because the outer class's constructor is private.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

class RidePromoDetailFragmentDirections private constructor() {
    data class ActionRidePromoDetailFragmentToRidePromoListFragment(
        val dataPromo: String?,
        val dataOngkir: String?,
        val isRedeem: Int
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_ridePromoDetailFragment_to_ridePromoListFragment

        /**
         * A fresh Bundle is built on each access, so changes made to one returned Bundle do not
         * reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dataOngkir", this.dataOngkir)
                result.putString("dataPromo", this.dataPromo)
                result.putInt("isRedeem", this.isRedeem)
                return result
            }
    }

    companion object {
        /**
         * dataPromo has no default and must always be passed. dataOngkir defaults to "" and
         * isRedeem to 0.
         */
        fun actionRidePromoDetailFragmentToRidePromoListFragment(
            dataPromo: String?,
            dataOngkir: String? = "",
            isRedeem: Int = 0
        ): NavDirections = ActionRidePromoDetailFragmentToRidePromoListFragment(
            dataPromo,
            dataOngkir,
            isRedeem
        )
    }
}
