/*
 * Exposes the navigation graph's global actions under the related-menu fragment's name. Each
 * companion function hands its arguments unchanged to the matching MobileNavHomeDirections factory
 * and returns the NavDirections it builds. The class holds no state, and callers reach it only
 * through the companion. The defaults declared here let callers leave out any argument.
 */
package com.selrizo.eatline_resto.fragments

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor leaves the class as a namespace for the companion functions.
 */
class RelatedMenuFragmentDirections private constructor() {
    companion object {
        /**
         * Argument-free actions like this one forward directly and add nothing.
         */
        fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

        fun actionGlobalToScanQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        fun actionGlobalToUploadQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

        /**
         * A call with no arguments passes null data, an empty JSON string and type 0L through to
         * the destination.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

        fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        fun actionGlobalToLocationChoosenFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        /**
         * All three strings default to empty, so a call with no arguments forwards empty values
         * and no order id.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

        /**
         * Like the ongoing-order action but without an image argument, and both strings default to
         * empty.
         */
        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalToLocationBoardFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        /**
         * idLayanan defaults to 0 when left out and is forwarded with the two strings unchanged.
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString, idLayanan)

        /**
         * Same two-string shape as the shop variant, and both default to empty.
         */
        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

        /**
         * Follows the same two-string pattern, and both values default to empty.
         */
        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)
    }
}
