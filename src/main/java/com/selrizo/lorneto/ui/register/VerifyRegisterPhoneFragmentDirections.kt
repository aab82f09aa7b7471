/*
 * Supplies the NavDirections used from VerifyRegisterPhoneFragment. All companion functions except
 * the last forward to MobileNavHomeDirections with their arguments unchanged, giving the same
 * global actions as VerifyAccountScFragmentDirections. The last function builds its own action
 * from a resource id. The class has a private constructor and no state, so only the companion
 * functions are used. Each result is a NavDirections value for NavController.navigate, and no
 * argument is validated here.
 */
package com.selrizo.lorneto.ui.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class VerifyRegisterPhoneFragmentDirections private constructor() {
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
     * When called with no arguments, this forwards data = null, dataJson = "" and type = 0L. The
     * empty-string default for dataJson is distinct from passing null explicitly.
     */
    fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null,
        dataJson: String? = "", type: Long = 0L): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public
    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public
    /**
     * imageMerchant is a third string that also defaults to "". Omitting it forwards an empty
     * value rather than skipping the argument.
     */
    fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
          MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
              imageMerchant)

    public
    /**
     * idLayanan is an Int that defaults to 0 and is passed through unchanged.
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

    /**
     * Unlike the other functions, this does not go through MobileNavHomeDirections.
     * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle, so the
     * destination receives no arguments from this call. The id must resolve to an action reachable
     * from the current destination, otherwise NavController.navigate throws.
     */
    public fun actionVerifyRegisterPhoneFragmentToAuthActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyRegisterPhoneFragment_to_authActivity)
  }
}
