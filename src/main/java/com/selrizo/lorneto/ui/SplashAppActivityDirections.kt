/*
 * Exposes the home graph's global navigation actions under the splash activity's name, so callers
 * get each NavDirections object from here. Every function forwards to the factory of the same name
 * on MobileNavHomeDirections. No state is kept. Argument defaults are applied here before the
 * values are passed on.
 */
package com.selrizo.lorneto.ui

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The class has no instance members; everything sits in the companion, so callers write
 * SplashAppActivityDirections.actionGlobalMobileNavHome() without creating an instance.
 */
class SplashAppActivityDirections {
    companion object {
        /**
         * Functions without parameters pass nothing on, so their result is exactly what the shared
         * factory returns.
         */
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

        fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        /**
         * When the caller gives no arguments, both orderId and driverString are passed on as empty
         * strings rather than left out.
         */
        fun actionGlobalToOrderOngoingCourierFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        /**
         * idLayanan defaults to 0, so actionGlobalToOrderOngoingRideFragment("A1") forwards ("A1",
         * "", 0).
         */
        fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
                orderId, driverString, idLayanan
            )

        fun actionGlobalToOrderOngoingCarFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

        fun actionGlobalToOrderOngoingShopFragment(
            orderId: String = "",
            driverString: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

        /**
         * dataJson is nullable but defaults to an empty string, not null, so a caller who wants
         * null there must pass it explicitly; data defaults to null and type to 0L.
         */
        fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(
            data, dataJson, type
        )

        fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        /**
         * All three parameters are Strings and are forwarded by position, so passing imageMerchant
         * in driverString's place would still compile.
         */
        fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = ""
        ): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
                orderId, driverString, imageMerchant
            )
    }
}
