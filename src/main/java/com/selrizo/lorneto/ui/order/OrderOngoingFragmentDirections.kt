/*
 * Builds the NavDirections a NavController follows when leaving the ongoing-order screen; each one
 * pairs an action id with a Bundle of arguments. Two private data classes hold the arguments for
 * this screen's own actions and copy them into a Bundle when arguments is read. The companion
 * object's factory methods fill in defaults and return those objects as plain NavDirections. The
 * argument-free home action uses ActionOnlyNavDirections. Every actionGlobal method passes its
 * parameters unchanged to MobileNavHomeDirections. With the constructor private, the companion is
 * the only way in.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.model.notifchat.CashoutCashback

class OrderOngoingFragmentDirections private constructor() {
  /**
   * Carries the ten values for the driver review screen. Because it is a data class, two instances
   * with equal fields are equal and share a hashCode.
   */
  private data class ActionOrderOngoingFragmentToReviewDriverFragment(
    public val orderId: String,
    public val driverId: String,
    public val name: String,
    public val photo: String,
    public val nopol: String,
    public val vehicle: String,
    public val rating: Float,
    public val idJenisLayanan: Int,
    public val noHpDriver: String,
    public val modeOrder: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderOngoingFragment_to_reviewDriverFragment

    /**
     * Each read of this getter builds a new Bundle, so editing a returned Bundle has no effect on
     * later reads. Keys mix snake_case ("order_id", "driver_id") with camelCase ("idJenisLayanan",
     * "modeOrder") and are matched exactly, so the receiving side must use the same strings.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("order_id", this.orderId)
      result.putString("driver_id", this.driverId)
      result.putString("name", this.name)
      result.putString("photo", this.photo)
      result.putString("nopol", this.nopol)
      result.putString("vehicle", this.vehicle)
      // rating is stored as a Float and the two numeric codes as Int. Reading one back with a
      // getter of a different type returns that getter's default value, not the stored number.
      result.putFloat("rating", this.rating)
      result.putInt("idJenisLayanan", this.idJenisLayanan)
      result.putString("noHpDriver", this.noHpDriver)
      result.putInt("modeOrder", this.modeOrder)
      return result
    }
  }

  /**
   * Wraps a single Int that is stored under "item_position". When the factory is called with no
   * argument, the Bundle holds item_position = 0.
   */
  private data class ActionOrderOngoingFragmentToNavigationHistory(
    public val itemPosition: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderOngoingFragment_to_navigation_history

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("item_position", this.itemPosition)
      return result
    }
  }

  public companion object {
    /**
     * The home action takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    public fun actionOrderOngoingFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderOngoingFragment_to_navigation_home)

    /**
     * @param orderId Default Value: "".
     * @param driverId Default Value: "".
     * @param name Default Value: "".
     * @param photo Default Value: "".
     * @param nopol Default Value: "".
     * @param vehicle Default Value: "".
     * @param rating Default Value: 0f.
     * @param idJenisLayanan Default Value: 0.
     * @param noHpDriver Default Value: "".
     * @param modeOrder Default Value: 0.
     */
    public fun actionOrderOngoingFragmentToReviewDriverFragment(
      orderId: String = "",
      driverId: String = "",
      name: String = "",
      photo: String = "",
      nopol: String = "",
      vehicle: String = "",
      rating: Float = 0.0F,
      idJenisLayanan: Int = 0,
      noHpDriver: String = "",
      modeOrder: Int = 0,
    ): NavDirections = ActionOrderOngoingFragmentToReviewDriverFragment(
      orderId, driverId, name, photo, nopol, vehicle, rating, idJenisLayanan, noHpDriver,
      modeOrder)

    /**
     * @param itemPosition Default Value: 0.
     */
    public fun actionOrderOngoingFragmentToNavigationHistory(itemPosition: Int = 0): NavDirections =
        ActionOrderOngoingFragmentToNavigationHistory(itemPosition)

    /**
     * data defaults to null. dataJson also accepts null but defaults to the empty string, so a
     * call with no arguments passes "" rather than null. type defaults to 0L. The shared
     * directions object receives all three exactly as given.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    /**
     * Takes no arguments; the result is whatever MobileNavHomeDirections returns for the same
     * action.
     */
    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * @param orderId Default Value: "".
     * @param driverString Default Value: "".
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    /**
     * @param orderId Default Value: "".
     * @param driverString Default Value: "".
     */
    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    /**
     * Like the other global actions, this gives the ongoing-order screen the same destination that
     * MobileNavHomeDirections reaches, with no arguments added.
     */
    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * @param orderId Default Value: "".
     * @param driverString Default Value: "".
     * @param imageMerchant Default Value: "".
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * @param orderId Default Value: "".
     * @param driverString Default Value: "".
     */
    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * @param orderId Default Value: "".
     * @param driverString Default Value: "".
     */
    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
        = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * Each remaining global action has no parameters and returns the object built by the
     * MobileNavHomeDirections method of the same name.
     */
    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    /**
     * The last delegating action; every global method in this companion forwards in this same way.
     */
    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()
  }
}
