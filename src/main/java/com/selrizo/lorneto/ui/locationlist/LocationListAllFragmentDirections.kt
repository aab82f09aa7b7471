/*
 * Builds navigation directions for leaving the location list screen: one local action that opens
 * the location add/edit dialog, plus pass-throughs to the app-wide actions in
 * MobileNavHomeDirections. Callers use only the companion factories, which return NavDirections
 * objects; a navigation controller then reads actionId and arguments from each. The local action's
 * arguments are packed into a Bundle each time they are read, under the keys "entity",
 * "entityString", "type" and "typeString".
 */
package com.selrizo.lorneto.ui.locationlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
class LocationListAllFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same four values are equal, and the arguments
   * Bundle is rebuilt on every read instead of being cached.
   */
  private data class ActionLocationListAllFragmentToLocationAddEditDialog(
    public val entity: ListAddressItem? = null,
    public val entityString: String? = "",
    public val type: CustomeEntity? = null,
    public val typeString: String? = "",
  ) : NavDirections {
    /**
     * This id must match the action with this name in the navigation graph, or navigating with
     * these directions fails at runtime.
     */
    public override val actionId: Int =
        R.id.action_locationListAllFragment_to_locationAddEditDialog

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // The class check runs at runtime: ListAddressItem is stored with putParcelable if it
        // implements Parcelable, otherwise with putSerializable if it is Serializable; if it is
        // neither, the "entity" key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
          result.putParcelable("entity", this.entity)
        } else if (Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
          // The cast accepts null, so a null entity is still written under the key.
          result.putSerializable("entity", this.entity as Serializable?)
        }
        // A null string is stored as null, while the default stores an empty string.
        result.putString("entityString", this.entityString)
        // CustomeEntity goes through the same Parcelable-then-Serializable choice under the "type"
        // key.
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          result.putParcelable("type", this.type)
        } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          result.putSerializable("type", this.type as Serializable?)
        }
        result.putString("typeString", this.typeString)
        return result
      }
  }

  public companion object {
    /**
     * With no arguments, both objects are null and both strings are "", which matches the defaults
     * of the data class.
     */
    public fun actionLocationListAllFragmentToLocationAddEditDialog(
      entity: ListAddressItem? = null,
      entityString: String? = "",
      type: CustomeEntity? = null,
      typeString: String? = "",
    ): NavDirections =
        ActionLocationListAllFragmentToLocationAddEditDialog(entity, entityString, type, typeString)

    /**
     * Each global action from here down just delegates to MobileNavHomeDirections, so its ids and
     * argument keys are set there, not in this class.
     */
    public fun actionGlobalMobileNavHome(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHome()

    public fun actionGlobalMobileNavSurvey(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavHistory(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavTwibbon(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalMobileNavRide(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavCourier(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavEatline(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavShop(): NavDirections =
        MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
        = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * idLayanan defaults to 0 and is passed on unchanged along with the two strings.
     */
    public fun actionGlobalToOrderOngoingRideFragment(orderId: String = "", driverString: String =
        "", idLayanan: Int = 0): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId, driverString,
        idLayanan)

    public fun actionGlobalKameraFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalToOrderOngoingFragment(orderId: String = "", driverString: String = "",
        imageMerchant: String = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId, driverString,
        imageMerchant)

    /**
     * data may be null; dataJson defaults to "" and type to 0L, and all three are forwarded as
     * given.
     */
    public fun actionGlobalToInfoCashoutFragment(data: CashoutCashback? = null, dataJson: String? =
        "", type: Long = 0L): NavDirections =
        MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson, type)

    public fun actionGlobalToLocationChoosenFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections =
        MobileNavHomeDirections.actionGlobalToLocationBoardFragment()
  }
}
