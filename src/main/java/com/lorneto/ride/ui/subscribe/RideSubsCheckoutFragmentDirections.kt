/*
 * Describes the navigation action from the checkout screen to the payment list screen. The
 * companion factory fills in defaults ("" for both strings and 0 for isRedeem) and returns an
 * action object. That object exposes the action id and builds an argument Bundle from its three
 * values. Its equality and hash depend only on those values.
 */
package com.lorneto.ride.ui.subscribe

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

class RideSubsCheckoutFragmentDirections {
    companion object {
        fun actionRideSubsCheckoutFragmentToRidePaymentListFragment(dataOngkir: String? = "",
                dataPaymentList: String? = "", isRedeem: Int = 0):
                NavDirections = RideSubsCheckoutToPaymentList(dataOngkir, dataPaymentList, isRedeem)
    }

    class RideSubsCheckoutToPaymentList(val dataOngkir: String?,
             val dataPaymentList: String?, val isRedeem: Int) : NavDirections {
        /**
         * Identifies the action in the navigation graph; a NavController navigating with this
         * object uses it to find the target.
         */
        override val actionId: Int = R.id.action_rideSubsCheckoutFragment_to_ridePaymentListFragment


        /**
         * A new Bundle is built on each read, so changes to one returned Bundle do not reach this
         * object or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The strings are nullable and are written as given, so a null dataOngkir is
                // stored as a null value under its key rather than left out.
                result.putString("dataOngkir", this.dataOngkir)
                result.putString("dataPaymentList", this.dataPaymentList)
                result.putInt("isRedeem", this.isRedeem)
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality is by value: two separately created actions with the same three values are
            // equal.
            if (other !is RideSubsCheckoutToPaymentList) return false
            if (dataOngkir != other.dataOngkir) return false
            if (dataPaymentList != other.dataPaymentList) return false
            if (isRedeem != other.isRedeem) return false
            return true
        }

        override fun hashCode(): Int {
            // Null strings count as 0; for example, (null, null, isRedeem = 1) gives 0, then 31*0
            // + 0 = 0, then 31*0 + 1 = 1.
            var result = dataOngkir?.hashCode() ?: 0
            result = 31 * result + (dataPaymentList?.hashCode() ?: 0)
            result = 31 * result + isRedeem
            return result
        }

        override fun toString(): String {
            return "ActionRideSubsCheckoutFragmentToRidePaymentListFragment(dataOngkir=$dataOngkir, dataPaymentList=$dataPaymentList, isRedeem=$isRedeem)"
        }
    }
}
