/*
 * Builds the navigation requests that leave the cart screen, one factory per destination in the
 * companion object. Each factory fills in defaults for omitted values and wraps them in a private
 * data class. That class reports the action id to navigate with and, on every read of arguments,
 * packs its fields into a new Bundle under fixed string keys, which the destination must read back
 * using the same keys. Because the classes are data classes, two requests with equal values
 * compare equal.
 */
package com.lorneto.food.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.lorneto.food.R
import java.io.Serializable

class CartFragmentDirections {
  /**
   * Carries the food-detail arguments. Several bundle keys differ from the property names
   * (restoName becomes "resto_name", isAvailable becomes "is_available"), so renaming a property
   * does not change what the destination reads.
   */
  private data class ActionCartFragmentToFoodDetailFragment(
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
    public override val actionId: Int = R.id.action_cartFragment_to_foodDetailFragment

    /**
     * The compiler cannot prove these model types are Parcelable or Serializable, so the casts are
     * flagged; the isAssignableFrom checks below decide at runtime which cast actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested first, so a type implementing both interfaces is stored as a
      // Parcelable. If it implements neither, no "menu" entry is written at all, and the receiver
      // sees a missing key rather than a stored null.
      if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
        result.putParcelable("menu", this.menu as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
        result.putSerializable("menu", this.menu as Serializable?)
      }
      result.putString("resto_name", this.restoName)
      result.putLong("resto_id", this.restoId)
      // Same rule as for "menu": a null varian is still written as a null entry when
      // ListEditVarian implements either interface.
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
  }

  /**
   * Carries the checkout arguments; the order object goes through the same runtime
   * Parcelable/Serializable choice as the food-detail model.
   */
  private data class ActionCartFragmentToCheckoutDetailFragment(
    public val dataPesanan: DataPesanan?,
    public val idNft: IntArray?,
    public val changeLocation: Boolean,
    public val detailFrom: String?,
    public val detailLocation: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_checkoutDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DataPesanan::class.java)) {
        result.putParcelable("data_pesanan", this.dataPesanan as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DataPesanan::class.java)) {
        result.putSerializable("data_pesanan", this.dataPesanan as Serializable?)
      }
      // putIntArray accepts null, so a null idNft is stored as a null entry under "idNft" rather
      // than left out.
      result.putIntArray("idNft", this.idNft)
      result.putBoolean("change_location", this.changeLocation)
      result.putString("detail_from", this.detailFrom)
      result.putString("detail_location", this.detailLocation)
      return result
    }
  }

  /**
   * Every field here is a primitive, so no runtime type check or cast suppression is needed.
   */
  private data class ActionCartFragmentToRestoFragment(
    public val idMerchant: Int,
    public val isShareMenu: Boolean,
    public val idProduk: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_restoFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("idMerchant", this.idMerchant)
      result.putBoolean("isShareMenu", this.isShareMenu)
      result.putInt("idProduk", this.idProduk)
      return result
    }
  }

  /**
   * Carries the listing arguments; categoryMenu follows the Parcelable-then-Serializable rule and
   * is omitted if ListCategory implements neither.
   */
  private data class ActionCartFragmentToForyouFragment(
    public val categoryString: String?,
    public val searchText: String?,
    public val categoryMenu: ListCategory?,
    public val isRecommend: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartFragment_to_foryouFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ListCategory::class.java)) {
        result.putParcelable("categoryMenu", this.categoryMenu as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ListCategory::class.java)) {
        result.putSerializable("categoryMenu", this.categoryMenu as Serializable?)
      }
      result.putBoolean("isRecommend", this.isRecommend)
      result.putString("categoryString", this.categoryString)
      // The key "search_text" differs from the property name, while "categoryString" matches its
      // property exactly.
      result.putString("search_text", this.searchText)
      return result
    }
  }

  /**
   * The defaults let callers pass only what they need. For example,
   * actionCartFragmentToRestoFragment(idMerchant = 12) yields a bundle of idMerchant=12,
   * isShareMenu=false and idProduk=0.
   */
  public companion object {
    public fun actionCartFragmentToFoodDetailFragment(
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
      categoryProductId: Int = 0,
    ): NavDirections = ActionCartFragmentToFoodDetailFragment(
      menu = menu,
      restoName = restoName,
      restoId = restoId,
      varian = varian,
      menuString = menuString,
      varianString = varianString,
      idNFT = idNFT,
      isAvailable = isAvailable,
      isClosedRange = isClosedRange,
      isClosed = isClosed,
      isJastip = isJastip,
      categoryProductId = categoryProductId
    )

    /**
     * Both string parameters default to "" rather than null, so an omitted detailFrom is stored as
     * an empty string.
     */
    public fun actionCartFragmentToCheckoutDetailFragment(
      dataPesanan: DataPesanan? = null,
      idNft: IntArray? = null,
      changeLocation: Boolean = false,
      detailFrom: String? = "",
      detailLocation: String? = "",
    ): NavDirections = ActionCartFragmentToCheckoutDetailFragment(
      dataPesanan = dataPesanan,
      idNft = idNft,
      changeLocation = changeLocation,
      detailFrom = detailFrom,
      detailLocation = detailLocation
    )

    /**
     * There is no data class for this action, because ActionOnlyNavDirections supplies only the
     * action id and an empty argument bundle.
     */
    public fun actionCartFragmentToWishlistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_wishlistFragment)

    public fun actionCartFragmentToRestoFragment(
      idMerchant: Int = 0,
      isShareMenu: Boolean = false,
      idProduk: Int = 0,
    ): NavDirections = ActionCartFragmentToRestoFragment(
      idMerchant = idMerchant,
      isShareMenu = isShareMenu,
      idProduk = idProduk
    )

    /**
     * Unlike the other factories, categoryString and searchText have no defaults, so every caller
     * must pass them explicitly, even if only as null.
     */
    public fun actionCartFragmentToForyouFragment(
      categoryString: String?,
      searchText: String?,
      categoryMenu: ListCategory? = null,
      isRecommend: Boolean = false,
    ): NavDirections = ActionCartFragmentToForyouFragment(
      categoryString = categoryString,
      searchText = searchText,
      categoryMenu = categoryMenu,
      isRecommend = isRecommend
    )
  }
}
