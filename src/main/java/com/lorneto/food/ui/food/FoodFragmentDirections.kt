/*
 * Builds the navigation actions that lead away from the food screen, each as a `NavDirections`
 * carrying a destination action id and an argument `Bundle`. Callers use the companion functions.
 * These either wrap their arguments in one of the private action classes or, for destinations
 * without arguments, return an `ActionOnlyNavDirections`. Each private class builds a fresh
 * `Bundle` every time `arguments` is read, under fixed string keys that the receiving screen must
 * read back. The classes compare and hash by their argument values, so two actions built from the
 * same values count as equal.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.lorneto.food.R
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor means the class is never instantiated, and every action comes from the
 * companion functions.
 */
public class FoodFragmentDirections private constructor() {
  public companion object {
    /**
     * The keyword is non-null with an empty-string default, so the search screen always receives a
     * `String` under "keyword", never null.
     */
    public fun actionFoodFragmentToSearchFoodFragment(keyword: String = ""): NavDirections =
    ActionFoodFragmentToSearchFoodFragment(keyword)

    /**
     * The keyword here is nullable. The default is "", but an explicit null is passed straight
     * through and stored as a null string under "keyword".
     */
    public fun actionFoodFragmentToRatingFragment(keyword: String? = ""): NavDirections =
        ActionFoodFragmentToRatingFragment(keyword)

    public fun actionFoodFragmentToPromoFragment(keyword: String? = ""): NavDirections =
        ActionFoodFragmentToPromoFragment(keyword)

    public fun actionFoodFragmentToSemurahRestoFragment(keyword: String? = ""): NavDirections =
        ActionFoodFragmentToSemurahRestoFragment(keyword)

    /**
     * The argument is named `searchText` here, but the action stores it under the key
     * "search_text".
     */
    public fun actionFoodFragmentToNearbyFragment(searchText: String? = ""): NavDirections =
        ActionFoodFragmentToNearbyFragment(searchText)

    /**
     * `ActionOnlyNavDirections` carries only the action id, so the destination gets an empty
     * argument bundle.
     */
    public fun actionFoodFragmentToFoodRecommendationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_foodFragment_to_foodRecommendationFragment)

    public fun actionFoodFragmentToWishlistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_foodFragment_to_wishlistFragment)

    public fun actionFoodFragmentToAllCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_foodFragment_to_allCategoryFragment)

    /**
     * `categoryString` and `searchText` have no defaults and must be passed explicitly, even as
     * null. `categoryMenu` and `isRecommend` fall back to null and false.
     */
    public fun actionFoodFragmentToForyouFragment(
        categoryString: String?,
        searchText: String?,
        categoryMenu: ListCategory? = null,
        isRecommend: Boolean = false
    ): NavDirections =
        ActionFoodFragmentToForyouFragment(categoryString, searchText, categoryMenu,
        isRecommend)

    /**
     * Both strings default to "", so the Jastip screen always receives non-null values for both
     * keys.
     */
    public fun actionFoodFragmentToJastipFragment(listKategoriMenu: String = "", titleMenu: String =
        ""): NavDirections = ActionFoodFragmentToJastipFragment(listKategoriMenu, titleMenu)

    /**
     * When only `postString` is given, `posts` is null, `mainKey` is "", and `loadType` and
     * `currentPos` are both 0.
     */
    public fun actionFoodFragmentToNavigationViewPost(
        postString: String?,
        posts: Array<EatlinePosting>? = null,
        mainKey: String = "",
        loadType: Int = 0,
        currentPos: Int = 0
    ): NavDirections = ActionFoodFragmentToNavigationViewPost(postString, posts, mainKey, loadType,
        currentPos)
  }

  /**
   * Holds the four arguments for the for-you screen. All values are fixed at construction and only
   * copied into a `Bundle` when `arguments` is read.
   */
  private class ActionFoodFragmentToForyouFragment(
    public val categoryString: String?,
    public val searchText: String?,
    public val categoryMenu: ListCategory?,
    public val isRecommend: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_foryouFragment

    public override val arguments: Bundle
      /**
       * The casts below are checked only at runtime, since `ListCategory` is cast to whichever
       * interface the class check finds.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Reflection decides how `categoryMenu` is stored: as a `Parcelable` if `ListCategory`
        // implements it, otherwise as a `Serializable`. If `ListCategory` implements neither, no
        // "categoryMenu" key is written at all. A null `categoryMenu` is still stored as a null
        // value under the key when either branch applies.
        if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
          result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
        }
        result.putBoolean("isRecommend", this.isRecommend)
        result.putString("categoryString", this.categoryString)
        // The key is "search_text", matching the one used by the nearby action, not the property
        // name.
        result.putString("search_text", this.searchText)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToForyouFragment) return false
      if (this.categoryString != other.categoryString) return false
      if (this.searchText != other.searchText) return false
      // `ListCategory` is compared with its own `equals`, so the result depends on how that class
      // defines equality.
      if (this.categoryMenu != other.categoryMenu) return false
      if (this.isRecommend != other.isRecommend) return false
      return true
    }

    /**
     * Standard 31-multiplier hash, with a null field adding 0. For example, with all three
     * nullable fields null and `isRecommend` true, the result is 31*0 + `true.hashCode()`, which
     * is 1231 on the JVM.
     */
    public override fun hashCode(): Int {
      var result = categoryString?.hashCode() ?: 0
      result = 31 * result + (searchText?.hashCode() ?: 0)
      result = 31 * result + (categoryMenu?.hashCode() ?: 0)
      result = 31 * result + isRecommend.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToForyouFragment(categoryString=$categoryString, searchText=$searchText, categoryMenu=$categoryMenu, isRecommend=$isRecommend)"
    }
  }

  private class ActionFoodFragmentToJastipFragment(
    public val listKategoriMenu: String,
    public val titleMenu: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_jastipFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listKategoriMenu", this.listKategoriMenu)
        result.putString("titleMenu", this.titleMenu)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToJastipFragment) return false
      if (this.listKategoriMenu != other.listKategoriMenu) return false
      if (this.titleMenu != other.titleMenu) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = listKategoriMenu.hashCode()
      result = 31 * result + titleMenu.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToJastipFragment(listKategoriMenu=$listKategoriMenu, titleMenu=$titleMenu)"
    }
  }

  /**
   * Carries an optional array of postings plus position data. `posts` stays as the same array
   * instance and is not copied.
   */
  private class ActionFoodFragmentToNavigationViewPost(
    public val postString: String?,
    public val posts: Array<EatlinePosting>?,
    public val mainKey: String,
    public val loadType: Int,
    public val currentPos: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_navigation_view_post

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // `putParcelableArray` stores the array as `Parcelable` elements, and a null `posts` is
        // stored as a null value under "posts".
        result.putParcelableArray("posts", this.posts)
        result.putString("postString", this.postString)
        result.putString("mainKey", this.mainKey)
        result.putInt("loadType", this.loadType)
        result.putInt("currentPos", this.currentPos)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToNavigationViewPost) return false
      if (this.postString != other.postString) return false
      // Arrays are compared by reference here. Two actions holding distinct arrays with the same
      // contents are unequal, while the hash below uses array contents.
      if (this.posts != other.posts) return false
      if (this.mainKey != other.mainKey) return false
      if (this.loadType != other.loadType) return false
      if (this.currentPos != other.currentPos) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = postString?.hashCode() ?: 0
      // `Arrays.hashCode` hashes element by element and returns 0 for a null array, so
      // equal-content arrays hash alike.
      result = 31 * result + Arrays.hashCode(posts)
      result = 31 * result + mainKey.hashCode()
      // The `Int` fields are added directly, since an `Int` is its own hash. For example, with
      // everything else 0 and `loadType` 2, the contribution at this step is 2.
      result = 31 * result + loadType
      result = 31 * result + currentPos
      return result
    }

    public override fun toString(): String {
      // `contentToString` prints the elements rather than the array's identity, and prints "null"
      // when `posts` is null.
      return "ActionFoodFragmentToNavigationViewPost(postString=$postString, posts=${posts?.contentToString()}, mainKey=$mainKey, loadType=$loadType, currentPos=$currentPos)"
    }
  }

  /**
   * Holds a single non-null keyword for the search screen.
   */
  private class ActionFoodFragmentToSearchFoodFragment(
    public val keyword: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_searchFoodFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToSearchFoodFragment) return false
      if (this.keyword != other.keyword) return false
      return true
    }

    public override fun hashCode(): Int {
      // `keyword` cannot be null here, so its hash is used without a null fallback.
      val result = keyword.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToSearchFoodFragment(keyword=$keyword)"
    }
  }

  /**
   * Same shape as the search action, but the keyword is nullable and the action id points to the
   * rating screen.
   */
  private class ActionFoodFragmentToRatingFragment(
    public val keyword: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_ratingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToRatingFragment) return false
      if (this.keyword != other.keyword) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null keyword hashes to 0, so it collides with any keyword whose hash is 0, such as "".
      val result = keyword?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToRatingFragment(keyword=$keyword)"
    }
  }

  /**
   * Identical in structure to the rating action, differing only in its action id. Equality is per
   * class, so a promo action never equals a rating action with the same keyword.
   */
  private class ActionFoodFragmentToPromoFragment(
    public val keyword: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_promoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToPromoFragment) return false
      if (this.keyword != other.keyword) return false
      return true
    }

    public override fun hashCode(): Int {
      val result = keyword?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToPromoFragment(keyword=$keyword)"
    }
  }

  /**
   * Same single-keyword layout as the promo and rating actions, targeting the Semurah Resto screen
   * through its own action id.
   */
  private class ActionFoodFragmentToSemurahRestoFragment(
    public val keyword: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_semurahRestoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToSemurahRestoFragment) return false
      if (this.keyword != other.keyword) return false
      return true
    }

    public override fun hashCode(): Int {
      val result = keyword?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToSemurahRestoFragment(keyword=$keyword)"
    }
  }

  /**
   * Carries only the optional search text for the nearby screen.
   */
  private class ActionFoodFragmentToNearbyFragment(
    public val searchText: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_foodFragment_to_nearbyFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same "search_text" key as the for-you action, so a destination reading
        // that key works with either action.
        result.putString("search_text", this.searchText)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionFoodFragmentToNearbyFragment) return false
      if (this.searchText != other.searchText) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null search text hashes to 0. Equality below compares the strings by value.
      val result = searchText?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String {
      return "ActionFoodFragmentToNearbyFragment(searchText=$searchText)"
    }
  }
}
