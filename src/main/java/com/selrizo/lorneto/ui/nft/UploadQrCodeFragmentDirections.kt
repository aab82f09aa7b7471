/*
 * Navigation directions for the QR upload screen, all of them global actions. Each method forwards
 * its arguments unchanged to the method of the same name on MobileNavHomeDirections and returns
 * that NavDirections. The class holds no state.
 */
package com.selrizo.lorneto.ui.nft

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor blocks instances, so callers use only the companion methods.
 */
class UploadQrCodeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * Both arguments default to empty strings, so a caller can navigate without an order id and
     * the destination receives "".
     */
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    /**
     * Like the car variant, but it also forwards a merchant image string that defaults to empty.
     */
    fun actionGlobalToOrderOngoingFragment(
        orderId: String = "",
        driverString: String = "",
        imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
        orderId, driverString,
        imageMerchant
    )

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    /**
     * The extra integer argument defaults to 0 when the caller omits it.
     */
    fun actionGlobalToOrderOngoingRideFragment(
        orderId: String = "",
        driverString: String = "",
        idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(
        orderId, driverString,
        idLayanan
    )

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Passes the data object, a JSON string and a type through in that order; the defaults are
     * null, an empty string and 0L, and a caller may also pass null for dataJson.
     */
    fun actionGlobalToInfoCashoutFragment(
        data: CashoutCashback? = null,
        dataJson: String? = "",
        type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)
  }
}
