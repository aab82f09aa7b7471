/*
 * Provides the navigation actions for the ongoing-ride screen. Each function forwards directly to
 * the MobileNavHomeDirections function of the same name, passing its parameters unchanged. This
 * gives the screen its global destinations without defining any actions of its own. The functions
 * only build NavDirections objects and never navigate, so a caller must pass the result to a
 * NavController.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor blocks instantiation, so callers can reach these actions only through
 * the companion functions.
 */
class OrderOngoingRideFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

        /**
         * This ongoing-order action takes a third string, imageMerchant, which defaults to empty
         * like the other two strings.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
                driverString, imageMerchant)

        /**
         * The courier, car and shop variants take only orderId and driverString, both defaulting
         * to "".
         */
        fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
                ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
                driverString)

        fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
                ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
                driverString)

        /**
         * Only this action carries the Int idLayanan. Its defaults of "", "" and 0 match the
         * values OrderOngoingRideFragmentArgs falls back to when a key is missing.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
                driverString, idLayanan)

        fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
                ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
                driverString)

        /**
         * The remaining parameterless actions each return the global destination action unchanged.
         */
        fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        /**
         * data may be null and defaults to null. dataJson is also nullable but defaults to ""
         * rather than null, and type defaults to 0L.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
                type)
    }
}
