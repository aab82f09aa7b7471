/*
 * Builds the navigation actions that leave the wishlist screen for the cart, food detail, for-you
 * and resto destinations. Each action is a data class that pairs a fixed action id from R.id with
 * a Bundle. The getter rebuilds that Bundle from the constructor values each time it is read. The
 * companion factories supply defaults and return the actions typed as NavDirections, which the
 * caller hands to navigation. Bundle key names must match what the receiving screens read, and
 * several keys deliberately differ from the property names.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.lorneto.food.R
import java.io.Serializable

class WishlistFragmentDirections {
    /**
     * Opens the cart with a position value and a flag controlling checkout. Both values are always
     * written.
     */
    data class ActionWishlistFragmentToCartFragment(
        val dataPosition: Int,
        val autoCheckout: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_wishlistFragment_to_cartFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing nothing here affects earlier
                // reads.
                val result = Bundle()
                result.putInt("dataPosition", this.dataPosition)
                result.putBoolean("autoCheckout", this.autoCheckout)
                return result
            }
    }

    /**
     * Carries a menu item, its resto and availability flags to the detail screen.
     */
    data class ActionWishlistFragmentToFoodDetailFragment(
        val menu: ProdukDetailResto?,
        val restoName: String,
        val restoId: Long,
        val varian: ListEditVarian?,
        val menuString: String?,
        val varianString: String?,
        val idNFT: Long,
        val isAvailable: Long,
        val isClosedRange: Boolean,
        val isClosed: Boolean,
        val isJastip: Int,
        val categoryProductId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_wishlistFragment_to_foodDetailFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The menu goes in as Parcelable or Serializable, chosen by checking the declared
                // class at runtime. If ProdukDetailResto is neither, no "menu" entry is written at
                // all.
                if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
                    result.putParcelable("menu", this.menu as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
                    result.putSerializable("menu", this.menu as Serializable?)
                }
                // Several keys are snake_case ("resto_name", "resto_id", "is_available" and
                // others) and do not match the property names. The receiver must use these exact
                // strings.
                result.putString("resto_name", this.restoName)
                result.putLong("resto_id", this.restoId)
                // The variant follows the same Parcelable-then-Serializable rule as the menu,
                // under the key "varian".
                if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
                    result.putParcelable("varian", this.varian as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
                    result.putSerializable("varian", this.varian as Serializable?)
                }
                result.putString("menuString", this.menuString)
                result.putString("varianString", this.varianString)
                result.putLong("idNFT", this.idNFT)
                // isAvailable is a Long although the other availability-like flags are Booleans,
                // so the receiver must read it with getLong.
                result.putLong("is_available", this.isAvailable)
                result.putBoolean("is_closed_range", this.isClosedRange)
                result.putBoolean("is_closed", this.isClosed)
                result.putInt("is_jastip", this.isJastip)
                result.putInt("category_product_id", this.categoryProductId)
                return result
            }
    }

    /**
     * Passes category and search context to the for-you screen. searchText is stored under
     * "search_text".
     */
    data class ActionWishlistFragmentToForyouFragment(
        val categoryString: String?,
        val searchText: String?,
        val categoryMenu: ListCategory?,
        val isRecommend: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_wishlistFragment_to_foryouFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // categoryMenu is omitted from the Bundle when ListCategory is neither Parcelable
                // nor Serializable. A null value is still written when the type check passes.
                if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
                    result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
                    result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
                }
                result.putBoolean("isRecommend", this.isRecommend)
                result.putString("categoryString", this.categoryString)
                result.putString("search_text", this.searchText)
                return result
            }
    }

    /**
     * Opens a resto by merchant id, with an optional product id and a share flag.
     */
    data class ActionWishlistFragmentToRestoFragment(
        val idMerchant: Int,
        val isShareMenu: Boolean,
        val idProduk: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_wishlistFragment_to_restoFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("idMerchant", this.idMerchant)
                result.putBoolean("isShareMenu", this.isShareMenu)
                result.putInt("idProduk", this.idProduk)
                return result
            }
    }

    companion object {
        /**
         * Defaults open the cart at position 0 with autoCheckout true, so a call with no arguments
         * starts checkout.
         */
        fun actionWishlistFragmentToCartFragment(dataPosition: Int = 0, autoCheckout: Boolean = true): NavDirections =
            ActionWishlistFragmentToCartFragment(dataPosition, autoCheckout)

        /**
         * Every argument has a default, e.g. a call with only restoId = 5L sends a null menu and
         * variant, empty strings, zero ids and false flags.
         */
        fun actionWishlistFragmentToFoodDetailFragment(
            menu: ProdukDetailResto? = null,
            restoName: String = "",
            restoId: Long = 0L,
            varian: ListEditVarian? = null,
            menuString: String? = "",
            varianString: String? = "",
            idNFT: Long = 0L,
            isAvailable: Long = 0L,
            isClosedRange: Boolean = false,
            isClosed: Boolean = false,
            isJastip: Int = 0,
            categoryProductId: Int = 0
        ): NavDirections =
            ActionWishlistFragmentToFoodDetailFragment(
                menu,
                restoName,
                restoId,
                varian,
                menuString,
                varianString,
                idNFT,
                isAvailable,
                isClosedRange,
                isClosed,
                isJastip,
                categoryProductId
            )

        /**
         * categoryString and searchText have no defaults and must be passed, although null is
         * accepted for both.
         */
        fun actionWishlistFragmentToForyouFragment(
            categoryString: String?,
            searchText: String?,
            categoryMenu: ListCategory? = null,
            isRecommend: Boolean = false
        ): NavDirections =
            ActionWishlistFragmentToForyouFragment(categoryString, searchText, categoryMenu, isRecommend)

        /**
         * With no arguments this targets idMerchant 0 and idProduk 0 with sharing off.
         */
        fun actionWishlistFragmentToRestoFragment(
            idMerchant: Int = 0,
            isShareMenu: Boolean = false,
            idProduk: Int = 0
        ): NavDirections =
            ActionWishlistFragmentToRestoFragment(idMerchant, isShareMenu, idProduk)
    }
}
