/*
 * Exposes global navigation actions for this screen by forwarding each call, unchanged, to the
 * function of the same name on MobileNavHomeDirections, so callers get exactly what that class
 * returns. Arguments pass straight through in the same order; the only logic declared here is the
 * set of default values.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor keeps the class from being instantiated, so every entry point is a
 * companion function.
 */
class BoardingCreatePostFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMobileNavHome() = MobileNavHomeDirections.actionGlobalMobileNavHome()

        fun actionGlobalMobileNavEatline() = MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavCourier() = MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavShop() = MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavTwibbon() = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        fun actionGlobalToScanQrCodeFragment() =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalToUploadQrCodeFragment() =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        /**
         * Because all three arguments are always passed explicitly, a call with no arguments
         * forwards null, an empty string and 0L, whatever defaults MobileNavHomeDirections
         * declares.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L
        ) = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        /**
         * Arguments are forwarded by position, so swapping driverString and imageMerchant would
         * still compile, since both are String, but would send each value to the wrong parameter.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ) =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
                orderId,
                driverString,
                imageMerchant
            )

        /**
         * The courier, shop and car variants take the same two strings in the same order, each
         * forwarding to its own target function.
         */
        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ) =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ) =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ) =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        /**
         * A call that omits idLayanan forwards 0 together with the two strings.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ) =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                orderId,
                driverString,
                idLayanan
            )

        fun actionGlobalToLocationBoardFragment() =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalToLocationChoosenFragment() =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalMobileNavHistory() = MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalKameraFragment() = MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavRide() = MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavSurvey() = MobileNavHomeDirections.actionGlobalMobileNavSurvey()
    }
}
