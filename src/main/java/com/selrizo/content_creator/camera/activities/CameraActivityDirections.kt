/*
 * Provides navigation actions for use from the camera activity, each returning a NavDirections
 * built by passing its arguments unchanged to the matching MobileNavHomeDirections factory. It
 * keeps no state and has no required call order. Defaults match across methods: empty strings for
 * ids and text, zero for numeric arguments, and null for the optional CashoutCashback, so callers
 * supply only the arguments they have.
 */
package com.selrizo.content_creator.camera.activities

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor blocks instances, so the companion functions are the only way in, and
 * each call builds a fresh NavDirections.
 */
class CameraActivityDirections private constructor() {
  companion object {
    /**
     * data is nullable and defaults to null, while dataJson defaults to an empty string, so a
     * caller can send the object, its JSON text, or neither, together with a numeric type.
     */
    public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null,
        dataJson: String? = "", type: Long = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * This is the only order-ongoing action that takes a third string, imageMerchant, which also
     * defaults to empty.
     */
    public fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    /**
     * idLayanan is forwarded as an Int defaulting to 0, unlike the Long type argument of the
     * cashout action.
     */
    public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "",
        driverString: String = "", idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    /**
     * The actions from here on take no arguments and forward with nothing added.
     */
    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }
}
