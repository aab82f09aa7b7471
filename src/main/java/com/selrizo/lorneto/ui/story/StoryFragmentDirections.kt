/*
 * Builds NavDirections for global navigation actions reachable from the story screen. Every
 * factory in the companion object forwards its arguments unchanged to the function of the same
 * name on MobileNavHomeDirections, so this class holds no state and adds no logic of its own. The
 * private constructor leaves the companion as the only way to use it.
 */
package com.selrizo.lorneto.ui.story

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class StoryFragmentDirections private constructor() {
  companion object {
    /**
     * Actions without parameters just return whatever NavDirections MobileNavHomeDirections builds
     * for them.
     */
    fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * Defaults let callers omit arguments: a call with none passes an empty orderId, an empty
     * driverString and idLayanan 0.
     */
    fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "", idLayanan: Int = 0):
        NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString, idLayanan)

    /**
     * Both data and dataJson are optional; with no arguments this passes null, an empty string and
     * type 0L.
     */
    fun actionGlobalToInfoCashoutFragment(
        data: CashoutCashback? = null,
        dataJson: String? = "",
        type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Unlike the shop, courier and car variants below, this one also carries imageMerchant, which
     * defaults to an empty string.
     */
    fun actionGlobalToOrderOngoingFragment(
        orderId: String = "",
        driverString: String = "",
        imageMerchant: String = "",
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    /**
     * Takes no arguments, like the other screen-only actions such as the camera and QR upload
     * ones.
     */
    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()
  }
}
