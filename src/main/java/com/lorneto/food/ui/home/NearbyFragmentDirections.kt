/*
 * Builds the navigation requests that leave the nearby screen for the cart, food detail and
 * restaurant screens. Each companion factory fills in defaults for omitted arguments and wraps
 * them in a private data class implementing NavDirections. The caller hands that object to a
 * NavController, which reads actionId to pick the action and reads arguments to get the Bundle for
 * the destination. The Bundle key strings are what the receiving screens read, so renaming one
 * here without changing the reader silently drops that value.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.lorneto.food.R
import java.io.Serializable

class NearbyFragmentDirections private constructor() {
  public companion object {
    /**
     * With no arguments this yields dataPosition 0 and autoCheckout true, so a bare call asks the
     * cart to check out automatically.
     */
    public fun actionNearbyFragmentToCartFragment(dataPosition: Int = 0, autoCheckout: Boolean
        = true): NavDirections = CartAction(dataPosition, autoCheckout)

    /**
     * Every argument is optional. A call that sets only restoId still sends menu and varian as
     * null, both string fields as empty strings, the closed flags as false and all other numbers
     * as 0.
     */
    public fun actionNearbyFragmentToFoodDetailFragment(menu: ProdukDetailResto? = null,
        restoName: String = "", restoId: Long = 0L, varian: ListEditVarian? = null, menuString:
        String? = "", varianString: String? = "", idNFT: Long = 0L, isAvailable: Long = 0L,
        isClosedRange: Boolean = false, isClosed: Boolean = false, isJastip: Int = 0,
        categoryProductId: Int = 0): NavDirections = FoodDetailAction(menu, restoName,
        restoId, varian, menuString, varianString, idNFT, isAvailable, isClosedRange, isClosed,
        isJastip, categoryProductId)

    public fun actionNearbyFragmentToRestoFragment(idMerchant: Int = 0, isShareMenu: Boolean =
        false, idProduk: Int = 0): NavDirections = RestoAction(idMerchant, isShareMenu, idProduk)
  }

  /**
   * As a data class, two requests with the same dataPosition and autoCheckout compare equal and
   * hash alike.
   */
  private data class CartAction(
    public val dataPosition: Int,
    public val autoCheckout: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_nearbyFragment_to_cartFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never reach later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("dataPosition", this.dataPosition)
        result.putBoolean("autoCheckout", this.autoCheckout)
        return result
      }

    override fun toString(): String =
        "ActionNearbyFragmentToCartFragment(dataPosition=$dataPosition, autoCheckout=$autoCheckout)"
  }

  private data class RestoAction(
    public val idMerchant: Int,
    public val isShareMenu: Boolean,
    public val idProduk: Int,
  ) : NavDirections {
    /**
     * The action id is resolved by the navigation graph, which decides which restaurant screen
     * opens.
     */
    override val actionId: Int = R.id.action_nearbyFragment_to_restoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("idMerchant", this.idMerchant)
        result.putBoolean("isShareMenu", this.isShareMenu)
        result.putInt("idProduk", this.idProduk)
        return result
      }

    override fun toString(): String =
        "ActionNearbyFragmentToRestoFragment(idMerchant=$idMerchant, isShareMenu=$isShareMenu, idProduk=$idProduk)"
  }

  private data class FoodDetailAction(
    public val menu: ProdukDetailResto?,
    public val restoName: String,
    public val restoId: Long,
    public val varian: ListEditVarian?,
    public val menuString: String?,
    public val varianString: String?,
    public val idNFT: Long,
    public val isAvailable: Long,
    public val isClosedRange: Boolean,
    public val isClosed: Boolean,
    public val isJastip: Int,
    public val categoryProductId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_nearbyFragment_to_foodDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs reflectively at each read. ProdukDetailResto is stored as a
        // Parcelable if it implements that interface, otherwise as a Serializable, and if it
        // implements neither the "menu" key is not written at all. A null menu passes through the
        // safe cast as null, so the key is present with a null value.
        if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
          result.putParcelable("menu", this.menu as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
          result.putSerializable("menu", this.menu as? Serializable)
        }
        // From here the keys mix camelCase and snake_case, and the receiver reads the key rather
        // than the property name; for example, restoName is stored under "resto_name".
        result.putString("resto_name", this.restoName)
        result.putLong("resto_id", this.restoId)
        // The same reflective choice as for menu, applied to ListEditVarian under the "varian"
        // key.
        if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
          result.putParcelable("varian", this.varian as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
          result.putSerializable("varian", this.varian as? Serializable)
        }
        result.putString("menuString", this.menuString)
        result.putString("varianString", this.varianString)
        result.putLong("idNFT", this.idNFT)
        // isAvailable is stored as a Long, so reading it back with getInt or getBoolean returns
        // the default instead of the value.
        result.putLong("is_available", this.isAvailable)
        result.putBoolean("is_closed_range", this.isClosedRange)
        result.putBoolean("is_closed", this.isClosed)
        result.putInt("is_jastip", this.isJastip)
        result.putInt("category_product_id", this.categoryProductId)
        return result
      }

    /**
     * Lists every argument for logging, including the menu and varian objects through their own
     * toString.
     */
    override fun toString(): String =
        "ActionNearbyFragmentToFoodDetailFragment(menu=$menu, restoName=$restoName, restoId=$restoId" +
        ", varian=$varian, menuString=$menuString, varianString=$varianString, idNFT=$idNFT" +
        ", isAvailable=$isAvailable, isClosedRange=$isClosedRange, isClosed=$isClosed" +
        ", isJastip=$isJastip, categoryProductId=$categoryProductId)"
  }
}
