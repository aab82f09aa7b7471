/*
 * Builds the navigation requests for leaving the location-pick map screen. Each companion function
 * returns a NavDirections that pairs a destination action id with the arguments to send. One
 * private data class carries the ten values for the move to the full location list and packs them
 * into a Bundle under fixed keys whenever arguments is read. The other functions either pass
 * straight through to MobileNavHomeDirections or wrap an action id in ActionOnlyNavDirections.
 * Callers hand the returned object to a NavController, and nothing here keeps state between calls.
 */
package com.selrizo.lorneto.ui.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so every direction is obtained through
 * the companion functions.
 */
class LocationPickMapFragmentDirections private constructor() {
  /**
   * Holds the arguments for the move to the list screen, and as a data class two requests with
   * equal values compare equal. The defaults match the factory below, so position is -1 and
   * listAddrSaved is an empty string unless a caller sets them.
   */
  private data class ActionLocationPickMapFragmentToLocationListAllFragment(
    public val customeEntity: CustomeEntity? = null,
    public val listAddr: DataListAddrResponse? = null,
    public val listAddrSaved: String? = "",
    public val latitude: Float = 0.0F,
    public val longitude: Float = 0.0F,
    public val isEdit: Boolean = true,
    public val isAddList: Boolean = true,
    public val isAddButton: Boolean = true,
    public val isLocationOrigin: Boolean = false,
    public val position: Int = -1
  ) : NavDirections {
    /**
     * The action resource id that the NavController resolves when this request is navigated.
     */
    override val actionId: Int =
        R.id.action_locationPickMapFragment_to_locationListAllFragment

    /**
     * The casts are flagged because the compiler cannot see that CustomeEntity or
     * DataListAddrResponse implement Parcelable or Serializable. Each cast only runs inside a
     * branch that has checked this at runtime, and a null value passes through the nullable cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // A new Bundle is built on every read of arguments, so changes to one returned Bundle do not
      // reach later reads.
      val result = Bundle()
      // The check is on the class, not the value, so the same branch is taken on every call.
      // Parcelable wins when a type implements both, and if it implements neither, the
      // customeEntity key is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
        result.putParcelable("customeEntity", this.customeEntity as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
        result.putSerializable("customeEntity", this.customeEntity as Serializable?)
      }
      // Makes the same choice for listAddr: putParcelable for a Parcelable type, otherwise
      // putSerializable for a Serializable one, otherwise no listAddr key at all.
      if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
        result.putParcelable("listAddr", this.listAddr as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
        result.putSerializable("listAddr", this.listAddr as Serializable?)
      }
      // The string and primitive values are always written, defaults included. For example, a
      // request that sets only latitude = 1.5F still yields longitude 0.0, isEdit true and
      // position -1 in the Bundle.
      result.putString("listAddrSaved", this.listAddrSaved)
      result.putFloat("latitude", this.latitude)
      result.putFloat("longitude", this.longitude)
      result.putBoolean("isEdit", this.isEdit)
      result.putBoolean("isAddList", this.isAddList)
      result.putBoolean("isAddButton", this.isAddButton)
      result.putBoolean("isLocationOrigin", this.isLocationOrigin)
      result.putInt("position", this.position)
      return result
    }
  }

  public companion object {
    /**
     * Graph-wide actions are forwarded unchanged to MobileNavHomeDirections, so they can be
     * reached from this screen's directions object.
     */
    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    /**
     * The default empty strings are passed on as they are, so the destination receives empty
     * orderId, driverString and imageMerchant when none are given.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
        = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
        ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? =
        "", type: Long = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    /**
     * Returns the data class above, whose arguments Bundle is filled from these ten values. Named
     * arguments let a caller override just the ones it needs.
     */
    public fun actionLocationPickMapFragmentToLocationListAllFragment(
      customeEntity: CustomeEntity? = null,
      listAddr: DataListAddrResponse? = null,
      listAddrSaved: String? = "",
      latitude: Float = 0.0F,
      longitude: Float = 0.0F,
      isEdit: Boolean = true,
      isAddList: Boolean = true,
      isAddButton: Boolean = true,
      isLocationOrigin: Boolean = false,
      position: Int = -1
    ): NavDirections = ActionLocationPickMapFragmentToLocationListAllFragment(customeEntity,
        listAddr, listAddrSaved, latitude, longitude, isEdit, isAddList, isAddButton,
        isLocationOrigin, position)

    /**
     * These actions carry no arguments, because ActionOnlyNavDirections supplies only the action
     * id and an empty Bundle.
     */
    public fun actionLocationPickMapFragmentToLocationChangeFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickMapFragment_to_locationChangeFragment2)

    public fun actionLocationPickMapFragmentToRideSubsLocationFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickMapFragment_to_rideSubsLocationFragment2)

    public fun actionLocationPickMapFragmentToLocationFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickMapFragment_to_locationFragment2)

    public fun actionLocationPickMapFragmentToMobileNavRide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickMapFragment_to_mobile_nav_ride)

    public fun actionLocationPickMapFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickMapFragment_to_navigation_home)

    public fun actionLocationPickMapFragmentToMobileNavHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationPickMapFragment_to_mobile_nav_history)
  }
}
