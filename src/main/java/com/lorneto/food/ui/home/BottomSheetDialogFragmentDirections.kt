/*
 * Builds the navigation directions for each action that leaves the bottom sheet, one factory per
 * destination in the companion object. Wishlist and all-category need no arguments, so they use
 * ActionOnlyNavDirections. The other actions are private data classes that build a fresh Bundle
 * from their fields each time arguments is read. Because those classes and the outer constructor
 * are private, the factories are the only way to obtain these directions.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.lorneto.food.R
import java.io.Serializable

/**
 * Never instantiated; everything is reached through the companion object.
 */
class BottomSheetDialogFragmentDirections private constructor() {
  private data class ActionBottomSheetDialogFragmentToForyouFragment(
    public val categoryString: String?,
    public val searchText: String?,
    public val categoryMenu: ListCategory? = null,
    public val isRecommend: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_bottomSheetDialogFragment_to_foryouFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Decides at run time which interface ListCategory implements and stores categoryMenu as a
        // Parcelable or a Serializable to match. If it implements neither, the key is left out. A
        // null categoryMenu is still written as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
        }
        // The searchText field is stored under the key "search_text".
        result.putBoolean("isRecommend", this.isRecommend)
        result.putString("categoryString", this.categoryString)
        result.putString("search_text", this.searchText)
        return result
      }
  }

  /**
   * With the default, the bundle carries an empty string rather than null.
   */
  private data class ActionBottomSheetDialogFragmentToNearbyFragment(
    public val searchText: String? = "",
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_bottomSheetDialogFragment_to_nearbyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("search_text", this.searchText)
        return result
      }
  }

  /**
   * Both values are non-null and default to empty strings.
   */
  private data class ActionBottomSheetDialogFragmentToJastipFragment(
    public val listKategoriMenu: String = "",
    public val titleMenu: String = "",
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_bottomSheetDialogFragment_to_jastipFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listKategoriMenu", this.listKategoriMenu)
        result.putString("titleMenu", this.titleMenu)
        return result
      }
  }

  /**
   * The keyword defaults to an empty string but may also be passed as null.
   */
  private data class ActionBottomSheetDialogFragmentToPromoFragment(
    public val keyword: String? = "",
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_bottomSheetDialogFragment_to_promoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
      }
  }

  public companion object {
    /**
     * Carries only the action id, with empty arguments.
     */
    public fun actionBottomSheetDialogFragmentToWishlistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheetDialogFragment_to_wishlistFragment)

    /**
     * categoryString and searchText have no defaults and must be passed, even though either may be
     * null.
     */
    public fun actionBottomSheetDialogFragmentToForyouFragment(
      categoryString: String?,
      searchText: String?,
      categoryMenu: ListCategory? = null,
      isRecommend: Boolean = false,
    ): NavDirections = ActionBottomSheetDialogFragmentToForyouFragment(categoryString, searchText, categoryMenu, isRecommend)

    /**
     * With the default searchText, the nearby screen receives an empty string.
     */
    public fun actionBottomSheetDialogFragmentToNearbyFragment(searchText: String? = ""):
        NavDirections = ActionBottomSheetDialogFragmentToNearbyFragment(searchText)

    public fun actionBottomSheetDialogFragmentToJastipFragment(listKategoriMenu: String = "",
        titleMenu: String = ""): NavDirections = ActionBottomSheetDialogFragmentToJastipFragment(listKategoriMenu, titleMenu)

    public fun actionBottomSheetDialogFragmentToPromoFragment(keyword: String? = ""): NavDirections
        = ActionBottomSheetDialogFragmentToPromoFragment(keyword)

    /**
     * Carries only the action id, like the wishlist action.
     */
    public fun actionBottomSheetDialogFragmentToAllCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheetDialogFragment_to_allCategoryFragment)
  }
}
