/*
 * Exposes the global navigation actions that the ride order detail screen can take. Every function
 * only forwards to the same-named function on MobileNavHomeDirections and returns its
 * NavDirections unchanged. Any default values or argument handling therefore live in that target.
 * The ongoing-order and cashout actions pass their arguments straight through in the same order.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.navigation.NavDirections

import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * functions, for example OrderDetailRideFragmentDirections.actionGlobalMobileNavHome().
 */
class OrderDetailRideFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * Both arguments default to an empty string. A call with no arguments therefore passes orderId
     * "" and driverString "" to the target action.
     */
    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * Only the ride variant carries idLayanan, which defaults to 0 and matches the default in
     * OrderDetailRideFragmentArgs. The order of orderId, driverString and idLayanan must match the
     * target's parameters, because they are passed by position.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""): NavDirections
        = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""): NavDirections
        = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * data defaults to null, dataJson to an empty string (it is nullable, so null is also
     * accepted) and type to 0L. All three are passed by position to the target action.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)
  }
}
