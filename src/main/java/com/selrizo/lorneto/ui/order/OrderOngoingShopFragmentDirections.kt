/*
 * Builds NavDirections for leaving the order screen: one action to the chat destination carrying
 * three integer arguments, and a set of global actions that each delegate to
 * MobileNavHomeDirections. The chat action is a private data class, so callers obtain it only
 * through the companion factory. Default parameter values in the delegating factories let callers
 * omit arguments, which are passed through unchanged.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback

/**
 * The private constructor means the class serves only as a namespace for its companion's factory
 * functions.
 */
class OrderOngoingShopFragmentDirections private constructor() {
  private data class ActionOrderFoodOngoingFragmentToChatFragment(
    val orderId: Int,
    val idJenisLayanan: Int,
    val isFindItem: Int
  ) : NavDirections {
    /**
     * The Bundle keys below must match the argument names the destination of this action declares,
     * or it will not find these values.
     */
    override val actionId: Int = R.id.action_global_chatFragment

    /**
     * A fresh Bundle is built on every read, so changes to a returned Bundle do not alter the
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putInt("idJenisLayanan", this.idJenisLayanan)
        result.putInt("isFindItem", this.isFindItem)
        return result
      }
  }

  companion object {
    /**
     * Returns the interface type so the private data class stays hidden; equal inputs give equal
     * actions because it is a data class.
     */
    fun actionOrderFoodOngoingFragmentToChatFragment(orderId: Int, idJenisLayanan: Int, isFindItem: Int): NavDirections =
        ActionOrderFoodOngoingFragmentToChatFragment(orderId, idJenisLayanan, isFindItem)

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    /**
     * The defaults are no CashoutCashback, an empty JSON string and type 0, all forwarded as
     * given.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * Takes the same orderId and driverString pair, with empty-string defaults, that
     * OrderOngoingShopFragmentArgs holds.
     */
    fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = ""
    ): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()
  }
}
