/*
 * Exposes, for one screen, the global navigation actions of an enclosing graph by forwarding every
 * call to MobileNavHomeDirections, so callers can navigate from this screen without naming that
 * class. Each function returns the NavDirections built there, passing its arguments through
 * unchanged and in the same order. No state is kept. Any change to an action's parameters or
 * defaults in MobileNavHomeDirections has to be mirrored here, or callers relying on these
 * defaults get different values.
 */
package com.selrizo.lorneto.ui.review.tip

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The class itself has no members; all use goes through the companion object's functions.
 */
class SplashTipDriverFragmentDirections {
    companion object {
        fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()


        fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()


        fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()


        fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()


        fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()


        fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()


        fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()


        fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()


        fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()


        /**
         * data and dataJson are both nullable and are forwarded exactly as given. Their defaults
         * are null and "", and type defaults to 0L.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(
            data,
            dataJson, type
        )


        fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()


        fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()


        /**
         * The order screens take orderId and driverString as strings defaulting to empty. This
         * differs from the args classes in this package, where orderId defaults to "0".
         */
        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
            orderId,
            driverString
        )


        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
            orderId,
            driverString
        )


        /**
         * The only order action that takes a third string, imageMerchant, which also defaults to
         * empty.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)


        /**
         * Adds idLayanan as an Int defaulting to 0, the same name and type that
         * SplashTipDriverFragmentArgs uses.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
            orderId,
            driverString, idLayanan
        )


        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
            driverString)


        fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()


        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    }
}
