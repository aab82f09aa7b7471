/*
 * Exposes the navigation actions reachable from the webview screen by forwarding each call, with
 * its arguments unchanged, to the same-named function in MobileNavHomeDirections. The parameter
 * defaults repeated here decide what a call with omitted arguments passes on. The private
 * constructor leaves the companion object as the only way in.
 */
package com.selrizo.lorneto.ui.webview

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class WebviewFragmentDirections private constructor() {
  companion object {
    /**
     * data and dataJson are both nullable but default differently, to null and to "" respectively,
     * and type defaults to 0. All three are handed over exactly as received.
     */
    fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? =
            "", type: Long = 0): NavDirections =
            MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    /**
     * Parameterless actions like this one pass no arguments and differ only in which forwarded
     * function they call.
     */
    fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    /**
     * Ongoing-order actions declare no return type, so each returns whatever the forwarded
     * function declares. With no arguments, both strings go out empty.
     */
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = "") =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    /**
     * idLayanan defaults to 0 and follows the two strings, the same order the forwarded call
     * receives them in.
     */
    fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
            idLayanan: Int = 0) =
            MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = "") =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = "")
            =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    /**
     * This is the only ongoing-order action with a third string, imageMerchant, which also
     * defaults to empty.
     */
    fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
            imageMerchant: String = "") =
            MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
            imageMerchant)

    fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

    /**
     * This forwards to the home action in the same argument-free way as the other parameterless
     * actions.
     */
    fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()
  }
}
