/*
 * Supplies the tip-driver screen with the app's global navigation actions by forwarding each call
 * to the same-named function on MobileNavHomeDirections and returning its NavDirections unchanged.
 * The class keeps no state, and arguments pass through in the same order. The returned object is
 * handed to a NavController to navigate.
 */
package com.selrizo.lorneto.ui.review.tip

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

public class TipDriverFragmentDirections {
  /**
   * Placing the functions in the companion object lets callers use them without an instance, for
   * example TipDriverFragmentDirections.actionGlobalMobileNavHome().
   */
  companion object {
    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    /**
     * Both string parameters have defaults. The wrapper does not check them, so callers that omit
     * them get MobileNavHomeDirections' handling of those default values.
     */
    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "", driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * idLayanan is an Int that defaults to 0 and is passed through as is, alongside the two
     * strings.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "", driverString: String =
          "", idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    /**
     * This function uses the same orderId and driverString pair as the car and courier variants,
     * and its defaults are likewise forwarded without change.
     */
    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * data is nullable and defaults to null. dataJson is also nullable but defaults to a non-null
     * string. type is a Long that defaults to 0. All three are passed through positionally.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "", type: Long = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)
  }
}
