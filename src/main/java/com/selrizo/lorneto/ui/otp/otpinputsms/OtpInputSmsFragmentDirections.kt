/*
 * Builds the navigation requests that leave the SMS code entry screen, each pairing a destination
 * action id with an argument Bundle. Callers use only the companion factories, which fill in
 * defaults and wrap the values in private data classes. Each data class rebuilds its Bundle every
 * time `arguments` is read, under fixed string keys that the receiving screens must read back
 * unchanged. The global actions hold no logic here and simply forward to
 * `MobileNavHomeDirections`.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Cashout
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
public class OtpInputSmsFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same eight values compare equal and share a hash code.
   */
  private data class ActionOtpInputSmsFragmentToOtpVerifyCallingFragment(
    public val phone: String?,
    public val detailFrom: Boolean,
    public val transactionId: String?,
    public val nextReceive: String?,
    public val nextOtp: Int,
    public val isActivation: Boolean,
    public val isRegister: Boolean,
    public val prevID: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_otpInputSmsFragment_to_otpVerifyCallingFragment

    /**
     * Each read builds a new Bundle, so later reads never see changes made to an earlier one. Keys
     * are snake_case except "prevID", and null strings are stored as null entries.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_activation", this.isActivation)
        result.putBoolean("is_register", this.isRegister)
        result.putString("prevID", this.prevID)
        return result
      }
  }

  /**
   * Carries the same fields and keys as the calling variant and differs only in `actionId`, so key
   * changes must be made in both.
   */
  private data class ActionOtpInputSmsFragmentToOtpVerifyWaFragment(
    public val phone: String?,
    public val detailFrom: Boolean,
    public val transactionId: String?,
    public val nextReceive: String?,
    public val nextOtp: Int,
    public val isActivation: Boolean,
    public val isRegister: Boolean,
    public val prevID: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpInputSmsFragment_to_otpVerifyWaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_activation", this.isActivation)
        result.putBoolean("is_register", this.isRegister)
        result.putString("prevID", this.prevID)
        return result
      }
  }

  private data class ActionOtpInputSmsFragmentToSaldoSplashFragment(
    public val cashout: Cashout?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpInputSmsFragment_to_saldoSplashFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime and tries Parcelable first, then Serializable. If `Cashout` is
        // neither, the Bundle stays empty and the target finds no "cashout" key. A null `cashout`
        // passes through either cast and is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Cashout::class.java)) {
          result.putParcelable("cashout", this.cashout as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
          result.putSerializable("cashout", this.cashout as Serializable?)
        }
        return result
      }
  }

  private data class ActionOtpInputSmsFragmentToSplashChangePhoneFragment(
    public val messages: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_otpInputSmsFragment_to_splashChangePhoneFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The target screen reads the text under the "messages" key.
        result.putString("messages", this.messages)
        return result
      }
  }

  public companion object {
    /**
     * Carries no arguments, so the target gets an empty argument Bundle.
     */
    public fun actionOtpInputSmsFragmentToSplashOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpInputSmsFragment_to_splashOrderFragment)

    /**
     * Unspecified arguments default to "", false or 0, and `prevID` defaults to "0". For example,
     * passing only phone = "123" gives a Bundle with phone "123", transaction_id "", next_otp 0,
     * is_register false and prevID "0".
     */
    public fun actionOtpInputSmsFragmentToOtpVerifyCallingFragment(
      phone: String? = "",
      detailFrom: Boolean = false,
      transactionId: String? = "",
      nextReceive: String? = "",
      nextOtp: Int = 0,
      isActivation: Boolean = false,
      isRegister: Boolean = false,
      prevID: String = "0"
    ): NavDirections =
        ActionOtpInputSmsFragmentToOtpVerifyCallingFragment(phone, detailFrom, transactionId,
        nextReceive, nextOtp, isActivation, isRegister, prevID)

    /**
     * Takes the same parameters and defaults as the calling variant, so any caller can switch
     * between the two destinations without changing its arguments.
     */
    public fun actionOtpInputSmsFragmentToOtpVerifyWaFragment(
      phone: String? = "",
      detailFrom: Boolean = false,
      transactionId: String? = "",
      nextReceive: String? = "",
      nextOtp: Int = 0,
      isActivation: Boolean = false,
      isRegister: Boolean = false,
      prevID: String = "0"
    ): NavDirections = ActionOtpInputSmsFragmentToOtpVerifyWaFragment(phone, detailFrom,
        transactionId, nextReceive, nextOtp, isActivation, isRegister, prevID)

    /**
     * With no argument, `cashout` is null, which the data class stores as a null entry.
     */
    public fun actionOtpInputSmsFragmentToSaldoSplashFragment(cashout: Cashout? = null):
        NavDirections = ActionOtpInputSmsFragmentToSaldoSplashFragment(cashout)

    /**
     * The target shows this default text when the caller passes no message.
     */
    public fun actionOtpInputSmsFragmentToSplashChangePhoneFragment(messages: String =
        "Yeay!, Nomor Telepon kamu berhasil diubah"): NavDirections =
        ActionOtpInputSmsFragmentToSplashChangePhoneFragment(messages)

    /**
     * This and the other global actions below delegate to `MobileNavHomeDirections`, which defines
     * their action ids and argument keys.
     */
    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * Passes the order id, driver text and merchant image through unchanged, each defaulting to
     * "".
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * Same as the order-ongoing action above, but the third value is the integer `idLayanan`,
     * defaulting to 0.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    /**
     * Forwards the optional `CashoutCashback`, its JSON string and the Long `type`, with defaults
     * null, "" and 0.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)
  }
}
