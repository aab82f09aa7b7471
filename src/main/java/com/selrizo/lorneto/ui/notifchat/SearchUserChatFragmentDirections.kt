/*
 * Gives the user-search chat screen its navigation requests, and all of them are global actions.
 * Each companion function calls the same-named function of MobileNavHomeDirections and returns its
 * NavDirections, so the shared navigation graph owns routes and argument packing. Unlike the
 * notification screen's set, this one has no local action. The private constructor means the class
 * is never instantiated and is used only through its companion.
 */
package com.selrizo.lorneto.ui.notifchat

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SearchUserChatFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * If orderId, driverString or imageMerchant is left out, it reaches the shared action as an
     * empty string, never as null.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    /**
     * The courier, car and shop variants take only the order id and the driver string, and both
     * default to empty.
     */
    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * The ride variant adds an integer service id, which is 0 if omitted.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    /**
     * data and dataJson are both nullable, with data defaulting to null and dataJson to an empty
     * string, while type defaults to 0L. All three are passed straight through.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    /**
     * Each call from here to the end returns the shared global action for the named graph and
     * takes no arguments.
     */
    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()
  }
}
