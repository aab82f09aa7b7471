/*
 * Supplies the navigation actions of a chosen-location screen as NavDirections values from static
 * calls. It offers the same global actions as LocationBoardFragmentDirections and routes every one
 * of them through MobileNavHomeDirections with arguments in the same order. Only its final
 * function differs: it builds its directions locally from this screen's own action id.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor blocks instantiation, so every action is reached through the companion,
 * as in LocationChoosenFragmentDirections.actionGlobalToScanQrCodeFragment().
 */
class LocationChoosenFragmentDirections private constructor() {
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
     * Defaults let a caller omit everything. The result then carries data = null, dataJson = ""
     * and type = 0L, forwarded positionally.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    /**
     * The three strings default to "", so a call that gives only orderId passes empty driverString
     * and imageMerchant values along.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

    /**
     * idLayanan defaults to 0 when omitted and is forwarded third, after the two strings.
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
     * This is the one action not routed through MobileNavHomeDirections. It wraps
     * action_locationChoosenFragment_to_locationListFragment with no arguments, so navigating with
     * it works only from a destination where the graph defines that action id.
     */
    public fun actionLocationChoosenFragmentToLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationChoosenFragment_to_locationListFragment)
  }
}
