/*
 * Builds navigation directions for global actions in the navigation graph. A caller picks a
 * companion factory, which returns either an argument-free ActionOnlyNavDirections or one of the
 * nested data classes. Each data class pairs a fixed action id with an arguments Bundle built from
 * its properties. The Bundle keys written here must match the keys the destination reads.
 */
package com.selrizo.lorneto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

/**
 * The constructor is private, so no instance of this class is ever created and the companion
 * factories are the only entry point.
 */
class MobileNavHomeDirections private constructor() {
  companion object {
    /**
     * Action-only directions carry just the action id and pass no arguments to the destination.
     */
    public fun actionGlobalKameraFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_kameraFragment)

    public fun actionGlobalMobileNavCourier(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_courier)

    public fun actionGlobalMobileNavEatline(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_eatline)

    public fun actionGlobalMobileNavHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_history)

    public fun actionGlobalMobileNavHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_home)

    public fun actionGlobalMobileNavRide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_ride)

    public fun actionGlobalMobileNavShop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_shop)

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_survey)

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mobile_nav_twibbon)

    /**
     * If every default is used, the Bundle holds a null "data", the default dataJson string and
     * type 0.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L,
    ): NavDirections = ActionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_locationBoardFragment)

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_locationChoosenFragment)

    /**
     * When the default arguments are used, the destination receives empty strings rather than
     * missing keys, because the getter always writes both keys.
     */
    public fun actionGlobalToOrderOngoingCarFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = ActionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = ActionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = ActionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0,
    ): NavDirections = ActionGlobalToOrderOngoingRideFragment(orderId, driverString, idLayanan)

    public fun actionGlobalToOrderOngoingShopFragment(
      orderId: String = "",
      driverString: String = "",
    ): NavDirections = ActionGlobalToOrderOngoingShopFragment(orderId, driverString)

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_scanQrCodeFragment)

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_uploadQrCodeFragment)
  }

  /**
   * As a data class, two instances are equal when data, dataJson and type are all equal, so they
   * can be compared or deduplicated by value.
   */
  data class ActionGlobalToInfoCashoutFragment(
    public val `data`: CashoutCashback?,
    public val dataJson: String?,
    public val type: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_infoCashoutFragment

    /**
     * The getter creates a new Bundle on every access, so changes to a returned Bundle do not
     * affect this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the CashoutCashback class, not the runtime value, so a null data is still
        // written under "data". If the class is neither Parcelable nor Serializable, the "data"
        // key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CashoutCashback::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        // A null dataJson is stored as a null string under "dataJson" rather than being skipped.
        result.putString("dataJson", this.dataJson)
        // The value is written as a Long, so the destination must read it with getLong. Reading it
        // as an Int would not return this value.
        result.putLong("type", this.type)
        return result
      }
  }

  data class ActionGlobalToOrderOngoingCarFragment(
    public val orderId: String,
    public val driverString: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_orderOngoingCarFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are camelCase, like the courier and ride directions. The plain and shop order
        // directions use snake_case keys instead.
        result.putString("orderId", this.orderId)
        result.putString("driverString", this.driverString)
        return result
      }
  }

  data class ActionGlobalToOrderOngoingCourierFragment(
    public val orderId: String,
    public val driverString: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_orderOngoingCourierFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("driverString", this.driverString)
        return result
      }
  }

  data class ActionGlobalToOrderOngoingFragment(
    public val orderId: String,
    public val driverString: String,
    public val imageMerchant: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_orderOngoingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are snake_case ("order_id", "driver_string", "image_merchant"), unlike the
        // car, courier and ride directions. The destination must read exactly these names.
        result.putString("order_id", this.orderId)
        result.putString("driver_string", this.driverString)
        result.putString("image_merchant", this.imageMerchant)
        return result
      }
  }

  data class ActionGlobalToOrderOngoingRideFragment(
    public val orderId: String,
    public val driverString: String,
    public val idLayanan: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_orderOngoingRideFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("driverString", this.driverString)
        // idLayanan is stored as an Int, and its factory default is 0.
        result.putInt("idLayanan", this.idLayanan)
        return result
      }
  }

  data class ActionGlobalToOrderOngoingShopFragment(
    public val orderId: String,
    public val driverString: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_orderOngoingShopFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Like the plain order directions, the shop directions use snake_case keys. Renaming them
        // to camelCase would break any destination that reads "order_id".
        result.putString("order_id", this.orderId)
        result.putString("driver_string", this.driverString)
        return result
      }
  }
}
