/*
 * Builds the navigation requests the home screen uses to open its destinations, each pairing an
 * action id from R.id with a Bundle of arguments. Callers go through the companion functions,
 * which return NavDirections and keep the private data classes behind them. Actions without
 * arguments use ActionOnlyNavDirections, and global actions are handed on to
 * MobileNavHomeDirections. Each data class builds a new Bundle every time arguments is read,
 * writing each property under a fixed string key that the receiving destination must read back
 * with the same key and type. Object arguments are written as Parcelable or Serializable according
 * to a runtime check of their class.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.MobileNavHomeDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.Mission
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import java.io.Serializable

/**
 * The private constructor means the class itself is never instantiated; the companion object is
 * the only entry point.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Carries the ten arguments for the driver review screen. As a data class, two instances holding
   * the same values compare equal.
   */
  private data class ActionNavigationHomeToReviewDriverFragment(
    public val orderId: String = "",
    public val driverId: String = "",
    public val name: String = "",
    public val photo: String = "",
    public val nopol: String = "",
    public val vehicle: String = "",
    public val rating: Float = 0.0F,
    public val idJenisLayanan: Int = 0,
    public val noHpDriver: String = "",
    public val modeOrder: Int = 0
  ) : NavDirections {
    /**
     * The NavController looks this id up in the navigation graph to find the destination; the
     * class itself names no destination.
     */
    public override val actionId: Int = R.id.action_navigation_home_to_reviewDriverFragment

    /**
     * A fresh Bundle is built on every read, so a caller that modifies the returned Bundle does
     * not change what a later read returns.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys mix styles: orderId and driverId go under order_id and driver_id, while
        // idJenisLayanan, noHpDriver and modeOrder keep their property names. The reading side
        // must use exactly these strings.
        result.putString("order_id", this.orderId)
        result.putString("driver_id", this.driverId)
        result.putString("name", this.name)
        result.putString("photo", this.photo)
        result.putString("nopol", this.nopol)
        result.putString("vehicle", this.vehicle)
        // Rating is stored with putFloat, so a reader using getDouble or getInt under this key
        // would not get this value.
        result.putFloat("rating", this.rating)
        result.putInt("idJenisLayanan", this.idJenisLayanan)
        result.putString("noHpDriver", this.noHpDriver)
        result.putInt("modeOrder", this.modeOrder)
        return result
      }
  }

  /**
   * Arguments for the ongoing-order screen reached through the home-specific action id. The
   * companion also offers actionGlobalToOrderOngoingFragment with the same parameters, which goes
   * through MobileNavHomeDirections instead.
   */
  private data class ActionNavigationHomeToOrderOngoingFragment(
    public val orderId: String = "",
    public val driverString: String = "",
    public val imageMerchant: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_orderOngoingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // driverString and imageMerchant are stored under driver_string and image_merchant, not
        // under their property names.
        result.putString("order_id", this.orderId)
        result.putString("driver_string", this.driverString)
        result.putString("image_merchant", this.imageMerchant)
        return result
      }
  }

  /**
   * Holds one optional Mission. A null mission is still written when Mission is Parcelable or
   * Serializable, so the key is present with a null value.
   */
  private data class ActionNavigationHomeToP3kFragment(
    public val mission: Mission? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_p3kFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the Mission class, not on the value, so every call takes the same
        // branch and a null mission needs no special case. Parcelable is tested first, so it wins
        // for a class that implements both. If Mission implements neither, no mission key is
        // written and the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Mission::class.java)) {
          // Casting to a nullable type lets a null mission pass through as a null entry instead of
          // throwing.
          result.putParcelable("mission", this.mission as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Mission::class.java)) {
          result.putSerializable("mission", this.mission as Serializable?)
        }
        return result
      }
  }

  /**
   * phone has no default, so every caller must supply it; type and isWa fall back to 0.
   */
  private data class ActionNavigationHomeToOtpScFragment(
    public val phone: String,
    public val type: Int = 0,
    public val isWa: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_otpScFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putString("phone", this.phone)
        // isWa is an Int flag, not a Boolean, and is stored under is_wa; with the default the
        // reader sees 0.
        result.putInt("is_wa", this.isWa)
        return result
      }
  }

  /**
   * posts is an array, and the equality a data class provides compares arrays by reference. Two
   * directions holding equal but separate arrays are therefore not equal.
   */
  private data class ActionNavigationHomeToNavigationViewPost(
    public val postString: String?,
    public val posts: Array<EatlinePosting>? = null,
    public val mainKey: String = "",
    public val loadType: Int = 0,
    public val currentPos: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_navigation_view_post

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The cast requires EatlinePosting to be a Parcelable type. A null posts array passes
        // through and is stored as null under posts.
        result.putParcelableArray("posts", this.posts as Array<out Parcelable>?)
        result.putString("postString", this.postString)
        result.putString("mainKey", this.mainKey)
        result.putInt("loadType", this.loadType)
        result.putInt("currentPos", this.currentPos)
        return result
      }
  }

  /**
   * latitude, longitude and listString are required. The three flags default to true, so a caller
   * that passes only the location and listString gets all three set to true.
   */
  private data class ActionNavigationHomeToLocationDialog(
    public val latitude: Float,
    public val longitude: Float,
    public val listString: String?,
    public val list: DataListAddrResponse? = null,
    public val isEdit: Boolean = true,
    public val isAddList: Boolean = true,
    public val isAddButton: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_locationDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same class-level Parcelable-then-Serializable choice as for Mission; if
        // DataListAddrResponse implements neither, the list key is simply absent.
        if (Parcelable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          result.putParcelable("list", this.list as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataListAddrResponse::class.java)) {
          result.putSerializable("list", this.list as Serializable?)
        }
        // Coordinates are stored as Float. A caller holding Double coordinates must narrow them,
        // which keeps only about seven significant digits.
        result.putFloat("latitude", this.latitude)
        result.putFloat("longitude", this.longitude)
        result.putString("listString", this.listString)
        result.putBoolean("isEdit", this.isEdit)
        result.putBoolean("isAddList", this.isAddList)
        result.putBoolean("isAddButton", this.isAddButton)
        return result
      }
  }

  /**
   * searchText is nullable with an empty-string default. Passing null explicitly stores a null
   * string under search_text, which a reader sees differently from the empty default.
   */
  private data class ActionNavigationHomeToNearbyFragment2(
    public val searchText: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_nearbyFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("search_text", this.searchText)
        return result
      }
  }

  /**
   * Each object argument has a String partner: entity with entityString, and type with typeString.
   * The two halves of each pair are written independently, so the Bundle can carry the object, its
   * string, or both.
   */
  private data class ActionNavigationHomeToLocationAddEditDialog(
    public val entity: ListAddressItem? = null,
    public val entityString: String? = "",
    public val type: CustomeEntity? = null,
    public val typeString: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_locationAddEditDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check is made separately for ListAddressItem and CustomeEntity, so the two
        // objects may be written through different branches.
        if (Parcelable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
          result.putParcelable("entity", this.entity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListAddressItem::class.java)) {
          result.putSerializable("entity", this.entity as Serializable?)
        }
        result.putString("entityString", this.entityString)
        if (Parcelable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          result.putParcelable("type", this.type as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomeEntity::class.java)) {
          result.putSerializable("type", this.type as Serializable?)
        }
        result.putString("typeString", this.typeString)
        return result
      }
  }

  /**
   * Unlike most argument classes here, categoryMenu has no default in the constructor. The
   * companion factory supplies null for it, so callers may still leave it out.
   */
  private data class ActionNavigationHomeToForyouFragment2(
    public val categoryString: String?,
    public val searchText: String?,
    public val categoryMenu: ListCategory?,
    public val isRecommend: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_foryouFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
        }
        // searchText uses the same search_text key as the nearby action, while categoryString and
        // isRecommend keep their property names.
        result.putBoolean("isRecommend", this.isRecommend)
        result.putString("categoryString", this.categoryString)
        result.putString("search_text", this.searchText)
        return result
      }
  }

  /**
   * orderId defaults to the string 0 rather than to an empty string. It is stored under orderId,
   * not under the order_id key the other order actions use.
   */
  private data class ActionNavigationHomeToOrderCourierComplete(
    public val orderId: String = "0"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_orderCourierComplete

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A reader expecting order_id here would find nothing, because only orderId is written.
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * Home-specific functions build the private classes or ActionOnlyNavDirections. Global functions
   * return whatever MobileNavHomeDirections builds for the same name.
   */
  companion object {
    public fun actionNavigationHomeToOrderCourierComplete(orderId: String = "0"): NavDirections =
        ActionNavigationHomeToOrderCourierComplete(orderId)

    /**
     * ActionOnlyNavDirections carries only the id, so the target receives an empty argument
     * Bundle.
     */
    public fun actionNavigationHomeToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_searchFragment)

    public fun actionNavigationHomeToHistoryOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_historyOrderFragment)

    /**
     * All ten values are passed on by position, so the class's own defaults never apply through
     * this path. The parameter order here must match the constructor's, because several
     * neighbouring parameters are Strings and a swap would still compile.
     */
    public fun actionNavigationHomeToReviewDriverFragment(
      orderId: String = "",
      driverId: String = "",
      name: String = "",
      photo: String = "",
      nopol: String = "",
      vehicle: String = "",
      rating: Float = 0.0F,
      idJenisLayanan: Int = 0,
      noHpDriver: String = "",
      modeOrder: Int = 0
    ): NavDirections = ActionNavigationHomeToReviewDriverFragment(orderId, driverId, name, photo, nopol, vehicle,
        rating, idJenisLayanan, noHpDriver, modeOrder)

    /**
     * Forwarded unchanged, so code in home can reach these global destinations through this class
     * without importing MobileNavHomeDirections.
     */
    public fun actionGlobalMobileNavShop(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavShop()

    public fun actionGlobalMobileNavEatline(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavEatline()

    public fun actionGlobalMobileNavRide(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavRide()

    public fun actionGlobalMobileNavCourier(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavCourier()

    public fun actionGlobalMobileNavSurvey(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavSurvey()

    public fun actionGlobalMobileNavTwibbon(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavTwibbon()

    public fun actionGlobalToUploadQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToUploadQrCodeFragment()

    public fun actionGlobalToLocationChoosenFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationChoosenFragment()

    public fun actionGlobalToLocationBoardFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToLocationBoardFragment()

    public fun actionGlobalToScanQrCodeFragment(): NavDirections = MobileNavHomeDirections.actionGlobalToScanQrCodeFragment()

    public fun actionGlobalKameraFragment(): NavDirections = MobileNavHomeDirections.actionGlobalKameraFragment()

    public fun actionGlobalMobileNavHistory(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHistory()

    public fun actionGlobalMobileNavHome(): NavDirections = MobileNavHomeDirections.actionGlobalMobileNavHome()

    /**
     * All three arguments, including the Long type, are forwarded in order; how they are stored is
     * decided by MobileNavHomeDirections.
     */
    public fun actionGlobalToInfoCashoutFragment(
      data: CashoutCashback? = null,
      dataJson: String? = "",
      type: Long = 0L
    ): NavDirections = MobileNavHomeDirections.actionGlobalToInfoCashoutFragment(data, dataJson,
        type)

    public fun actionGlobalToOrderOngoingShopFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingShopFragment(orderId,
        driverString)

    /**
     * Takes the same parameters as actionNavigationHomeToOrderOngoingFragment below, but uses the
     * global action instead of the home-specific id.
     */
    public fun actionGlobalToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingFragment(orderId,
        driverString, imageMerchant)

    /**
     * Adds an Int idLayanan to the usual order and driver strings, with a default of 0.
     */
    public fun actionGlobalToOrderOngoingRideFragment(
      orderId: String = "",
      driverString: String = "",
      idLayanan: Int = 0
    ): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingRideFragment(orderId,
        driverString, idLayanan)

    public fun actionGlobalToOrderOngoingCarFragment(orderId: String = "", driverString: String =
        ""): NavDirections = MobileNavHomeDirections.actionGlobalToOrderOngoingCarFragment(orderId,
        driverString)

    public fun actionGlobalToOrderOngoingCourierFragment(orderId: String = "", driverString: String
        = ""): NavDirections =
        MobileNavHomeDirections.actionGlobalToOrderOngoingCourierFragment(orderId, driverString)

    /**
     * Builds the home-specific variant, whose keys are order_id, driver_string and image_merchant.
     */
    public fun actionNavigationHomeToOrderOngoingFragment(
      orderId: String = "",
      driverString: String = "",
      imageMerchant: String = ""
    ): NavDirections = ActionNavigationHomeToOrderOngoingFragment(orderId, driverString, imageMerchant)

    /**
     * Carries no arguments, so the target receives an empty Bundle.
     */
    public fun actionNavigationHomeToLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_locationListFragment)

    /**
     * mission may be omitted. It is then null, and it is still written as a null entry when
     * Mission is Parcelable or Serializable.
     */
    public fun actionNavigationHomeToP3kFragment(mission: Mission? = null): NavDirections =
        ActionNavigationHomeToP3kFragment(mission)

    public fun actionNavigationHomeToOtpScFragment(
      phone: String,
      type: Int = 0,
      isWa: Int = 0
    ): NavDirections = ActionNavigationHomeToOtpScFragment(phone, type, isWa)

    public fun actionNavigationHomeToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_notificationFragment)

    /**
     * postString comes first and has no default, so it must be given, possibly as null, even when
     * posts is omitted.
     */
    public fun actionNavigationHomeToNavigationViewPost(
      postString: String?,
      posts: Array<EatlinePosting>? = null,
      mainKey: String = "",
      loadType: Int = 0,
      currentPos: Int = 0
    ): NavDirections = ActionNavigationHomeToNavigationViewPost(postString, posts, mainKey, loadType, currentPos)

    /**
     * The four defaulted parameters follow the required ones, so a call with only latitude,
     * longitude and listString leaves list null and all three flags true.
     */
    public fun actionNavigationHomeToLocationDialog(
      latitude: Float,
      longitude: Float,
      listString: String?,
      list: DataListAddrResponse? = null,
      isEdit: Boolean = true,
      isAddList: Boolean = true,
      isAddButton: Boolean = true
    ): NavDirections = ActionNavigationHomeToLocationDialog(latitude, longitude, listString, list, isEdit,
        isAddList, isAddButton)

    /**
     * An omitted searchText becomes an empty string, but an explicit null is kept as null.
     */
    public fun actionNavigationHomeToNearbyFragment2(searchText: String? = ""): NavDirections =
        ActionNavigationHomeToNearbyFragment2(searchText)

    /**
     * Every parameter is optional. With no arguments, entity and type are null and both string
     * partners are empty.
     */
    public fun actionNavigationHomeToLocationAddEditDialog(
      entity: ListAddressItem? = null,
      entityString: String? = "",
      type: CustomeEntity? = null,
      typeString: String? = ""
    ): NavDirections = ActionNavigationHomeToLocationAddEditDialog(entity, entityString, type, typeString)

    /**
     * categoryString and searchText must be passed, possibly as null. categoryMenu defaults to
     * null here even though the class constructor requires it, and isRecommend defaults to false.
     */
    public fun actionNavigationHomeToForyouFragment2(
      categoryString: String?,
      searchText: String?,
      categoryMenu: ListCategory? = null,
      isRecommend: Boolean = false
    ): NavDirections = ActionNavigationHomeToForyouFragment2(categoryString, searchText, categoryMenu,
        isRecommend)
  }
}
