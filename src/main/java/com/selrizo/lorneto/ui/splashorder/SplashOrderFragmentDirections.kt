/*
 * Supplies the order splash screen with two kinds of navigation targets: global actions forwarded
 * unchanged to MobileNavHomeDirections, and three screen-local actions whose arguments are packed
 * by the nested classes here. Each local factory in the companion object builds one of
 * OngoingAction, OngoingCourierAction or OngoingRideAction. Each of these exposes a fixed action
 * id and builds a fresh Bundle from its fields whenever arguments is read. The nested classes
 * compare and hash by their fields, so two instances built from the same values are equal. Nothing
 * is shared between calls.
 */
package com.selrizo.lorneto.ui.splashorder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class SplashOrderFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
            imageMerchant)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
        idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
            idLayanan)

    fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? = "",
        type: Long = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    /**
     * This route takes no arguments, so ActionOnlyNavDirections carries only the action id and an
     * empty argument set.
     */
    fun actionSplashOrderFragmentToDetailPaymentActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashOrderFragment_to_detailPaymentActivity)

    /**
     * Unlike the global route to the same screen above, this builds the local OngoingAction, so
     * navigation uses this fragment's own action id; omitted strings are sent as empty strings.
     */
    fun actionSplashOrderFragmentToOrderOngoingFragment(orderId: String = "",
        driverString: String = "", imageMerchant: String = ""): NavDirections =
        OngoingAction(orderId, driverString, imageMerchant)

    fun actionSplashOrderFragmentToOrderOngoingCourierFragment(orderId: String = "",
        driverString: String = ""): NavDirections =
        OngoingCourierAction(orderId, driverString)

    fun actionSplashOrderFragmentToOrderOngoingRideFragment(orderId: String = "",
        driverString: String = "", idLayanan: Int = 0): NavDirections =
        OngoingRideAction(orderId, driverString, idLayanan)
  }

  class OngoingAction(
    public val orderId: String,
    public val driverString: String,
    public val imageMerchant: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashOrderFragment_to_orderOngoingFragment

    /**
     * A new Bundle is built on every read of arguments, so changes a caller makes to the returned
     * Bundle do not reach later reads. These keys are snake_case ("order_id"), unlike the
     * camelCase keys of the other two local actions, so the receiving screen must read exactly
     * these names.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("order_id", this.orderId)
      result.putString("driver_string", this.driverString)
      result.putString("image_merchant", this.imageMerchant)
      return result
    }

    /**
     * Equality requires the same class and equal values in all three fields; no subclass can be
     * involved, because Kotlin classes are final unless marked open.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OngoingAction) return false
      if (this.orderId != other.orderId) return false
      if (this.driverString != other.driverString) return false
      if (this.imageMerchant != other.imageMerchant) return false
      return true
    }

    /**
     * Combines the field hashes with the multiply-by-31 scheme in field order, consistent with
     * equals so equal actions hash alike; for example, three empty strings give 0 at every step,
     * since "".hashCode() is 0.
     */
    override fun hashCode(): Int {
      var result = orderId.hashCode()
      result = 31 * result + driverString.hashCode()
      result = 31 * result + imageMerchant.hashCode()
      return result
    }

    /**
     * The text names the action rather than the class, so log output reads as
     * ActionSplashOrderFragmentToOrderOngoingFragment with the three field values.
     */
    override fun toString(): String =
        "ActionSplashOrderFragmentToOrderOngoingFragment(orderId=$orderId, driverString=$driverString, imageMerchant=$imageMerchant)"
  }

  class OngoingCourierAction(
    public val orderId: String,
    public val driverString: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_splashOrderFragment_to_orderOngoingCourierFragment

    /**
     * The order id and driver string go in under the keys "orderId" and "driverString", which must
     * match the names the courier destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putString("driverString", this.driverString)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OngoingCourierAction) return false
      if (this.orderId != other.orderId) return false
      if (this.driverString != other.driverString) return false
      return true
    }

    /**
     * Same 31-based scheme over two fields; with orderId "" and driverString "a" the result is
     * 31*0 + 97 = 97.
     */
    override fun hashCode(): Int {
      var result = orderId.hashCode()
      result = 31 * result + driverString.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionSplashOrderFragmentToOrderOngoingCourierFragment(orderId=$orderId, driverString=$driverString)"
  }

  class OngoingRideAction(
    public val orderId: String,
    public val driverString: String,
    public val idLayanan: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashOrderFragment_to_orderOngoingRideFragment

    /**
     * idLayanan is stored with putInt, so the destination must read it as an int; the factory
     * default 0 is written as a real value, not omitted.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putString("driverString", this.driverString)
      result.putInt("idLayanan", this.idLayanan)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OngoingRideAction) return false
      if (this.orderId != other.orderId) return false
      if (this.driverString != other.driverString) return false
      if (this.idLayanan != other.idLayanan) return false
      return true
    }

    /**
     * The Int field is added as its own value, with no hashing; for two empty strings and
     * idLayanan 5 the steps give 0, then 0, then 31*0 + 5 = 5.
     */
    override fun hashCode(): Int {
      var result = orderId.hashCode()
      result = 31 * result + driverString.hashCode()
      result = 31 * result + idLayanan
      return result
    }

    override fun toString(): String =
        "ActionSplashOrderFragmentToOrderOngoingRideFragment(orderId=$orderId, driverString=$driverString, idLayanan=$idLayanan)"
  }
}
