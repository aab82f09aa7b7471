/*
 * Provides the driver-rating list screen's navigation actions, each returning a NavDirections
 * built by calling the matching MobileNavHomeDirections function with the same arguments in the
 * same order. No function adds state, checks or argument changes, so the destination, action and
 * argument bundle are all decided in MobileNavHomeDirections. There is no required call order, and
 * renaming or removing an action there stops this class from compiling.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor blocks instantiation, leaving the companion object's functions as the
 * only entry points.
 */
class RateDriverListFragmentDirections private constructor() {
  companion object {
    /**
     * Parameterless actions like this one only return MobileNavHomeDirections' result, so the
     * target destination is defined entirely there.
     */
    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    /**
     * Both strings default to empty and idLayanan to 0, and all three are forwarded unchanged, so
     * omitted arguments reach MobileNavHomeDirections as those values.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    /**
     * Unlike the car, shop and courier variants, this action also carries imageMerchant, passed on
     * as the third argument.
     */
    public fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
            imageMerchant)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    /**
     * data defaults to null, while dataJson is nullable but defaults to an empty string rather
     * than null, and type defaults to 0L; all three are forwarded as given.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }
}
