/*
 * Builds navigation actions that start from the saldo splash screen. The single local action leads
 * to the saldo screen and carries a type string and a tab index. Every other factory forwards its
 * arguments unchanged to MobileNavHomeDirections, so those global actions behave the same here as
 * anywhere else in the graph. The private constructor leaves the companion factories as the only
 * entry point, and each returned NavDirections object supplies both the action id and the argument
 * Bundle that the NavController uses.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SaldoSplashFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal typeIntent and selectedTab compare equal.
   */
  data class ActionSaldoSplashFragmentToSaldoFragment(
    val typeIntent: String,
    val selectedTab: Int,
  ) : NavDirections {
    /**
     * Resolves to the generated resource id of the splash-to-saldo action, which the NavController
     * looks up in the navigation graph.
     */
    override val actionId: Int = R.id.action_saldoSplashFragment_to_saldoFragment

    /**
     * Builds a new Bundle on every read. The keys "typeIntent" and "selectedTab" must match the
     * argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("typeIntent", this.typeIntent)
        result.putInt("selectedTab", this.selectedTab)
        return result
      }
  }

  companion object {
    /**
     * With no arguments, this navigates with typeIntent "general" and selectedTab 0.
     */
    fun actionSaldoSplashFragmentToSaldoFragment(typeIntent: String = "general", selectedTab: Int =
        0): NavDirections = ActionSaldoSplashFragmentToSaldoFragment(typeIntent, selectedTab)

    /**
     * All global actions below are thin wrappers, so their ids and argument rules come from
     * MobileNavHomeDirections.
     */
    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    /**
     * Each string argument defaults to an empty string when omitted.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

    /**
     * The defaults are a null data object, an empty dataJson string and type 0L. dataJson is
     * nullable, so callers may also pass null explicitly.
     */
    fun actionGlobalToInfoCashoutFragment(
      `data`: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * Differs from the other ongoing-order actions by its extra Int argument, which defaults to 0.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    /**
     * Like the car and courier variants, this takes only orderId and driverString, both defaulting
     * to empty strings.
     */
    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)
  }
}
