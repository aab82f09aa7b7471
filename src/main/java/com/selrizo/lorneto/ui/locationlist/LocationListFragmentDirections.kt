/*
 * Builds the navigation directions that lead away from the location list screen, for use with the
 * Android Navigation component. Most routes carry only an action id. The route to the list-all
 * screen is a data class that holds ten arguments and packs them into a Bundle under fixed string
 * keys whenever the navigator reads its arguments. Global routes are forwarded to
 * MobileNavHomeDirections, so their ids and arguments are decided there. A caller gets a
 * NavDirections from the companion and hands it to a NavController, and the receiving screen must
 * read the same key names.
 */
package com.selrizo.lorneto.ui.locationlist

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

class LocationListFragmentDirections {
  /**
   * Being a data class, two instances are equal when all ten arguments match. Defaults apply when
   * a caller omits an argument: position -1, both coordinates 0.0f, isLocationOrigin false, and
   * the other flags true.
   */
  data class ActionLocationListFragmentToLocationListAllFragment(
    val customeEntity: CustomeEntity? = null,
    val listAddr: DataListAddrResponse? = null,
    val listAddrSaved: String? = "",
    val latitude: Float = 0.0f,
    val longitude: Float = 0.0f,
    val isEdit: Boolean = true,
    val isAddList: Boolean = true,
    val isAddButton: Boolean = true,
    val isLocationOrigin: Boolean = false,
    val position: Int = -1
  ) : NavDirections {
    /**
     * The action id is fixed and does not change with the argument values.
     */
    override val actionId: Int = R.id.action_locationListFragment_to_locationListAllFragment

    /**
     * A new Bundle is built on every read, so a change made to one returned Bundle does not show
     * up in the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs at runtime. If CustomeEntity implements Parcelable it is stored as a
        // parcelable, otherwise as a serializable. If it implements neither, the "customeEntity"
        // key is left out altogether. A null value is still stored under the key when one of the
        // checks passes.
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          result.putParcelable("customeEntity", this.customeEntity)
        } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          result.putSerializable("customeEntity", this.customeEntity as Serializable?)
        }
        // Follows the same Parcelable-then-Serializable choice for listAddr. The "listAddr" key is
        // missing from the Bundle when DataListAddrResponse implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          result.putParcelable("listAddr", this.listAddr)
        } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          result.putSerializable("listAddr", this.listAddr as Serializable?)
        }
        // listAddrSaved is nullable, and a null is stored as-is. By default the empty string is
        // stored, not null.
        result.putString("listAddrSaved", this.listAddrSaved)
        result.putFloat("latitude", this.latitude)
        result.putFloat("longitude", this.longitude)
        result.putBoolean("isEdit", this.isEdit)
        result.putBoolean("isAddList", this.isAddList)
        result.putBoolean("isAddButton", this.isAddButton)
        result.putBoolean("isLocationOrigin", this.isLocationOrigin)
        // The default of -1 passes through unchanged, so the receiver gets -1 when the caller gave
        // no position.
        result.putInt("position", this.position)
        return result
      }
  }

  companion object {
    public fun actionLocationListFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationListFragment_to_navigation_home)

    public fun actionLocationListFragmentToLocationFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationListFragment_to_locationFragment2)

    /**
     * The named defaults let a caller set only what it needs. For example, passing only position =
     * 2 yields a Bundle with position 2, latitude 0.0f, isEdit true, and empty listAddrSaved.
     */
    public fun actionLocationListFragmentToLocationListAllFragment(
      customeEntity: CustomeEntity? = null,
      listAddr: DataListAddrResponse? = null,
      listAddrSaved: String? = "",
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      isEdit: Boolean = true,
      isAddList: Boolean = true,
      isAddButton: Boolean = true,
      isLocationOrigin: Boolean = false,
      position: Int = -1,
    ): NavDirections =
        ActionLocationListFragmentToLocationListAllFragment(
          customeEntity = customeEntity,
          listAddr = listAddr,
          listAddrSaved = listAddrSaved,
          latitude = latitude,
          longitude = longitude,
          isEdit = isEdit,
          isAddList = isAddList,
          isAddButton = isAddButton,
          isLocationOrigin = isLocationOrigin,
          position = position
        )

    public fun actionLocationListFragmentToLocationChangeFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationListFragment_to_locationChangeFragment2)

    public fun actionLocationListFragmentToMobileNavRide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationListFragment_to_mobile_nav_ride)

    public fun actionLocationListFragmentToLocationPickMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationListFragment_to_locationPickMapFragment)

    public fun actionLocationListFragmentToMobileNavHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationListFragment_to_mobile_nav_history)

    /**
     * Each global action returns exactly what the matching MobileNavHomeDirections call returns,
     * so these ids and their arguments can be changed only there.
     */
    public fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Omitted values reach the target as empty strings.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = "",
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId,
        driverString)

    /**
     * When idLayanan is omitted, 0 is forwarded.
     */
    public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String = "",
        idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString, idLayanan)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""):
        NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    /**
     * data may be null, dataJson defaults to the empty string, and type defaults to 0L. All three
     * are passed on unchanged.
     */
    public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? = "",
        type: Long = 0L): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)
  }
}
