/*
 * Exposes the app-wide navigation actions from the order detail screen by delegating each one to
 * MobileNavHomeDirections with the same arguments. Callers on this screen therefore do not need to
 * reference that shared class. The private constructor leaves the companion functions as the only
 * entry point. Each function builds and returns a NavDirections value, and nothing is stored
 * between calls.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class OrderDetailMultirestoFragmentDirections private constructor() {
  companion object {
    /**
     * Actions without arguments return whatever the shared directions object builds.
     */
    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    /**
     * Omitted arguments resolve here to null, an empty string and 0 before forwarding. These
     * wrapper defaults, not any declared in MobileNavHomeDirections, are what reach the target.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * All three arguments default to empty strings and are forwarded in the same order.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * Here the third argument is an int idLayanan that defaults to 0, not the image string the
     * plain ongoing-order action takes.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    /**
     * The car, courier and shop variants take only the order id and the driver string, both
     * defaulting to empty.
     */
    fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    /**
     * As with the other ongoing variants, an empty orderId is forwarded unchanged when the caller
     * omits it.
     */
    fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)
  }
}
