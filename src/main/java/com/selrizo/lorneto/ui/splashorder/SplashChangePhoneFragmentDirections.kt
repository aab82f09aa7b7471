/*
 * Gives the change-phone splash screen its navigation targets by forwarding each call to the
 * global action of the same name in MobileNavHomeDirections. Callers get NavDirections without
 * touching that class directly. Every method is a pass-through that builds nothing of its own and
 * passes its arguments on unchanged. No state is kept, and the private constructor leaves the
 * companion object as the only entry point.
 */
package com.selrizo.lorneto.ui.splashorder

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SplashChangePhoneFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * Each parameter defaults to an empty string, so a call with no arguments still forwards three
     * non-null values; an omitted orderId is sent as "" rather than left out.
     */
    fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
            imageMerchant)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    /**
     * idLayanan defaults to 0, so a call without it forwards 0 alongside the two empty strings.
     */
    fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
        idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * data is nullable and defaults to null, while dataJson is nullable but defaults to an empty
     * string, so an omitted dataJson arrives as "" and only an explicit null passes null; type
     * defaults to 0.
     */
    fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? = "",
        type: Long = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()
  }
}
