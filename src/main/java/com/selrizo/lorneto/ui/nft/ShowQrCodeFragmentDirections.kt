/*
 * Gathers, for the QR code display screen, factory functions that return NavDirections to global
 * destinations. Each function forwards its arguments unchanged to the function of the same name on
 * MobileNavHomeDirections. The argument keys, their types and the target destinations are
 * therefore set there, not here. This class only makes those shared actions reachable through this
 * screen's directions type.
 */
package com.selrizo.lorneto.ui.nft

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor stops anyone from creating an instance, so every action is reached
 * through the companion.
 */
class ShowQrCodeFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    /**
     * Omitted arguments are filled with empty strings here before forwarding. The callee therefore
     * always gets explicit values rather than applying its own defaults.
     */
    public fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    /**
     * This ongoing-order action also forwards an Int, idLayanan, which defaults to 0 when the
     * caller leaves it out.
     */
    public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
        idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    /**
     * Both data and dataJson accept null, but only data defaults to null, while dataJson defaults
     * to "" and type to 0L. So a call with no arguments forwards (null, "", 0L).
     */
    public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? = "",
        type: Long = 0L): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    /**
     * The upload and scan QR code actions take no arguments and forward an empty call.
     */
    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()
  }
}
