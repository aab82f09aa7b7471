/*
 * Exposes the navigation actions reachable from this screen, each one delegating to the matching
 * global action in MobileNavHomeDirections with the same arguments. The class has a private
 * constructor, so it cannot be instantiated and is used only through its companion functions,
 * which return NavDirections to pass to NavController.navigate. No action here is specific to this
 * screen, and the confirm button navigates by destination ID instead.
 */
package com.selrizo.lorneto.ui.otp.speedcash

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class OtpScBoardingFragmentDirections private constructor() {
  companion object {
    /**
     * Every entry below forwards with no logic of its own, so any change in behaviour has to be
     * made in MobileNavHomeDirections.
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
     * The defaults mirror the global action: no cashback object, an empty JSON string and a type
     * of 0L.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Both strings default to empty, so a call with no arguments passes two empty strings through.
     */
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * imageMerchant is a third string that defaults to empty, like orderId and driverString.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    /**
     * idLayanan defaults to 0 and is passed on as the third argument, after the two strings.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }
}
