/*
 * Builds the navigation targets that leave the WhatsApp OTP verify screen, as NavDirections
 * objects an Android NavController can act on. Three data classes each pair a fixed action id with
 * an `arguments` getter that packs their properties into a fresh Bundle under string keys. The
 * destination screen must read its arguments back under those same keys. The companion object is
 * the entry point callers use: some factories wrap those classes, one returns an argument-free
 * ActionOnlyNavDirections, and the global ones forward to MobileNavHomeDirections unchanged.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Cashout
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

class OtpVerifyWaFragmentDirections {
  /**
   * Holds the text shown after a phone change; callers that omit it get the built-in default,
   * which the companion factory repeats.
   */
  data class ActionToSplashChangePhone(
    val messages: String = "Yeay!, Nomor Telepon kamu berhasil diubah"
  ) : NavDirections {
    /**
     * The NavController resolves this id against the navigation graph, so it must name an action
     * that starts at the OTP verify destination.
     */
    override val actionId: Int = R.id.action_otpVerifyWaFragment_to_splashChangePhoneFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of `arguments`, so no Bundle is shared between
        // navigations.
        val result = Bundle()
        result.putString("messages", this.messages)
        return result
      }

    override fun toString(): String =
        "ActionOtpVerifyWaFragmentToSplashChangePhoneFragment(messages=$messages)"
  }

  data class ActionToSaldoSplash(
    val cashout: Cashout? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpVerifyWaFragment_to_saldoSplashFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is chosen by checking Cashout's class at runtime. A Parcelable class
        // wins even if it is also Serializable. If Cashout were neither, the Bundle would come
        // back with no "cashout" key at all.
        if (Parcelable::class.java.isAssignableFrom(Cashout::class.java)) {
          // A null cashout is still written, so the key is present with a null value rather than
          // absent.
          result.putParcelable("cashout", this.cashout as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Cashout::class.java)) {
          result.putSerializable("cashout", this.cashout as Serializable?)
        }
        return result
      }

    override fun toString(): String =
        "ActionOtpVerifyWaFragmentToSaldoSplashFragment(cashout=$cashout)"
  }

  /**
   * The nullable strings default to "" rather than null, and prevID defaults to the string "0", so
   * an omitted argument arrives as an empty or zero-like value.
   */
  data class ActionToOtpVerifyCallingFragment(
    val phone: String? = "",
    val detailFrom: Boolean = false,
    val transactionId: String? = "",
    val nextReceive: String? = "",
    val nextOtp: Int = 0,
    val isActivation: Boolean = false,
    val isRegister: Boolean = false,
    val prevID: String = "0"
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpVerifyWaFragment_to_otpVerifyCallingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys are snake_case and differ from the property names (detailFrom goes under
        // "detail_from"), except "phone" and "prevID". Renaming a key here without the receiving
        // side breaks argument lookup.
        result.putString("phone", this.phone)
        result.putBoolean("detail_from", this.detailFrom)
        result.putString("transaction_id", this.transactionId)
        result.putString("next_receive", this.nextReceive)
        // nextOtp is stored as an Int, so the receiver must read it with getInt; with the default
        // it arrives as 0.
        result.putInt("next_otp", this.nextOtp)
        result.putBoolean("is_activation", this.isActivation)
        result.putBoolean("is_register", this.isRegister)
        result.putString("prevID", this.prevID)
        return result
      }

    override fun toString(): String =
        "ActionOtpVerifyWaFragmentToOtpVerifyCallingFragment(phone=$phone, detailFrom=$detailFrom" +
        ", transactionId=$transactionId, nextReceive=$nextReceive, nextOtp=$nextOtp" +
        ", isActivation=$isActivation, isRegister=$isRegister, prevID=$prevID)"
  }

  companion object {
    /**
     * The factory defaults copy the data class defaults, so calling with no arguments yields the
     * same object as constructing the class directly.
     */
    fun actionOtpVerifyWaFragmentToSplashChangePhoneFragment(messages: String =
        "Yeay!, Nomor Telepon kamu berhasil diubah"): NavDirections =
        ActionToSplashChangePhone(messages)

    fun actionOtpVerifyWaFragmentToSaldoSplashFragment(cashout: Cashout? = null): NavDirections =
        ActionToSaldoSplash(cashout)

    /**
     * This action carries no arguments, so only the action id is wrapped and its arguments Bundle
     * is empty.
     */
    fun actionOtpVerifyWaFragmentToSplashOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpVerifyWaFragment_to_splashOrderFragment)

    fun actionOtpVerifyWaFragmentToOtpVerifyCallingFragment(
      phone: String? = "",
      detailFrom: Boolean = false,
      transactionId: String? = "",
      nextReceive: String? = "",
      nextOtp: Int = 0,
      isActivation: Boolean = false,
      isRegister: Boolean = false,
      prevID: String = "0",
    ): NavDirections = ActionToOtpVerifyCallingFragment(phone, detailFrom, transactionId, nextReceive,
        nextOtp, isActivation, isRegister, prevID)

    /**
     * Global actions are forwarded to MobileNavHomeDirections, which owns their ids and argument
     * packing; these wrappers only make them callable from this fragment's Directions class.
     */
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
     * All three parameters are passed through in order; the defaults here must stay aligned with
     * the forwarded function's own.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Empty-string defaults let callers navigate without an order id or driver data; the receiver
     * sees "" instead of a missing value.
     */
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }
}
