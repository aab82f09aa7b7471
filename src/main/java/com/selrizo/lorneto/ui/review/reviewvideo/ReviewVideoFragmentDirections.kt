/*
 * Collects the navigation actions available from the review-video screen as factory functions that
 * return NavDirections, the type NavController.navigate accepts. Only the move to the history
 * destination is built here, by a private class that pairs a fixed action id with a Bundle holding
 * item_position. Every other function forwards to the same-named function in
 * MobileNavHomeDirections, so those global actions and their argument keys are defined there.
 */
package com.selrizo.lorneto.ui.review.reviewvideo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor means no instance is made; the companion functions are the only entry
 * point.
 */
class ReviewVideoFragmentDirections private constructor() {
  /**
   * Kept private so the history action is reachable only through its factory, which returns it as
   * plain NavDirections.
   */
  private data class ActionReviewVideoFragmentToNavigationHistory(
    val itemPosition: Int = 0
  ) : NavDirections {
    /**
     * Taken from the R class; navigation fails if this id does not name an action available from
     * the current destination in the graph.
     */
    override val actionId: Int = R.id.action_reviewVideoFragment_to_navigation_history

    /**
     * Because this is a getter, each read builds a new Bundle; the history destination looks up
     * its argument by the key item_position.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("item_position", this.itemPosition)
        return result
      }
  }

  companion object {
    /**
     * The default of 0 means a call without arguments still sends item_position, because arguments
     * always writes the key.
     */
    fun actionReviewVideoFragmentToNavigationHistory(itemPosition: Int = 0): NavDirections =
        ActionReviewVideoFragmentToNavigationHistory(itemPosition)

    /**
     * From here on each function delegates unchanged, so the id and argument packing of these
     * global actions live in MobileNavHomeDirections.
     */
    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    /**
     * The defaults apply only when the caller omits arguments. Explicit values are passed on by
     * position, so orderId, driverString and imageMerchant must stay in the target's order.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * dataJson is nullable but defaults to an empty string, so an explicit null and the default
     * are distinct values passed on. data defaults to null and type to 0L.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()
  }
}
