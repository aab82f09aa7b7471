/*
 * Builds the navigation action from the all-categories screen to the for-you screen and packs its
 * four values into the Bundle the destination reads. The private data class holds the values, and
 * the companion function is the only way to create one, with categoryMenu defaulting to null and
 * isRecommend to false.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.lorneto.food.R

import java.io.Serializable

class AllCategoryFragmentDirections private constructor() {
  private data class ActionToForyouFragment(
    public val categoryString: String?,
    public val searchText: String?,
    public val categoryMenu: ListCategory?,
    public val isRecommend: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allCategoryFragment_to_foryouFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check picks Parcelable or Serializable storage at runtime; if ListCategory is
        // neither, no categoryMenu entry is added.
        if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
        }
        result.putBoolean("isRecommend", this.isRecommend)
        result.putString("categoryString", this.categoryString)
        // The key is search_text, not searchText, so the destination has to read that name.
        result.putString("search_text", this.searchText)
        return result
      }

    public override fun toString(): String =
      "ActionAllCategoryFragmentToForyouFragment(categoryString=$categoryString, searchText=$searchText, categoryMenu=$categoryMenu, isRecommend=$isRecommend)"
  }

  public companion object {
    public fun actionAllCategoryFragmentToForyouFragment(
      categoryString: String?,
      searchText: String?,
      categoryMenu: ListCategory? = null,
      isRecommend: Boolean = false,
    ): NavDirections = ActionToForyouFragment(categoryString, searchText, categoryMenu, isRecommend)
  }
}
