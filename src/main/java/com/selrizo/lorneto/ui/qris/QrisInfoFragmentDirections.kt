/*
 * Lists the navigation actions that can start from the QRIS info screen. One local action leads to
 * the QRIS share screen with three strings. The other functions pass their arguments unchanged to
 * the global actions in MobileNavHomeDirections. The private constructor means the companion
 * functions are the only entry points, and each returns a plain NavDirections for a NavController
 * to follow.
 */
package com.selrizo.lorneto.ui.qris

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class QrisInfoFragmentDirections private constructor() {
    /**
     * Kept private so callers only see NavDirections; being a data class, two actions with the
     * same three strings are equal.
     */
    private data class ActionQrisInfoFragmentToQrisShareFragment(
        public val paymentType: String,
        public val serviceId: String,
        public val order: String
    ) : NavDirections {
        /**
         * The NavController uses this resource id to find the action, and from it the target
         * screen, in the navigation graph.
         */
        public override val actionId: Int =
            R.id.action_qrisInfoFragment_to_qrisShareFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                // The bundle is rebuilt on every read under the keys paymentType, serviceId and
                // order, so whatever reads the arguments on the share screen must use these exact
                // keys.
                val result = Bundle()
                result.putString("paymentType", this.paymentType)
                result.putString("serviceId", this.serviceId)
                result.putString("order", this.order)
                return result
            }
    }

    companion object {
        /**
         * The defaults here take effect because the call below always passes all three values. For
         * example, calling it with no arguments sends data=null, dataJson="" and type=0 on to the
         * global action.
         */
        public fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L,
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        /**
         * Empty strings are the defaults for both the order id and the driver string.
         */
        public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "",
            driverString: String = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "",
            driverString: String = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        public fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "", imageMerchant: String = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
                imageMerchant)

        /**
         * This is the only ride-related forwarder with an extra Int, which defaults to 0 when left
         * out.
         */
        public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "",
            driverString: String = "", idLayanan: Int = 0): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
                idLayanan)

        public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "",
            driverString: String = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        /**
         * Takes no arguments, like the forwarders that follow, and simply returns the matching
         * global action.
         */
        public fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

        public fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        public fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

        public fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

        public fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

        public fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        public fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        public fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        public fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        public fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        public fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        public fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        /**
         * Unlike the global forwarders, this action has no defaults, so a caller must supply all
         * three strings.
         */
        public fun actionQrisInfoFragmentToQrisShareFragment(
            paymentType: String,
            serviceId: String,
            order: String,
        ): NavDirections = ActionQrisInfoFragmentToQrisShareFragment(paymentType, serviceId, order)
    }
}
