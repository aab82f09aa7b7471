/*
 * Provides NavDirections objects for leaving the calling OTP verification screen. Every global
 * action hands off to MobileNavHomeDirections, so the action ids and argument bundles for those
 * destinations are defined in one place. Only the last method builds its own action: an
 * ActionOnlyNavDirections with no arguments, aimed at the OTP input calling screen. The private
 * constructor means the class is never instantiated, and callers use the companion functions
 * directly. Default parameter values let callers leave out arguments; omitted strings become
 * empty, numbers become zero and the cashout object becomes null.
 */
package com.selrizo.lorneto.ui.otp.otpverifycall

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor leaves the companion functions as the only usable members.
 */
public class OtpVerifyCallingFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    /**
     * The three strings are forwarded in this order; actionGlobalToOrderOngoingFragment("A1")
     * sends orderId "A1", driverString "" and imageMerchant "".
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    public fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * This is the only order-ongoing action that also takes an Int, and idLayanan is 0 when left
     * out.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * Unlike the other actions, this one takes nullable values: data defaults to null, while
     * dataJson defaults to an empty string rather than null. type is a Long, not an Int.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    /**
     * The action carries no arguments, so the target screen gets an empty argument set and falls
     * back to its own defaults.
     */
    public fun actionOtpVerifyCallingFragmentToOtpInputCallingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpVerifyCallingFragment_to_otpInputCallingFragment)
  }
}
