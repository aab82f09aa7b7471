/*
 * Describes each navigation out of the restaurant screen as a NavDirections value, which pairs a
 * fixed action id with a Bundle that is rebuilt on every read of arguments. Companion factory
 * functions fill in default values and return the nested classes typed only as NavDirections. A
 * caller passes that value to the navigation controller, which reads actionId and arguments. Each
 * Bundle key must match what the destination reads, and the key style varies by action: snake_case
 * such as "id_merchant" in some, camelCase such as "dataPosition" in others. Every action class
 * compares, hashes and prints by value over all of its properties.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.lorneto.food.R
import java.io.Serializable

/**
 * Holds no state of its own; only the nested action classes and the companion factories are used.
 */
class RestoFragmentDirections {

    /**
     * Five values for the location destination; imageResto and username may be null and are stored
     * as null entries.
     */
    class ActionRestoFragmentToRestoLocationFragment(
        public val imageResto: String?,
        public val username: String?,
        public val idMerchant: Int,
        public val isNew: Int,
        public val isJastip: Int
    ) : NavDirections {
        /**
         * The id is fixed per class and is read once, when the object is constructed.
         */
        public override val actionId: Int =
            R.id.action_restoFragment_to_restoLocationFragment

        /**
         * A new Bundle is built on each access. The properties are val, so every Bundle has the
         * same contents. The keys differ from the property names (idMerchant becomes
         * "id_merchant"), so renaming a property does not change what the destination reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id_merchant", this.idMerchant)
                result.putInt("is_new", this.isNew)
                result.putInt("is_jastip", this.isJastip)
                result.putString("image_resto", this.imageResto)
                result.putString("username", this.username)
                return result
            }

        /**
         * Identity short-cuts first. The exact ::class match means only another instance of this
         * same class can compare equal. After that, every property must match.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other == null || this::class != other::class) {
                return false
            }

            other as RestoFragmentDirections.ActionRestoFragmentToRestoLocationFragment

            if (this.imageResto != other.imageResto) {
                return false
            }
            if (this.username != other.username) {
                return false
            }
            if (this.idMerchant != other.idMerchant) {
                return false
            }
            if (this.isNew != other.isNew) {
                return false
            }
            if (this.isJastip != other.isJastip) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Nulls contribute 0 and each step multiplies by 31, with Int overflow wrapping.
            // Example: imageResto and username null, idMerchant 5, isNew 1, isJastip 0 gives 0, 0,
            // 5, 31*5+1=156, 31*156+0=4836.
            var result = imageResto?.hashCode() ?: 0
            result = 31 * result + (username?.hashCode() ?: 0)
            result = 31 * result + idMerchant
            result = 31 * result + isNew
            result = 31 * result + isJastip
            return result
        }

        public override fun toString(): String =
            "ActionRestoFragmentToRestoLocationFragment(imageResto=${this.imageResto}, username=${this.username}, idMerchant=${this.idMerchant}, isNew=${this.isNew}, isJastip=${this.isJastip})"
    }

    /**
     * Carries the merchant id, an Int isNew and a nullable rating string to the rating
     * destination.
     */
    class ActionRestoFragmentToRestoRatingFragment(
        public val idMerchant: Int,
        public val isNew: Int,
        public val rating: String?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_restoFragment_to_restoRatingFragment

        /**
         * The rating is stored as a String under "rating". The factory default is "" rather than
         * null, so a null only arrives when a caller passes it explicitly.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id_merchant", this.idMerchant)
                result.putInt("is_new", this.isNew)
                result.putString("rating", this.rating)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other == null || this::class != other::class) {
                return false
            }

            other as RestoFragmentDirections.ActionRestoFragmentToRestoRatingFragment

            if (this.idMerchant != other.idMerchant) {
                return false
            }
            if (this.isNew != other.isNew) {
                return false
            }
            if (this.rating != other.rating) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Example: idMerchant 2, isNew 0, rating null gives 2, 31*2+0=62, 31*62+0=1922.
            var result = idMerchant
            result = 31 * result + isNew
            result = 31 * result + (rating?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
            "ActionRestoFragmentToRestoRatingFragment(idMerchant=${this.idMerchant}, isNew=${this.isNew}, rating=${this.rating})"
    }

    /**
     * Neither constructor parameter has a default; the defaults live only in the companion
     * factory.
     */
    class ActionRestoFragmentToCartFragment(public val dataPosition: Int,
                                            public val autoCheckout: Boolean) : NavDirections {
        public override val actionId: Int = R.id.action_restoFragment_to_cartFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys are camelCase, unlike the location and rating actions.
                result.putInt("dataPosition", this.dataPosition)
                result.putBoolean("autoCheckout", this.autoCheckout)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other == null || this::class != other::class) {
                return false
            }

            other as RestoFragmentDirections.ActionRestoFragmentToCartFragment

            if (this.dataPosition != other.dataPosition) {
                return false
            }
            if (this.autoCheckout != other.autoCheckout) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            var result = dataPosition
            // Boolean hashing on the JVM gives 1231 for true and 1237 for false. Example:
            // dataPosition 3 with autoCheckout true gives 31*3+1231=1324.
            result = 31 * result + autoCheckout.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionRestoFragmentToCartFragment(dataPosition=${this.dataPosition}, autoCheckout=${this.autoCheckout})"
    }

    /**
     * Twelve values for the food detail destination. Only restoName is a non-null reference. menu
     * and varian are objects that must go into the Bundle as Parcelable or Serializable.
     */
    class ActionRestoFragmentToFoodDetailFragment(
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
        public val categoryProductId: Int
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_restoFragment_to_foodDetailFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The declared class is tested at runtime, and Parcelable wins if both interfaces
                // apply. If ProdukDetailResto implements neither, nothing is put under "menu" and
                // the destination finds the key absent. A null menu is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
                    result.putParcelable("menu",
                        this.menu as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProdukDetailResto::class.java)) {
                    result.putSerializable("menu",
                        this.menu as Serializable?)
                }
                result.putString("resto_name", this.restoName)
                result.putLong("resto_id", this.restoId)
                // "varian" follows the same Parcelable-then-Serializable choice as "menu", based
                // on ListEditVarian's declared class.
                if (Parcelable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
                    result.putParcelable("varian",
                        this.varian as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ListEditVarian::class.java)) {
                    result.putSerializable("varian",
                        this.varian as Serializable?)
                }
                result.putString("menuString", this.menuString)
                result.putString("varianString", this.varianString)
                // idNFT and is_available are stored as longs, while is_jastip and
                // category_product_id are stored as ints. The destination must read each key with
                // the matching getter.
                result.putLong("idNFT", this.idNFT)
                result.putLong("is_available", this.isAvailable)
                result.putBoolean("is_closed_range", this.isClosedRange)
                result.putBoolean("is_closed", this.isClosed)
                result.putInt("is_jastip", this.isJastip)
                result.putInt("category_product_id", this.categoryProductId)
                return result
            }

