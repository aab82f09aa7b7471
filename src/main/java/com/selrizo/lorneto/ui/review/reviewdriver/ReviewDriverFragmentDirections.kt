/*
 * Carries the arguments and action ids used to leave the review-driver screen, as NavDirections
 * objects that a NavController can follow. A private data class holds the four values for the move
 * to the restaurant-review screen and packs them into a Bundle when its arguments are read. The
 * companion object is the entry point: most of its functions forward to MobileNavHomeDirections
 * with the same parameters and defaults, so the global actions can be reached from here too. One
 * function wraps a bare action id, and the last builds the private data class. The Bundle keys
 * written here must match the keys ReviewRestoFragmentArgs reads.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor means the class is never instantiated; callers use only its companion
 * functions.
 */
class ReviewDriverFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same four values are equal, and actionId is the
   * same for every instance.
   */
  private data class ActionReviewDriverFragmentToReviewRestoFragment(
    public val orderId: String = "",
    public val rating: Float = 0.0f,
    public val listResto: String = "",
    public val from: String = "history"
  ) : NavDirections {
    override val actionId: Int = R.id.action_reviewDriverFragment_to_reviewRestoFragment

    /**
     * A new Bundle is built on each read, with every key written even when it holds its default.
     * For example, orderId "A1" and rating 4.5f give order_id="A1", rating=4.5f, list_resto="" and
     * from="history". If a key here is renamed without changing ReviewRestoFragmentArgs, the
     * receiver finds no such key and silently uses its default.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("order_id", this.orderId)
      result.putFloat("rating", this.rating)
      result.putString("list_resto", this.listResto)
      result.putString("from", this.from)
      return result
    }
  }

  public companion object {
    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    /**
     * The empty-string defaults are passed on unchanged, so an omitted orderId arrives as ""
     * rather than as a missing value.
     */
    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * data may be null, and dataJson is nullable but defaults to "". Both, with type, are handed
     * to MobileNavHomeDirections as given.
     */
    public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null,
        dataJson: String? = "", type: Long = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
            imageMerchant)

    public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
        idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * ActionOnlyNavDirections carries only the action id, so this move sends no arguments.
     */
    public fun actionReviewDriverFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reviewDriverFragment_to_navigation_home)

    /**
     * These defaults match the ones in ReviewRestoFragmentArgs, so leaving out an argument here
     * gives the same value the receiver would use for a missing key.
     */
    public fun actionReviewDriverFragmentToReviewRestoFragment(orderId: String = "", rating: Float =
        0.0f, listResto: String = "", from: String = "history"): NavDirections =
        ActionReviewDriverFragmentToReviewRestoFragment(orderId, rating, listResto, from)
  }
}
