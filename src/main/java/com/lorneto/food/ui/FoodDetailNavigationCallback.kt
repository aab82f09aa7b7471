/*
 * Receives the variant list fetched for a tapped cart product and opens the food detail screen
 * from the cart. It does so for each variant whose id_cart matches the tapped item, passing the
 * prebuilt product, merchant name, position and that variant. CartItemClickAction creates it with
 * the distance flag already worked out.
 */
package com.lorneto.food.ui

import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.data.response.lorneto.DataCart
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto

internal class FoodDetailNavigationCallback(
    private val cart: ListCart,
    private val dataCart: DataCart,
    private val position: Int,
    private val resto: ProdukDetailResto,
    private val isInvalidDistance: Boolean,
    private val fragment: CartFragment,
) : (List<ListEditVarian>) -> Unit {
        fun navigateToFoodDetail(
            it: List<ListEditVarian>,
        ) {
            for (varian in it) {
                // With no matching variant nothing happens, and if several variants share the
                // id_cart, navigate is called once for each.
                if (varian.id_cart == cart.id_cart) {
                    // An is_operasional of 0 becomes true, and is_available is passed as a Long,
                    // for example 1 becomes 1L.
                    fragment.findNavController().navigate(
                        CartFragmentDirections.actionCartFragmentToFoodDetailFragment(
                            resto,
                            dataCart.nama_merchant,
                            position.toLong(),
                            varian,
                            "",
                            null,
                            0L,
                            resto.is_available.toLong(),
                            isInvalidDistance,
                            dataCart.is_operasional == 0,
                            dataCart.is_jastip,
                            0
                        )
                    )
                }
            }
        }

        override fun invoke(
            varians: List<ListEditVarian>,
        ) {
            navigateToFoodDetail(varians)
        }
    }
