/*
 * Exposes the global navigation actions reachable from the order driver profile screen. Each one
 * delegates to the matching factory on MobileNavHomeDirections and returns that NavDirections
 * unchanged. The class holds no state, and its private constructor leaves the companion functions
 * as the only entry point. Parameters with defaults let callers omit arguments, but every value is
 * still forwarded explicitly, so the target factory always receives concrete values.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class OrderProfileDriverFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToLocationChoosenFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalToLocationBoardFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        /**
         * With no arguments, orderId and driverString are sent as their empty defaults, in the
         * same order the shared factory declares them.
         */
        fun actionGlobalToOrderOngoingCourierFragment(
                orderId: String = "",
                driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
                orderId,
                driverString
        )

        /**
         * Adds imageMerchant as a third string, forwarded after orderId and driverString.
         */
        fun actionGlobalToOrderOngoingFragment(
                orderId: String = "",
                driverString: String = "",
                imageMerchant: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
                orderId,
                driverString,
                imageMerchant
        )

        /**
         * Differs from the other ongoing-order actions by an Int idLayanan, which defaults to 0
         * and is forwarded as the third argument.
         */
        fun actionGlobalToOrderOngoingRideFragment(
                orderId: String = "",
                driverString: String = "",
                idLayanan: Int = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                orderId,
                driverString,
                idLayanan
        )

        fun actionGlobalToOrderOngoingShopFragment(
                orderId: String = "",
                driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(
                orderId,
                driverString
        )

        fun actionGlobalToOrderOngoingCarFragment(
                orderId: String = "",
                driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
                orderId,
                driverString
        )

        /**
         * This is the only action here with nullable parameters. data defaults to null, dataJson
         * defaults to an empty string rather than null, and type is a Long defaulting to 0. For
         * example, actionGlobalToInfoCashoutFragment(type = 2) forwards null, "" and 2 in that
         * order.
         */
        fun actionGlobalToInfoCashoutFragment(
                data: CashoutCashback? = null,
                dataJson: String? = "",
                type: Long = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(
                data,
                dataJson,
                type
        )

        /**
         * The remaining actions take no arguments and return the shared global action directly, so
         * a destination change in MobileNavHomeDirections also applies here.
         */
        fun actionGlobalMobileNavEatline(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavHistory(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalMobileNavCourier(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavHome(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavHome()

        fun actionGlobalMobileNavRide(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavShop(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalKameraFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavSurvey(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        /**
         * Last of the argument-free actions, and it follows the same delegation pattern as those
         * above it.
         */
        fun actionGlobalMobileNavTwibbon(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavTwibbon()
    }
}
