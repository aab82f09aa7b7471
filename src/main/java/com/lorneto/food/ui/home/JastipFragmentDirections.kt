/*
 * Builds navigation actions from one screen to three destinations: cart, food detail and resto.
 * Each private data class pairs a fixed action id from R.id with an arguments Bundle that is
 * rebuilt each time the property is read. The companion factories are the only way to create these
 * classes, and they return the NavDirections interface, so callers never see the concrete type.
 * Because they are data classes, two directions with equal arguments compare equal.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.lorneto.food.R
import java.io.Serializable

/**
 * The private constructor leaves the class usable only as a namespace for its companion factories.
 */
class JastipFragmentDirections private constructor() {
  private data class ActionJastipFragmentToCartFragment(
    public val dataPosition: Int = 0,
    public val autoCheckout: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_jastipFragment_to_cartFragment

    /**
     * This is a getter, not a stored value, so each access builds a fresh Bundle. With the
     * defaults it holds dataPosition 0 and autoCheckout true.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("dataPosition", this.dataPosition)
        result.putBoolean("autoCheckout", this.autoCheckout)
        return result
      }
  }

  /**
   * Several Bundle keys differ from the property names: restoName is stored under "resto_name",
   * isAvailable under "is_available", isClosedRange under "is_closed_range", and so on. Code
   * reading these arguments must use the snake_case keys.
   */
  private data class ActionJastipFragmentToFoodDetailFragment(
    public val menu: ProdukDetailResto? = null,
    public val restoName: String = "",
    public val restoId: Long = 0L,
    public val varian: ListEditVarian? = null,
    public val menuString: String? = "",
    public val varianString: String? = "",
    public val idNFT: Long = 0L,
    public val isAvailable: Long = 0,
    public val isClosedRange: Boolean = false,
    public val isClosed: Boolean = false,
    public val isJastip: Int = 0,
    public val categoryProductId: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_jastipFragment_to_foodDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks at runtime whether ProdukDetailResto implements Parcelable, or else Serializable,
        // to choose how menu is stored. If it implements neither, no "menu" entry is written. In
        // the first two cases a null menu is still written as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
          result.putParcelable("menu", this.menu)
        } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
          result.putSerializable("menu", this.menu as Serializable?)
        }
        result.putString("resto_name", this.restoName)
        result.putLong("resto_id", this.restoId)
        // Uses the same runtime type check for ListEditVarian, so "varian" is stored as a
        // Parcelable, as a Serializable, or not at all.
        if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
          result.putParcelable("varian", this.varian)
        } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
          result.putSerializable("varian", this.varian as Serializable?)
        }
        // menuString and varianString are nullable with "" as the default, so a caller passing
        // null gets a null string entry rather than an empty one.
        result.putString("menuString", this.menuString)
        result.putString("varianString", this.varianString)
        result.putLong("idNFT", this.idNFT)
        result.putLong("is_available", this.isAvailable)
        result.putBoolean("is_closed_range", this.isClosedRange)
        result.putBoolean("is_closed", this.isClosed)
        result.putInt("is_jastip", this.isJastip)
        result.putInt("category_product_id", this.categoryProductId)
        return result
      }
  }

  private data class ActionJastipFragmentToRestoFragment(
    public val idMerchant: Int = 0,
    public val isShareMenu: Boolean = false,
    public val idProduk: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_jastipFragment_to_restoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("idMerchant", this.idMerchant)
        result.putBoolean("isShareMenu", this.isShareMenu)
        result.putInt("idProduk", this.idProduk)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the data class, so a call with no arguments gives dataPosition 0 and
     * autoCheckout true.
     */
    public fun actionJastipFragmentToCartFragment(dataPosition: Int = 0, autoCheckout: Boolean =
        true): NavDirections = ActionJastipFragmentToCartFragment(dataPosition, autoCheckout)

    /**
     * All twelve parameters are optional and are forwarded positionally in declaration order.
     * Adding or reordering a field means changing this list and the data class constructor in the
     * same order.
     */
    public fun actionJastipFragmentToFoodDetailFragment(
      menu: ProdukDetailResto? = null,
      restoName: String = "",
      restoId: Long = 0L,
      varian: ListEditVarian? = null,
      menuString: String? = "",
      varianString: String? = "",
      idNFT: Long = 0L,
      isAvailable: Long = 0,
      isClosedRange: Boolean = false,
      isClosed: Boolean = false,
      isJastip: Int = 0,
      categoryProductId: Int = 0
    ): NavDirections = ActionJastipFragmentToFoodDetailFragment(menu, restoName, restoId, varian,
        menuString, varianString, idNFT, isAvailable, isClosedRange, isClosed, isJastip,
        categoryProductId)

    /**
     * Each argument defaults to 0 or false, so a call with no arguments yields idMerchant 0,
     * isShareMenu false and idProduk 0.
     */
    public fun actionJastipFragmentToRestoFragment(
      idMerchant: Int = 0,
      isShareMenu: Boolean = false,
      idProduk: Int = 0
    ): NavDirections = ActionJastipFragmentToRestoFragment(idMerchant, isShareMenu, idProduk)
  }
}