        /**
         * menu and varian are compared with their own equals, so whether two actions match depends
         * on how those classes define equality.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other == null || this::class != other::class) {
                return false
            }

            other as RestoFragmentDirections.ActionRestoFragmentToFoodDetailFragment

            if (this.menu != other.menu) {
                return false
            }
            if (this.restoName != other.restoName) {
                return false
            }
            if (this.restoId != other.restoId) {
                return false
            }
            if (this.varian != other.varian) {
                return false
            }
            if (this.menuString != other.menuString) {
                return false
            }
            if (this.varianString != other.varianString) {
                return false
            }
            if (this.idNFT != other.idNFT) {
                return false
            }
            if (this.isAvailable != other.isAvailable) {
                return false
            }
            if (this.isClosedRange != other.isClosedRange) {
                return false
            }
            if (this.isClosed != other.isClosed) {
                return false
            }
            if (this.isJastip != other.isJastip) {
                return false
            }
            if (this.categoryProductId != other.categoryProductId) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // A null menu, varian, menuString or varianString contributes 0 at its step.
            var result = menu?.hashCode() ?: 0
            result = 31 * result + restoName.hashCode()
            // A Long hashes by combining its upper and lower 32 bits, so a small non-negative id
            // such as 7 hashes to 7.
            result = 31 * result + restoId.hashCode()
            result = 31 * result + (varian?.hashCode() ?: 0)
            result = 31 * result + (menuString?.hashCode() ?: 0)
            result = 31 * result + (varianString?.hashCode() ?: 0)
            result = 31 * result + idNFT.hashCode()
            result = 31 * result + isAvailable.hashCode()
            result = 31 * result + isClosedRange.hashCode()
            result = 31 * result + isClosed.hashCode()
            // The Int fields are added as their own value, without a separate hash call.
            result = 31 * result + isJastip
            result = 31 * result + categoryProductId
            return result
        }

        public override fun toString(): String =
            "ActionRestoFragmentToFoodDetailFragment(menu=${this.menu}, restoName=${this.restoName}, restoId=${this.restoId}, varian=${this.varian}, menuString=${this.menuString}, varianString=${this.varianString}, idNFT=${this.idNFT}, isAvailable=${this.isAvailable}, isClosedRange=${this.isClosedRange}, isClosed=${this.isClosed}, isJastip=${this.isJastip}, categoryProductId=${this.categoryProductId})"
    }

    /**
     * Both strings are non-null; listCategory travels as one string under "listCategory".
     */
    class ActionRestoFragmentToRestoFilterDialog(
        public val restoName: String,
        public val listCategory: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_restoFragment_to_restoFilterDialog

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("restoName", this.restoName)
                result.putString("listCategory", this.listCategory)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other == null || this::class != other::class) {
                return false
            }

