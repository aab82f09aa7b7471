/*
 * Builds the navigation actions that leave the location dialog. Two argument-carrying classes
 * implement NavDirections: each pairs a fixed action id with a Bundle built on demand from its
 * fields under fixed string keys, and compares by value. The companion object is the entry point
 * callers use. It builds those two classes with default arguments, wraps two argument-free actions
 * in ActionOnlyNavDirections, and forwards every global action to MobileNavHomeDirections. A
 * caller hands the returned NavDirections to the navigation library, which reads actionId and
 * arguments.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

class LocationDialogDirections {
    /**
     * Carries an address item and a type for the add/edit dialog, each paired with a string field.
     * All four are nullable and go into the bundle unchanged.
     */
    class ActionToLocationAddEditDialog(
        val entity: ListAddressItem?,
        val entityString: String?,
        val type: CustomeEntity?,
        val typeString: String?,
    ) : NavDirections {
        /**
         * The action id is fixed per class, so every instance navigates along the same action and
         * only the bundle contents differ.
         */
        override val actionId: Int = R.id.action_locationDialog_to_locationAddEditDialog

        /**
         * The casts below name an interface the declared type may not implement, which draws a
         * warning that this suppresses. The isAssignableFrom guards ensure a cast only runs when
         * the class really implements that interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing it does not affect
                // later reads.
                val result = Bundle()
                // The check is on the declared class, not on the runtime value, so the branch
                // taken is the same for every instance. Parcelable wins if the class implements
                // both interfaces. If it implements neither, no "entity" key is written at all.
                if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
                    result.putParcelable("entity", this.entity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
                    result.putSerializable("entity", this.entity as Serializable?)
                }
                // Strings are stored as they are, and a null string is stored as a null value
                // under its key.
                result.putString("entityString", this.entityString)
                if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
                    result.putParcelable("type", this.type as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
                    result.putSerializable("type", this.type as Serializable?)
                }
                result.putString("typeString", this.typeString)
                return result
            }

        /**
         * Equality covers all four fields, so two actions built with equal arguments are
         * interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLocationAddEditDialog) return false
            if (entity != other.entity) return false
            if (entityString != other.entityString) return false
            if (type != other.type) return false
            if (typeString != other.typeString) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the field hashes with a multiplier of 31 and uses 0 for a null field, so an
            // instance whose fields are all null hashes to 0. This uses the same fields as equals,
            // which keeps equal objects at equal hashes.
            var result = entity?.hashCode() ?: 0
            result = 31 * result + (entityString?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (typeString?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionLocationDialogToLocationAddEditDialog(entity=" + entity + ", entityString=" + entityString + ", type=" + type + ", typeString=" + typeString + ")"
        }
    }

    /**
     * Carries the inputs of the list-all destination: an entity, an address list response, a
     * saved-list string, a coordinate pair, four flags and a position.
     */
    class ActionToLocationListAllFragment(
        val customeEntity: CustomeEntity?,
        val listAddr: DataListAddrResponse?,
        val listAddrSaved: String?,
        val latitude: Float,
        val longitude: Float,
        val isEdit: Boolean,
        val isAddList: Boolean,
        val isAddButton: Boolean,
        val isLocationOrigin: Boolean,
        val position: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_locationDialog_to_locationListAllFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same declared-class dispatch as in the add/edit action: Parcelable first,
                // Serializable second, otherwise the key is left out.
                if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
                    result.putParcelable("customeEntity", this.customeEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
                    result.putSerializable("customeEntity", this.customeEntity as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
                    result.putParcelable("listAddr", this.listAddr as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
                    result.putSerializable("listAddr", this.listAddr as Serializable?)
                }
                result.putString("listAddrSaved", this.listAddrSaved)
                // Primitive fields are always written, so these keys exist in every bundle even
                // when they hold the defaults from the companion factory.
                result.putFloat("latitude", this.latitude)
                result.putFloat("longitude", this.longitude)
                result.putBoolean("isEdit", this.isEdit)
                result.putBoolean("isAddList", this.isAddList)
                result.putBoolean("isAddButton", this.isAddButton)
                result.putBoolean("isLocationOrigin", this.isLocationOrigin)
                result.putInt("position", this.position)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLocationListAllFragment) return false
            if (customeEntity != other.customeEntity) return false
            if (listAddr != other.listAddr) return false
            if (listAddrSaved != other.listAddrSaved) return false
            // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
            // matches the toBits hashing below, which keeps equals and hashCode consistent for
            // those values.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false
            if (isEdit != other.isEdit) return false
            if (isAddList != other.isAddList) return false
            if (isAddButton != other.isAddButton) return false
            if (isLocationOrigin != other.isLocationOrigin) return false
            if (position != other.position) return false

            return true
        }

        override fun hashCode(): Int {
            var result = customeEntity?.hashCode() ?: 0
            result = 31 * result + (listAddr?.hashCode() ?: 0)
            result = 31 * result + (listAddrSaved?.hashCode() ?: 0)
            // Hashes the raw bits of each float, which gives -0.0 and 0.0 different hashes, in
            // line with compareTo.
            result = 31 * result + (latitude.toBits().hashCode())
            result = 31 * result + (longitude.toBits().hashCode())
            result = 31 * result + (isEdit.hashCode())
            result = 31 * result + (isAddList.hashCode())
            result = 31 * result + (isAddButton.hashCode())
            result = 31 * result + (isLocationOrigin.hashCode())
            // An Int is its own hash, so position is added directly. For example, a position of -1
            // adds -1 to 31 times the running total.
            result = 31 * result + (position)
            return result
        }

        override fun toString(): String {
            return "ActionLocationDialogToLocationListAllFragment(customeEntity=" + customeEntity + ", listAddr=" + listAddr + ", listAddrSaved=" + listAddrSaved + ", latitude=" + latitude + ", longitude=" + longitude + ", isEdit=" + isEdit + ", isAddList=" + isAddList + ", isAddButton=" + isAddButton + ", isLocationOrigin=" + isLocationOrigin + ", position=" + position + ")"
        }
    }

    /**
     * These factories are what callers use instead of building the direction classes directly.
     */
    companion object {
         /**
          * Each global action forwards to MobileNavHomeDirections, so the destination and any
          * arguments come from there.
          */
         fun actionGlobalKameraFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalKameraFragment()

         fun actionGlobalMobileNavCourier(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavCourier()

         fun actionGlobalMobileNavEatline(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavEatline()

         fun actionGlobalMobileNavHistory(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHistory()

         fun actionGlobalMobileNavHome(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavHome()

         fun actionGlobalMobileNavRide(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavRide()

         fun actionGlobalMobileNavShop(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavShop()

         fun actionGlobalMobileNavSurvey(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavSurvey()

         fun actionGlobalMobileNavTwibbon(): NavDirections =
            MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

         /**
          * The defaults are a null data object, an empty JSON string and a type of 0, all passed
          * through unchanged.
          */
         fun actionGlobalToInfoCashoutFragment(
            data: CashoutCashback? = null,
            dataJson: String? = "",
            type: Long = 0L,
        ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
            type)

         fun actionGlobalToLocationBoardFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

         fun actionGlobalToLocationChoosenFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

         /**
          * The order id and driver string both default to empty strings, not null, for this and
          * the other ongoing-order actions.
          */
         fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
            ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
            driverString)

         fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String =
            ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

         fun actionGlobalToOrderOngoingFragment(
            orderId: String = "",
            driverString: String = "",
            imageMerchant: String = "",
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
            driverString, imageMerchant)

         /**
          * idLayanan defaults to 0 and is passed through as the third argument.
          */
         fun actionGlobalToOrderOngoingRideFragment(
            orderId: String = "",
            driverString: String = "",
            idLayanan: Int = 0,
        ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
            driverString, idLayanan)

         fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
            ""): NavDirections =
            MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId, driverString)

         fun actionGlobalToScanQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

         fun actionGlobalToUploadQrCodeFragment(): NavDirections =
            MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

        /**
         * entity and type default to null, while both strings default to "" rather than null. A
         * caller who passes nothing therefore produces a bundle with empty strings under
         * "entityString" and "typeString".
         */
        public fun actionLocationDialogToLocationAddEditDialog(
            entity: ListAddressItem? = null,
            entityString: String? = "",
            type: CustomeEntity? = null,
            typeString: String? = "",
        ): NavDirections = ActionToLocationAddEditDialog(
            entity = entity,
            entityString = entityString,
            type = type,
            typeString = typeString
        )

        /**
         * The defaults are coordinates of 0.0, isEdit, isAddList and isAddButton set to true,
         * isLocationOrigin set to false, and position set to -1. For example, a call with only
         * latitude = 1.5F yields a bundle with latitude 1.5, longitude 0.0, "listAddrSaved" set to
         * "" and position -1.
         */
        public fun actionLocationDialogToLocationListAllFragment(
            customeEntity: CustomeEntity? = null,
            listAddr: DataListAddrResponse? = null,
            listAddrSaved: String? = "",
            latitude: Float = 0.0F,
            longitude: Float = 0.0F,
            isEdit: Boolean = true,
            isAddList: Boolean = true,
            isAddButton: Boolean = true,
            isLocationOrigin: Boolean = false,
            position: Int = -1,
        ): NavDirections = ActionToLocationListAllFragment(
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

         /**
          * ActionOnlyNavDirections carries only the id, so this destination receives an empty
          * arguments bundle.
          */
         fun actionLocationDialogToLocationListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_locationDialog_to_locationListFragment)

         /**
          * Like the list action above, this passes no arguments, so any pick-map input must reach
          * that destination by another route.
          */
         fun actionLocationDialogToLocationPickMapFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_locationDialog_to_locationPickMapFragment)
    }
}
