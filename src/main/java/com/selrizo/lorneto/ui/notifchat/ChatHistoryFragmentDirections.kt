/*
 * Lists the navigation requests available from the chat history screen. All of them are global
 * actions, each forwarding to MobileNavHomeDirections with its arguments unchanged. There is no
 * local action, so nothing here builds a Bundle or reads one. The set of functions matches the
 * global functions in ChatFragmentDirections, so a global action added to the graph must appear in
 * both to be reachable from each screen.
 */
package com.selrizo.lorneto.ui.notifchat

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor keeps this a namespace: callers use only the companion functions and
 * never hold an instance.
 */
public class ChatHistoryFragmentDirections private constructor() {
    public companion object {
        /**
         * Each function returns whatever NavDirections MobileNavHomeDirections builds, so any
         * argument keys and action ids are defined there, not here.
         */
        public fun actionGlobalToLocationChoosenFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        public fun actionGlobalToLocationBoardFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        public fun actionGlobalToUploadQrCodeFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        /**
         * orderId and driverString default to "", and those empty strings are forwarded rather
         * than being treated as missing.
         */
        public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
            ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
            driverString)

        public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
            ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
            driverString)

        /**
         * idLayanan defaults to 0, and that value reaches the destination whenever the caller
         * omits it.
         */
        public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String
            = "", idLayanan: Int = 0): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

        public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
            = ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        public fun actionGlobalToScanQrCodeFragment():
                NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        /**
         * data defaults to null and dataJson to "", though a caller may also pass null for
         * dataJson; type defaults to 0L. All three go through unchanged.
         */
        public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String?
            = "", type: Long = 0L): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        /**
         * This overload takes a third string, imageMerchant, which defaults to "" like the other
         * two.
         */
        public fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ):
                NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

        /**
         * The functions from here to the end take no arguments and only select a global action.
         */
        public fun actionGlobalMobileNavHome():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

        public fun actionGlobalMobileNavHistory():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

        public fun actionGlobalMobileNavSurvey():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        public fun actionGlobalMobileNavEatline():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

        public fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        public fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        public fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        public fun actionGlobalMobileNavTwibbon():
                NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        /**
         * Kept in step with actionGlobalKameraFragment in ChatFragmentDirections; both forward to
         * the same call.
         */
        public fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()
    }
}
