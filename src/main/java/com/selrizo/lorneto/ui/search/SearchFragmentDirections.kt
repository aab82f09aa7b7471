/*
 * Navigation directions for the search screen: each factory in the companion returns a
 * NavDirections object that a NavController can navigate with. One action leads to the post viewer
 * and carries its arguments in a Bundle that is built each time arguments is read. Every other
 * factory forwards to the matching global action in MobileNavHomeDirections and passes its
 * arguments through unchanged. The private constructor leaves the companion as the only entry
 * point.
 */
package com.selrizo.lorneto.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SearchFragmentDirections private constructor() {
  /**
   * Holds the post viewer arguments; because posts is an array, equality and hashing below are
   * written out to compare its contents rather than its reference.
   */
  private data class ActionSearchFragmentToNavigationViewPost(
    val postString: String?,
    val posts: Array<EatlinePosting>?,
    val mainKey: String = "",
    val loadType: Int = 0,
    val currentPos: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_navigation_view_post

    /**
     * Each read builds a new Bundle; a null posts or postString is stored as null under its key,
     * and the defaults store an empty mainKey and zero for loadType and currentPos.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("posts", this.posts)
        result.putString("postString", this.postString)
        result.putString("mainKey", this.mainKey)
        result.putInt("loadType", this.loadType)
        result.putInt("currentPos", this.currentPos)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSearchFragmentToNavigationViewPost) return false
      if (this.postString != other.postString) return false
      // contentEquals compares the arrays element by element and treats two null arrays as equal.
      if (!posts.contentEquals(other.posts)) return false
      if (this.mainKey != other.mainKey) return false
      if (this.loadType != other.loadType) return false
      if (this.currentPos != other.currentPos) return false
      return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, using 0 for a null
     * postString or posts, so objects that are equal hash alike.
     */
    override fun hashCode(): Int {
      var result = postString?.hashCode() ?: 0
      result = 31 * result + (posts?.contentHashCode() ?: 0)
      result = 31 * result + mainKey.hashCode()
      result = 31 * result + loadType
      result = 31 * result + currentPos
      return result
    }

    /**
     * Prints the array contents rather than its identity.
     */
    override fun toString(): String =
        "ActionSearchFragmentToNavigationViewPost(postString=$postString, posts=${posts?.contentToString()}, mainKey=$mainKey, loadType=$loadType, currentPos=$currentPos)"
  }

  companion object {
    /**
     * The only way to build the post viewer action; posts defaults to null here, although the data
     * class has no default for it.
     */
    fun actionSearchFragmentToNavigationViewPost(
      postString: String?,
      posts: Array<EatlinePosting>? = null,
      mainKey: String = "",
      loadType: Int = 0,
      currentPos: Int = 0,
    ): NavDirections =
        ActionSearchFragmentToNavigationViewPost(postString, posts, mainKey, loadType, currentPos)

    /**
     * Each global action comes from MobileNavHomeDirections unchanged, so its id and arguments are
     * defined there.
     */
    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    /**
     * Omitted ids are forwarded as empty strings, not null.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    /**
     * idLayanan is passed through as given and defaults to 0.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * data may be null and dataJson defaults to an empty string; both are forwarded together with
     * type unchanged.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)
  }
}
