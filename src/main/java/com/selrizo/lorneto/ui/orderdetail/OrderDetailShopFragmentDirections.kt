/*
 * Lists the navigation actions reachable from the shop order detail screen, each one a thin
 * delegate to the matching global action in MobileNavHomeDirections with its arguments passed
 * through unchanged. Keeping the actions here lets callers build directions from this screen's own
 * object instead of the home graph's. It holds no state, so the calls may come in any order.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class OrderDetailShopFragmentDirections {
  /**
   * Every action sits in the companion object, so callers write
   * OrderDetailShopFragmentDirections.actionGlobalMobileNavHome() without making an instance.
   */
  companion object {

  fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

  fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

  fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

  fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

  fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

  fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

  fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

  fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

  fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

  /**
   * By default data is null, dataJson is an empty string rather than null, and type is 0L, and all
   * three are forwarded as given.
   */
  fun actionGlobalToInfoCashoutFragment(
    data: CashoutCashback? = null,
    dataJson: String? = "",
    type: Long = 0L
  ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

  fun actionGlobalToLocationBoardFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

  fun actionGlobalToLocationChoosenFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

  /**
   * Here orderId and driverString default to empty strings, whereas OrderDetailShopFragmentArgs
   * defaults orderId to "0", so leaving out the id gives a different value on each path.
   */
  fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""): NavDirections =  MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

  fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

  /**
   * This action differs from the car and courier ones only by the extra imageMerchant string,
   * which also defaults to empty.
   */
  fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "", imageMerchant: String = "") : NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

  /**
   * idLayanan is an Int that defaults to 0 and is forwarded with the order id and driver string.
   */
  fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "", idLayanan: Int = 0): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString, idLayanan)

  fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

  /**
   * This action and the upload action below take no arguments and only return the shared global
   * action.
   */
  fun actionGlobalToScanQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

  fun actionGlobalToUploadQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }
}
