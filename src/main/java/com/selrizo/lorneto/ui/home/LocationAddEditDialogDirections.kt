/*
 * Builds the navigation actions that leave the location add/edit dialog. Two argument-free actions
 * lead to the location list and map-picker screens. One action leads to the location dialog and
 * packs coordinates, an address list and three flags into a Bundle. Every remaining action is a
 * global one that forwards its parameters unchanged to MobileNavHomeDirections. Callers hand the
 * returned NavDirections to a NavController, which reads actionId and arguments.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

/**
 * Only a holder for the companion factories; the private constructor prevents instances.
 */
class LocationAddEditDialogDirections private constructor() {
  /**
   * Being a data class, two directions with equal values compare equal. arguments builds a fresh
   * Bundle on every read.
   */
  data class ActionLocationAddEditDialogToLocationDialog(
    val latitude: Float,
    val longitude: Float,
    val listString: String?,
    val list: DataListAddrResponse?,
    val isEdit: Boolean,
    val isAddList: Boolean,
    val isAddButton: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationAddEditDialog_to_locationDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If DataListAddrResponse implements neither, no
        // "list" entry is written even when list is non-null.
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          result.putParcelable("list", this.list as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          result.putSerializable("list", this.list as Serializable?)
        }
        // Coordinates are stored as Float, so only about seven significant digits survive. A
        // Double latitude of -6.2000012345 converted by the caller arrives as roughly -6.200001.
        result.putFloat("latitude", this.latitude)
        result.putFloat("longitude", this.longitude)
        // listString may be null and is written under its key regardless.
        result.putString("listString", this.listString)
        result.putBoolean("isEdit", this.isEdit)
        result.putBoolean("isAddList", this.isAddList)
        result.putBoolean("isAddButton", this.isAddButton)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
     */
    fun actionLocationAddEditDialogToLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationAddEditDialog_to_locationListFragment)

    fun actionLocationAddEditDialogToLocationPickMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_locationAddEditDialog_to_locationPickMapFragment)

    /**
     * Only latitude, longitude and listString are required. list defaults to null and all three
     * flags default to true, so a call with just coordinates and a string opens the dialog with
     * isEdit, isAddList and isAddButton all set.
     */
    fun actionLocationAddEditDialogToLocationDialog(
      latitude: Float,
      longitude: Float,
      listString: String?,
      list: DataListAddrResponse? = null,
      isEdit: Boolean = true,
      isAddList: Boolean = true,
      isAddButton: Boolean = true
    ): NavDirections = ActionLocationAddEditDialogToLocationDialog(
      latitude, longitude, listString, list, isEdit, isAddList, isAddButton)

    /**
     * Each global action here forwards unchanged to MobileNavHomeDirections, so these destinations
     * and their arguments are defined there.
     */
    fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

    fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

    fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

    fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    fun actionGlobalToScanQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    /**
     * The defaults apply before forwarding: no data object, an empty dataJson and a type of 0L.
     */
    fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    /**
     * All three strings default to "", so a call with no arguments still forwards empty strings
     * rather than nulls.
     */
    fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString, imageMerchant)

    fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

    fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * idLayanan defaults to 0 and is passed as the third argument after orderId and driverString.
     */
    fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    /**
     * Has the same two-parameter shape as the shop and courier variants, with both strings
     * defaulting to "".
     */
    fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId, driverString)
  }
}
