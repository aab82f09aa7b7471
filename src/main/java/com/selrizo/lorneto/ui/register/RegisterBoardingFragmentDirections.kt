/*
 * Gives RegisterBoardingFragment its own entry point to the app-wide navigation actions. Every
 * function here forwards to the matching MobileNavHomeDirections function with its arguments
 * unchanged, so each behaves exactly like the shared action. The private constructor leaves the
 * companion object as the only way to use the class. Default parameter values let callers omit
 * arguments: strings default to empty, numbers to zero, and the cashout data to null.
 */
package com.selrizo.lorneto.ui.register

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class RegisterBoardingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    /**
     * With no arguments, the ongoing-order screen gets empty strings for orderId, driverString and
     * imageMerchant.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    /**
     * This is the only ongoing-order action that takes an Int, idLayanan, which defaults to 0 when
     * omitted.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    fun actionGlobalToUploadQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToLocationBoardFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Both data and dataJson are nullable, while type defaults to 0; all three pass straight
     * through to MobileNavHomeDirections.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)
  }
}
