/*
 * Offers navigation actions from the phone-auth screen by forwarding each call unchanged to the
 * matching global action in MobileNavHomeDirections, so the two always produce the same
 * destinations and arguments. Callers use the companion functions directly, and the parameterised
 * actions pass their arguments through in the same order. The defaults declared here apply only
 * when a caller goes through this class and leaves an argument out.
 */
package com.selrizo.lorneto.ui.otp.otponboard

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor means this class is never instantiated, so every action is reached
 * through the companion, as in AuthPhoneFragmentDirections.actionGlobalMobileNavHome().
 */
class AuthPhoneFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()
        fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()
        fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()
        fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()
        fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        /**
         * Leaving every argument out forwards data = null, dataJson = "" and type = 0, so a bare
         * call still gives the target a full set of values.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        /**
         * Each omitted string is sent as "" rather than null, so the callee always gets a non-null
         * value, for example actionGlobalToOrderOngoingFragment("A1") forwards ("A1", "", "").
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
         * This differs from the other order actions in its third argument, the Int idLayanan,
         * which defaults to 0 when left out.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                orderId,
                driverString,
                idLayanan
            )

        /**
         * The car, courier and shop variants take only orderId and driverString, both defaulting
         * to "", and forward them in that order.
         */
        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
                orderId,
                driverString
            )

        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
                orderId,
                driverString
            )

        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(
                orderId,
                driverString
            )

        /**
         * The QR-code actions take no arguments and simply return the shared global action.
         */
        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    }
}
