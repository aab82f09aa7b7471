/*
 * Lists global navigation actions, each of which forwards its call to MobileNavHomeDirections and
 * returns that NavDirections unchanged. Nothing is stored or shared, and every call builds a fresh
 * value. The defaults here apply only when a caller omits an argument, and the callee always
 * receives explicit values.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * Has no instance members, so callers reach every action through the companion without
 * constructing the class.
 */
class OrderCancelPaymentFragmentDirections {
    companion object {
        fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

        /**
         * Arguments are forwarded by position, so this order must match the callee's. orderId is a
         * String here but an Int in OrderCancelPaymentFragmentArgs, so that value must be
         * converted before it is passed.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
                orderId, driverString, imageMerchant)

        /**
         * Takes an Int idLayanan where the plain ongoing action takes an imageMerchant string.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                orderId, driverString, idLayanan)

        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(
                orderId, driverString)

        /**
         * This and the other no-argument actions have nothing to fill in and only return the
         * callee's result.
         */
        fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(
                orderId, driverString)

        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(
                orderId, driverString)

        fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        /**
         * data is nullable with a null default. type is a Long, so an Int variable must be
         * converted with toLong() before it is passed.
         */
        fun actionGlobalToInfoCashoutFragment(
            `data`: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(
                `data`, dataJson, type)

        fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()
    }
}
