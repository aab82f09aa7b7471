/*
 * Builds the navigation requests the notification screen can issue. One action goes to the chat
 * screen by its local action id and carries no arguments. Every other method forwards to the
 * same-named global action in MobileNavHomeDirections and passes its parameters through unchanged,
 * so routes and argument packing are defined there. The private constructor leaves the companion
 * functions as the only entry point, and each returns a NavDirections value.
 */
package com.selrizo.lorneto.ui.notifchat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class NotificationFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections always has an empty argument bundle, so the chat screen receives
     * nothing from this route; sending arguments would need a different NavDirections type.
     */
    fun actionNotificationFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_chatFragment)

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
     * Callers may leave out any of the three strings, and an omitted one is forwarded as an empty
     * string rather than null.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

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
     * idLayanan becomes 0 when omitted and is forwarded as given alongside the order and driver
     * strings.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    /**
     * data defaults to null, dataJson to an empty string and type to 0L, so a caller can send the
     * object, its JSON text, both or neither.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    /**
     * From here to the end each method takes no arguments and returns the shared global action for
     * the named graph.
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
