/*
 * Lists the navigation actions available from the ongoing car order screen. Each function returns
 * the NavDirections built by the function of the same name on MobileNavHomeDirections, passing its
 * arguments through unchanged. The class has a private constructor, so it is used only through its
 * companion object. Actions that open an ongoing order screen take orderId and driverString, both
 * defaulting to empty strings. The remaining actions take no arguments, except the cashout action.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor prevents creating instances; callers use only the companion functions.
 */
class OrderOngoingCarFragmentDirections private constructor() {
  companion object {
    /**
     * Unlike the order actions, the payload here is nullable. data defaults to null, dataJson
     * defaults to "" but also accepts null, and type defaults to 0.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * These two parameters match the fields of OrderOngoingCarFragmentArgs. Calling this with no
     * arguments gives the same empty strings that fromBundle uses when the keys are absent.
     */
    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    /**
     * This action takes the same order arguments plus imageMerchant, which also defaults to an
     * empty string.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * This action adds idLayanan, an Int that defaults to 0. Callers that omit it cannot be told
     * apart from callers that pass 0 explicitly.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * From here to the end of the class, each action takes no arguments, so every call returns the
     * same directions.
     */
    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()
  }
}
