/*
 * Builds navigation actions by forwarding every call to the same-named function on
 * MobileNavHomeDirections, passing each argument through unchanged. The returned NavDirections is
 * built entirely by that delegate, and nothing here holds state or checks arguments.
 */
package com.selrizo.lorneto.ui.auth

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The class has no members of its own, so callers use the companion functions without an instance.
 */
class AuthActivityDirections {
  companion object {
    /**
     * With no arguments, the delegate receives null for data, an empty string for dataJson and 0L
     * for type. Changing these defaults changes what the destination reads when callers omit them.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * Both ids default to empty strings, so a bare actionGlobalToOrderOngoingCarFragment() still
     * returns directions, with orderId and driverString set to "".
     */
    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
        = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * idLayanan defaults to 0 and is forwarded third, after orderId and driverString.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * The third argument here is imageMerchant, a String defaulting to "", forwarded in that
     * position.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * From here down, the actions take no arguments and return the delegate's directions as they
     * are.
     */
    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()
  }
}
