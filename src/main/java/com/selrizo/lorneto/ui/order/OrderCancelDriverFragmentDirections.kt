/*
 * Gives the order-cancel screen a set of navigation actions, each forwarding to the matching
 * MobileNavHomeDirections function, so this screen reaches the same destinations with the same
 * argument lists. Each function passes its parameters through unchanged and returns the
 * NavDirections it gets back. The private constructor prevents instances, so the actions are
 * called only through the companion object.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class OrderCancelDriverFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults are applied here before forwarding, so a call with no parameters sends three
     * empty strings rather than relying on any defaults on the called side.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    /**
     * idLayanan is the only Int among the ongoing-order actions. It defaults to 0 and is forwarded
     * as the third argument.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    /**
     * data may be null, dataJson defaults to an empty string and type defaults to 0. All three are
     * forwarded as given, so a caller passing only data also sends an empty dataJson and type 0.
     */
    fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? = "",
        type: Long = 0): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(
        data, dataJson, type)

    /**
     * The parameterless actions from here on each return whatever the matching
     * MobileNavHomeDirections call builds, with no arguments of their own.
     */
    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()
  }
}
