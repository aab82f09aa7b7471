/*
 * Builds the navigation requests the QRIS payment screen can fire. There is one local action to
 * the share screen that carries three string arguments, and a set of global actions passed
 * straight to MobileNavHomeDirections. A caller gets a NavDirections from a companion function and
 * hands it to a NavController, which reads actionId to choose the destination and arguments to
 * fill it. The private constructor means the outer class only groups these functions, and no state
 * is kept between calls.
 */
package com.selrizo.lorneto.ui.qris

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class QrisPaymentFragmentDirections private constructor() {
  /**
   * Value object for the share action. Being a data class, two instances holding the same three
   * strings compare equal, and arguments builds a new Bundle on every read.
   */
  data class ActionQrisPaymentFragmentToQrisShareFragment(
    public val paymentType: String,
    public val serviceId: String,
    public val `order`: String,
  ) : NavDirections {
    /**
     * The action with this resource id must exist in the navigation graph, or the NavController
     * cannot resolve this direction.
     */
    public override val actionId: Int = R.id.action_qrisPaymentFragment_to_qrisShareFragment

    /**
     * These keys must match the ones QrisShareFragmentArgs.fromBundle reads. Renaming a key on one
     * side only makes fromBundle throw its missing-argument error.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentType", this.paymentType)
        result.putString("serviceId", this.serviceId)
        result.putString("order", this.`order`)
        return result
      }
  }

  /**
   * Every function here except the last one delegates to MobileNavHomeDirections, so this screen
   * shares those destinations and defaults with the rest of the graph.
   */
  public companion object {
    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * Omitted arguments default to empty strings, so a caller that passes nothing navigates with
     * blank values rather than nulls.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(
        orderId,
        driverString,
        imageMerchant)

    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * data defaults to null, but dataJson defaults to an empty string even though it is nullable.
     * type falls back to 0L.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    /**
     * All three strings are required with no defaults, which matches the non-null checks in
     * QrisShareFragmentArgs.
     */
    public fun actionQrisPaymentFragmentToQrisShareFragment(
      paymentType: String,
      serviceId: String,
      `order`: String,
    ): NavDirections = ActionQrisPaymentFragmentToQrisShareFragment(paymentType, serviceId, order)
  }
}
