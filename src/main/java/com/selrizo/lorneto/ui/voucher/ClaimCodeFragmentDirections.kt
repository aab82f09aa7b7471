/*
 * Gives the claim-code screen a set of app-wide navigation actions by forwarding every call to
 * MobileNavHomeDirections with the same arguments, so this class holds no state and adds no
 * behaviour of its own. Every action that takes arguments gives each of them a default, so any
 * action here can be called with no arguments at all.
 */
package com.selrizo.lorneto.ui.voucher

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * Members sit in the companion object, so they are called on the class name, e.g.
 * ClaimCodeFragmentDirections.actionGlobalMobileNavHome(), without an instance.
 */
class ClaimCodeFragmentDirections {
    companion object {
        /**
         * The argument-free actions from here down to actionGlobalMobileNavSurvey each return
         * exactly what the matching MobileNavHomeDirections function returns.
         */
        public fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

        public fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        public fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        public fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

        public fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

        public fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

        public fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        public fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        public fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        public fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        public fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        public fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        /**
         * data defaults to null and dataJson to an empty string, so either may be left out; the
         * three values are passed on in the same order, e.g. a call with only type = 2 forwards
         * (null, "", 2).
         */
        public fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        /**
         * Both strings default to empty, so a call with no arguments forwards two empty strings
         * rather than leaving the arguments out.
         */
        public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String
        = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        /**
         * Adds imageMerchant as a third string, also defaulting to empty, after orderId and
         * driverString.
         */
        public fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
                imageMerchant)

        /**
         * Same two-string shape and defaults as the car action; only the forwarded target function
         * differs.
         */
        public fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        public fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        /**
         * idLayanan is the one Int among these order actions and defaults to 0; it is forwarded
         * third, after the two strings.
         */
        public fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
                idLayanan)
    }
}
