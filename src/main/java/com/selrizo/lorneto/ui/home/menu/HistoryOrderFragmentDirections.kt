/*
 * Exposes the home navigation graph's global actions under the history-order screen's name, so
 * that screen can build NavDirections without naming the graph class. Each function passes its
 * arguments unchanged to the same-named function on MobileNavHomeDirections and returns the
 * NavDirections it builds. The private constructor leaves only the companion functions in use.
 */
package com.selrizo.lorneto.ui.home.menu

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class HistoryOrderFragmentDirections private constructor() {
  companion object {
    /**
     * If the caller leaves out an argument, the destination receives an empty string or 0 rather
     * than null, so destinations must treat those values as "not provided".
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    /**
     * This action and the other no-argument actions below carry no bundle arguments. They only
     * select a destination in the graph.
     */
    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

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

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    /**
     * The defaults differ in kind here. When the caller omits them, data arrives as null and
     * dataJson arrives as an empty string rather than null, so a destination reading either one
     * must handle both cases.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()
  }
}
