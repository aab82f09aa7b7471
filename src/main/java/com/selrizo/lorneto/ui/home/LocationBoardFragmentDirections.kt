/*
 * Supplies the navigation actions a location board screen hands to a NavController, each as a
 * NavDirections value from a static call. Every function but the last forwards its arguments
 * unchanged to the same-named function of MobileNavHomeDirections, so these global actions resolve
 * the same way here as from any screen that uses that helper. The last builds its directions
 * locally from one action id and carries no arguments.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor leaves nothing to instantiate, so callers reach the actions through the
 * companion, as in LocationBoardFragmentDirections.actionGlobalMobileNavHome().
 */
class LocationBoardFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    /**
     * Every parameter has a default, so a bare call passes a null CashoutCashback, an empty
     * dataJson and a type of 0L. They go on positionally in the order data, dataJson, type.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    /**
     * With all defaults being empty strings, a call with no arguments still yields directions.
     * Nothing here rejects an empty orderId.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

    /**
     * Unlike the other order actions, this one also forwards an Int idLayanan, defaulting to 0,
     * after orderId and driverString.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    public fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * ActionOnlyNavDirections pairs the R action id with an empty argument bundle. NavController
     * only accepts it while the current destination, or the graph around it, defines
     * action_locationBoardFragment_to_locationListFragment.
     */
    public fun actionLocationBoardFragmentToLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationBoardFragment_to_locationListFragment)
  }
}
