/*
 * Exposes the global navigation actions to the OTP screen, so it can reach home, shop, ride,
 * courier, eatline, survey, history, camera, twibbon, location, QR and cashout destinations. Each
 * function forwards its arguments unchanged to the function of the same name on
 * MobileNavHomeDirections and returns that NavDirections. Nothing is stored, so call order does
 * not matter. Parameter defaults are repeated here, so callers may leave out the same arguments
 * they could omit on MobileNavHomeDirections.
 */
package com.selrizo.lorneto.ui.otp.speedcash

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * used.
 */
class OtpScFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMobileNavHome(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavHome()

        fun actionGlobalMobileNavShop(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavShop()

        fun actionGlobalMobileNavRide(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavRide()

        fun actionGlobalMobileNavCourier(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavCourier()

        fun actionGlobalMobileNavEatline(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavEatline()

        fun actionGlobalMobileNavSurvey(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavSurvey()

        /**
         * Both order and driver strings default to empty, so the action can be built without an
         * order, leaving the target screen to handle empty values.
         */
        fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
                NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
                driverString)

        fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
                NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
                driverString)

        fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
                ""): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

        /**
         * The general ongoing-order action takes a merchant image string in addition to the order
         * and driver strings, also defaulting to empty.
         */
        fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
                imageMerchant: String = ""): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
                imageMerchant)

        /**
         * idLayanan is an Int defaulting to 0, passed through as given without range checks here.
         */
        fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
                idLayanan: Int = 0): NavDirections =
                MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
                idLayanan)

        fun actionGlobalKameraFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalKameraFragment()

        fun actionGlobalMobileNavHistory(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavHistory()

        fun actionGlobalMobileNavTwibbon(): NavDirections =
                MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

        /**
         * data may be null and is null by default, while dataJson is nullable but defaults to an
         * empty string, so the two defaults differ; type is a Long defaulting to 0L.
         */
        fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null,
                dataJson: String? = "", type: Long = 0L): NavDirections =
                MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data,
                dataJson, type)

        fun actionGlobalToLocationBoardFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

        fun actionGlobalToLocationChoosenFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

        fun actionGlobalToScanQrCodeFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

        /**
         * Like the other argument-free actions, this one simply returns the global action with no
         * extra data.
         */
        fun actionGlobalToUploadQrCodeFragment(): NavDirections =
                MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
    }
}