            other as RestoFragmentDirections.ActionRestoFragmentToRestoFilterDialog

            if (this.restoName != other.restoName) {
                return false
            }
            if (this.listCategory != other.listCategory) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            var result = restoName.hashCode()
            result = 31 * result + listCategory.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionRestoFragmentToRestoFilterDialog(restoName=${this.restoName}, listCategory=${this.listCategory})"
    }

    /**
     * Each factory returns the interface type, so callers only see actionId and arguments. Every
     * parameter, apart from the first two of the location factory, has a default.
     */
    companion object {
        /**
         * Defaults are 0, 0 and an empty rating string.
         */
        public fun actionRestoFragmentToRestoRatingFragment(
            idMerchant: Int = 0,
            isNew: Int = 0,
            rating: String? = ""
        ): NavDirections = ActionRestoFragmentToRestoRatingFragment(idMerchant, isNew, rating)

        /**
         * Defaults are null objects, empty strings, zeros and false. menuString and varianString
         * default to "" even though null is accepted.
         */
        public fun actionRestoFragmentToFoodDetailFragment(
            menu: ProdukDetailResto? = null,
            restoName: String = "",
            restoId: Long = 0L,
            varian: ListEditVarian? = null,
            menuString: String? = "",
            varianString: String? = "",
            idNFT: Long = 0,
            isAvailable: Long = 0,
            isClosedRange: Boolean = false,
            isClosed: Boolean = false,
            isJastip: Int = 0,
            categoryProductId: Int = 0
        ): NavDirections = ActionRestoFragmentToFoodDetailFragment(menu,
                restoName, restoId, varian, menuString, varianString, idNFT, isAvailable,
                isClosedRange, isClosed, isJastip, categoryProductId)

        /**
         * autoCheckout defaults to true, so a call with no arguments opens the cart at position 0
         * with the flag set.
         */
        public fun actionRestoFragmentToCartFragment(dataPosition: Int = 0, autoCheckout: Boolean =
            true): NavDirections
                = ActionRestoFragmentToCartFragment(dataPosition, autoCheckout)

        /**
         * Both default to "", matching the non-null types of the action class.
         */
        public fun actionRestoFragmentToRestoFilterDialog(restoName: String = "", listCategory: String =
            ""): NavDirections
                = ActionRestoFragmentToRestoFilterDialog(restoName, listCategory)

        /**
         * imageResto and username have no defaults and must be passed, although null is allowed;
         * the three ints default to 0.
         */
        public fun actionRestoFragmentToRestoLocationFragment(imageResto: String?, username: String?, idMerchant: Int = 0, isNew: Int = 0, isJastip: Int = 0): NavDirections =
            ActionRestoFragmentToRestoLocationFragment(imageResto, username, idMerchant, isNew, isJastip)
    }
}
