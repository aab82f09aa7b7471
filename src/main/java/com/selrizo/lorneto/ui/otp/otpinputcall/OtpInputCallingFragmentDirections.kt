/*
 * Builds the NavDirections objects for every navigation action that leaves the OTP call-input
 * screen. Global actions are forwarded to MobileNavHomeDirections, which supplies their action IDs
 * and argument bundles. Actions specific to this screen are private data classes that pair a fixed
 * action ID with a Bundle, built anew each time arguments is read. Callers see only the
 * NavDirections returned by the companion factories and pass it to a NavController, and each
 * destination reads the same bundle keys back. The factory defaults match the class defaults, so
 * omitted arguments arrive as "", false, 0, "0" or null.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Cashout
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

class OtpInputCallingFragmentDirections {
  companion object {
    /**
     * Forwards to the shared global action. Data defaults to null and dataJson to an empty string,
     * so a call with no arguments still yields usable directions whose arguments hold those
     * defaults.
     */
    public fun actionGlobalToInfoCashoutFragment(
      `data`: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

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

    /**
     * This is the only order-ongoing variant that takes imageMerchant. Callers reaching the other
     * ongoing screens pass only orderId and driverString.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * The parameter order differs from the WhatsApp factory below: isActivation is first here but
     * sixth there. Named arguments keep calls correct when code is moved between the two
     * factories.
     */
    public fun actionOtpInputCallingFragmentToOtpInputSmsFragment(
      isActivation: Boolean = false,
      phone: String? = "",
      detailFrom: Boolean = false,
      transactionId: String? = "",
      nextReceive: String? = "",
      dataUri: String? = "",
      nextOtp: Int = 0,
      isRegister: Boolean = false,
      prevID: String = "0",
    ): NavDirections = ActionOtpInputCallingFragmentToOtpInputSmsFragment(isActivation, phone,
        detailFrom, transactionId, nextReceive, dataUri, nextOtp, isRegister, prevID)

    public fun actionOtpInputCallingFragmentToOtpVerifyWaFragment(
      phone: String? = "",
      detailFrom: Boolean = false,
      transactionId: String? = "",
      nextReceive: String? = "",
      nextOtp: Int = 0,
      isActivation: Boolean = false,
      isRegister: Boolean = false,
      prevID: String = "0",
    ): NavDirections = ActionOtpInputCallingFragmentToOtpVerifyWaFragment(phone, detailFrom,
        transactionId, nextReceive, nextOtp, isActivation, isRegister, prevID)

    /**
     * Cashout is nullable and defaults to null, so calling the factory with no argument still
     * builds directions. The bundle entry is then stored as null, not left out.
     */
    public fun actionOtpInputCallingFragmentToSaldoSplashFragment(cashout: Cashout? = null):
        NavDirections = ActionOtpInputCallingFragmentToSaldoSplashFragment(cashout)

    public fun actionOtpInputCallingFragmentToSplashChangePhoneFragment(
      messages: String = "Yeay!, Nomor Telepon kamu berhasil diubah",
    ): NavDirections = ActionOtpInputCallingFragmentToSplashChangePhoneFragment(messages)

    /**
     * No arguments are carried, so ActionOnlyNavDirections returns just the action ID with an
     * empty argument bundle.
     */
    public fun actionOtpInputCallingFragmentToSplashOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpInputCallingFragment_to_splashOrderFragment)

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }

  /**
   * Data class equality compares all nine constructor fields. ActionId is declared in the body, so
   * it takes no part in equals or hashCode.
   */
  private data class ActionOtpInputCallingFragmentToOtpInputSmsFragment(
    public val isActivation: Boolean = false,
    public val phone: String? = "",
    public val detailFrom: Boolean = false,
    public val transactionId: String? = "",
    public val nextReceive: String? = "",
    public val dataUri: String? = "",
    public val nextOtp: Int = 0,
    public val isRegister: Boolean = false,
    public val prevID: String = "0",
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_otpInputCallingFragment_to_otpInputSmsFragment

    /**
     * A new Bundle is built on every read, so changes to a returned bundle never reach this
     * object. The keys are snake_case forms of the property names, except "prevID", which keeps
     * its camel case. The destination must read exactly these keys. Null strings such as phone or
     * transactionId are stored as null values under their keys.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_activation", this.isActivation)
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        result.putString("data_uri", this.dataUri)
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_register", this.isRegister)
        result.putString("prevID", this.prevID)
        return result
      }
  }

  private data class ActionOtpInputCallingFragmentToOtpVerifyWaFragment(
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
        R.id.action_otpInputCallingFragment_to_otpVerifyWaFragment

    /**
     * This bundle carries the same keys as the SMS action except data_uri, so a destination shared
     * between the two must not rely on that key being present.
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
        result.putString("prevID", this.prevID)
        return result
      }
  }

  private data class ActionOtpInputCallingFragmentToSaldoSplashFragment(
    public val cashout: Cashout? = null,
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_otpInputCallingFragment_to_saldoSplashFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // A reflection check picks the Bundle method at runtime. If Cashout implements Parcelable,
        // it is stored as a parcelable. Otherwise, if it implements Serializable, it is stored as
        // serializable. If it implements neither, nothing is put and the bundle stays empty. A
        // null cashout passes either cast and is stored as null under "cashout".
        if (Parcelable::class.java.isAssignableFrom(Cashout::class.java)) {
          result.putParcelable("cashout", this.cashout as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
          result.putSerializable("cashout", this.cashout as Serializable?)
        }
        return result
      }
  }

  /**
   * When messages is omitted, the destination receives the built-in default text from the
   * parameter. Because the type is non-null String, an empty or custom message must be passed
   * explicitly.
   */
  private data class ActionOtpInputCallingFragmentToSplashChangePhoneFragment(
    public val messages: String = "Yeay!, Nomor Telepon kamu berhasil diubah",
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_otpInputCallingFragment_to_splashChangePhoneFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("messages", this.messages)
        return result
      }
  }
}
