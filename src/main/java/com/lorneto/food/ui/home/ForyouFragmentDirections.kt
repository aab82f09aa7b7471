/*
 * Builds the navigation actions that lead from one screen to a food detail screen, a cart screen
 * or a restaurant screen. Each action is a private NavDirections class holding its arguments,
 * reachable only through the companion factory functions, which give every argument a default. A
 * navigator uses an action by reading actionId and the arguments getter, which packs the fields
 * into a new Bundle under keys that the target screen must read back unchanged. equals and
 * hashCode cover every field, so two actions with the same class and values compare equal.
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
 * The private constructor stops the outer class from being instantiated; it serves only as a
 * namespace for the companion factories.
 */
class ForyouFragmentDirections private constructor() {
  /**
   * Fields map one-to-one onto bundle keys; some keys are snake_case ("resto_name",
   * "is_available") and others camelCase ("menuString", "idNFT"), so renaming a key here needs the
   * same change wherever these arguments are read.
   */
  private class ActionForyouFragmentToFoodDetailFragment(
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
    /**
     * This id from the navigation resources selects the destination; the arguments bundle is
     * attached when the navigator follows it.
     */
    override val actionId: Int = R.id.action_foryouFragment_to_foodDetailFragment

    /**
     * Declared as a getter, so a fresh Bundle is built from the current fields on every access.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // menu and varian are stored as Parcelable when their class implements it, otherwise as
      // Serializable; if the class implements neither, that key is left out of the bundle. Null
      // values are still written under their keys.
      if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
        result.putParcelable("menu", this.menu as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
        result.putSerializable("menu", this.menu as Serializable?)
      }
      result.putString("resto_name", this.restoName)
      result.putLong("resto_id", this.restoId)
      if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
        result.putParcelable("varian", this.varian as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
        result.putSerializable("varian", this.varian as Serializable?)
      }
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing runtime classes keeps an instance from equaling any other type, even one whose
      // fields match.
      if (other == null || other::class != this::class) return false

      other as ActionForyouFragmentToFoodDetailFragment

      if (menu != other.menu) return false
      if (restoName != other.restoName) return false
      if (restoId != other.restoId) return false
      if (varian != other.varian) return false
      if (menuString != other.menuString) return false
      if (varianString != other.varianString) return false
      if (idNFT != other.idNFT) return false
      if (isAvailable != other.isAvailable) return false
      if (isClosedRange != other.isClosedRange) return false
      if (isClosed != other.isClosed) return false
      if (isJastip != other.isJastip) return false
      if (categoryProductId != other.categoryProductId) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the fields in declaration order with the multiplier 31 and uses 0 for null
      // references, so equal actions always produce equal hashes.
      var result = menu?.hashCode() ?: 0
      result = 31 * result + restoName.hashCode()
      result = 31 * result + restoId.hashCode()
      result = 31 * result + (varian?.hashCode() ?: 0)
      result = 31 * result + (menuString?.hashCode() ?: 0)
      result = 31 * result + (varianString?.hashCode() ?: 0)
      result = 31 * result + idNFT.hashCode()
      result = 31 * result + isAvailable.hashCode()
      result = 31 * result + isClosedRange.hashCode()
      result = 31 * result + isClosed.hashCode()
      // Int fields are added directly, since an Int's hash is its own value.
      result = 31 * result + isJastip
      result = 31 * result + categoryProductId
      return result
    }

    override fun toString(): String {
      var result = this::class.java.simpleName + "("
      result += "menu=$menu, "
      result += "restoName=$restoName, "
      result += "restoId=$restoId, "
      result += "varian=$varian, "
      result += "menuString=$menuString, "
      result += "varianString=$varianString, "
      result += "idNFT=$idNFT, "
      result += "isAvailable=$isAvailable, "
      result += "isClosedRange=$isClosedRange, "
      result += "isClosed=$isClosed, "
      result += "isJastip=$isJastip, "
      result += "categoryProductId=$categoryProductId"
      result += ")"
      return result
    }
  }

  private class ActionForyouFragmentToCartFragment(
    val dataPosition: Int,
    val autoCheckout: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_foryouFragment_to_cartFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Both values are primitives, so the bundle always contains both keys.
      result.putInt("dataPosition", this.dataPosition)
      result.putBoolean("autoCheckout", this.autoCheckout)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionForyouFragmentToCartFragment

      if (dataPosition != other.dataPosition) return false
      if (autoCheckout != other.autoCheckout) return false

      return true
    }

    override fun hashCode(): Int {
      // For dataPosition 2 and autoCheckout true the hash is 31 * 2 + 1231 = 1293, because a true
      // Boolean hashes to 1231.
      var result = dataPosition
      result = 31 * result + autoCheckout.hashCode()
      return result
    }

    override fun toString(): String {
      // Gives a readable form such as ActionForyouFragmentToCartFragment(dataPosition=0,
      // autoCheckout=true).
      var result = this::class.java.simpleName + "("
      result += "dataPosition=$dataPosition, "
      result += "autoCheckout=$autoCheckout"
      result += ")"
      return result
    }
  }

  private class ActionForyouFragmentToRestoFragment(
    val idMerchant: Int,
    val isShareMenu: Boolean,
    val idProduk: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_foryouFragment_to_restoFragment

    /**
     * All three values are primitives, so every key is always present in the bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("idMerchant", this.idMerchant)
      result.putBoolean("isShareMenu", this.isShareMenu)
      result.putInt("idProduk", this.idProduk)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionForyouFragmentToRestoFragment

      if (idMerchant != other.idMerchant) return false
      if (isShareMenu != other.isShareMenu) return false
      if (idProduk != other.idProduk) return false

      return true
    }

    override fun hashCode(): Int {
      var result = idMerchant
      result = 31 * result + isShareMenu.hashCode()
      result = 31 * result + idProduk
      return result
    }

    override fun toString(): String {
      var result = this::class.java.simpleName + "("
      result += "idMerchant=$idMerchant, "
      result += "isShareMenu=$isShareMenu, "
      result += "idProduk=$idProduk"
      result += ")"
      return result
    }
  }

  companion object {
    /**
     * Defaults let callers pass only what they have: object references default to null, restoName
     * to an empty string, numbers to 0 and flags to false, while menuString and varianString
     * default to an empty string rather than null.
     */
    fun actionForyouFragmentToFoodDetailFragment(
      menu: ProdukDetailResto? = null,
      restoName: String = "",
      restoId: Long = 0,
      varian: ListEditVarian? = null,
      menuString: String? = "",
      varianString: String? = "",
      idNFT: Long = 0,
      isAvailable: Long = 0,
      isClosedRange: Boolean = false,
      isClosed: Boolean = false,
      isJastip: Int = 0,
      categoryProductId: Int = 0
    ): NavDirections = ActionForyouFragmentToFoodDetailFragment(menu, restoName, restoId, varian,
        menuString, varianString, idNFT, isAvailable, isClosedRange, isClosed, isJastip,
        categoryProductId)

    /**
     * autoCheckout defaults to true, so a call with no arguments yields dataPosition 0 and
     * autoCheckout true.
     */
    fun actionForyouFragmentToCartFragment(dataPosition: Int = 0, autoCheckout: Boolean = true):
        NavDirections = ActionForyouFragmentToCartFragment(dataPosition, autoCheckout)

    /**
     * Every argument has a default, so a call with no arguments yields idMerchant 0, isShareMenu
     * false and idProduk 0.
     */
    fun actionForyouFragmentToRestoFragment(
      idMerchant: Int = 0,
      isShareMenu: Boolean = false,
      idProduk: Int = 0
    ): NavDirections = ActionForyouFragmentToRestoFragment(idMerchant, isShareMenu, idProduk)
  }
}
