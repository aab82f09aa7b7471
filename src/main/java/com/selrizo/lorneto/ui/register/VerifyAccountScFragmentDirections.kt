/*
 * Gives this fragment a set of ready-made navigation actions by forwarding each companion call to
 * MobileNavHomeDirections, so its global destinations can be reached from here without naming that
 * object. The class holds no state. Each function passes its arguments through unchanged and
 * returns whatever NavDirections the delegate builds, which is the type NavController.navigate
 * accepts. Nothing here checks argument values, so empty-string and zero defaults reach the
 * delegate as they are.
 */
package com.selrizo.lorneto.ui.register

import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor means the class is never instantiated; callers reach every action
 * through the companion object only.
 */
class VerifyAccountScFragmentDirections private constructor() {
  companion object {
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

    public
    /**
     * Every parameter has a default, so a call with no arguments forwards data = null, dataJson =
     * "" and type = 0L. The dataJson default is an empty string rather than null, even though the
     * type allows null.
     */
    fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null,
        dataJson: String? = "", type: Long = 0L): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public
    /**
     * Both strings default to "", so a call that omits orderId forwards an empty id to the
     * delegate instead of failing here.
     */
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public
    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public
    fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
              imageMerchant)

    public
    /**
     * idLayanan defaults to 0 and is forwarded unchanged, so omitting it passes 0 to the delegate.
     */
    fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
        idLayanan: Int = 0): NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
              idLayanan)

    public
    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()
  }
}
