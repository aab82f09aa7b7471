/*
 * Provides NavDirections for leaving the SMS verification screen. The global actions hand off to
 * MobileNavHomeDirections. The one local action, to the OtpVerifyWa fragment, is a private data
 * class that stores eight values and writes them into a new Bundle each time arguments is read.
 * Callers reach it only through actionOtpVerifySmsFragmentToOtpVerifyWaFragment, which passes its
 * parameters on by position. Because it is a data class, two such actions with equal values
 * compare equal.
 */
package com.selrizo.lorneto.ui.otp.otpverifysms

import android.os.Bundle

import androidx.navigation.NavDirections

import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

public class OtpVerifySmsFragmentDirections private constructor() {
  /**
   * Being private, this class can only be created by the companion function below. Its Kotlin
   * property names are camelCase, but most of its bundle keys are snake_case, and the receiving
   * screen has to read those exact keys.
   */
  private data class ActionOtpVerifySmsFragmentToOtpVerifyWaFragment(
    public val phone: String? = "",
    public val detailFrom: Boolean = false,
    public val transactionId: String? = "",
    public val nextReceive: String? = "",
    public val nextOtp: Int = 0,
    public val isActivation: Boolean = false,
    public val isRegister: Boolean = false,
    public val prevID: String = "0",
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_otpVerifySmsFragment_to_otpVerifyWaFragment

    /**
     * The getter builds a fresh Bundle on every read, so changing a returned Bundle does not
     * change the action. A null phone, transactionId or nextReceive is stored in the bundle as
     * null.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_activation", this.isActivation)
        result.putBoolean("is_register", this.isRegister)
        // This key keeps the property's own casing, unlike the snake_case keys above it.
        result.putString("prevID", this.prevID)
        return result
      }
  }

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
     * This matches the global cashout action in other screens: data defaults to null, dataJson
     * defaults to "", and type defaults to 0L.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    /**
     * The arguments are forwarded by position, so passing only phone = "x" gives phone "x",
     * detail_from false, transaction_id "", next_receive "", next_otp 0, is_activation false,
     * is_register false and prevID "0".
     */
    public fun actionOtpVerifySmsFragmentToOtpVerifyWaFragment(
      phone: String? = "",
      detailFrom: Boolean = false,
      transactionId: String? = "",
      nextReceive: String? = "",
      nextOtp: Int = 0,
      isActivation: Boolean = false,
      isRegister: Boolean = false,
      prevID: String = "0",
    ): NavDirections = ActionOtpVerifySmsFragmentToOtpVerifyWaFragment(phone, detailFrom,
        transactionId, nextReceive, nextOtp, isActivation, isRegister, prevID)
  }
}
