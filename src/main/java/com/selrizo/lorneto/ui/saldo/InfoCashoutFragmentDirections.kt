/*
 * Gives the info cashout screen access to the app's global navigation actions. Each companion
 * function passes its arguments unchanged to the function of the same name on
 * MobileNavHomeDirections and returns the NavDirections that call builds. Callers hand that result
 * to a NavController to move to the target destination. No state is kept, so the functions can be
 * called in any order.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor stops the class from being instantiated, so the functions are reached
 * only through the companion, as in InfoCashoutFragmentDirections.actionGlobalMobileNavHome().
 */
class InfoCashoutFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

        fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalToScanQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalToUploadQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalToLocationChoosenFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalToLocationBoardFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        /**
         * Every argument is always passed explicitly to the delegate, so these defaults, empty
         * strings here, are the values that reach the destination when a caller leaves them out.
         */
        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        /**
         * Forwards like the other order screens, with an extra Int argument that defaults to 0
         * when omitted.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString, idLayanan)

        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        /**
         * data may be null and defaults to null, while dataJson is nullable but defaults to an
         * empty string. So a call with no arguments forwards (null, "", 0L), and null reaches the
         * delegate for dataJson only when a caller passes it explicitly.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()
    }
}
