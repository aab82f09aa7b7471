/*
 * Handles a tap on one cart item by building a ProdukDetailResto from the cart row. If the item's
 * variants are not valid, it hands the item to the fragment's updateVarian. Otherwise it requests
 * the product detail and passes a FoodDetailNavigationCallback that opens the detail screen. The
 * fragment supplies the adapter, binding, API helper and loading state that this reads.
 */
package com.lorneto.food.ui

import android.view.View

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto

class CartItemClickAction(
    private val cart: ListCart,
    private val fragment: CartFragment,
    private val position: Int,
    private val activity: BaseActivity,
    private val itemPosition: Int,
) : () -> Unit {
    override fun invoke() {
        val dataResto =
            ProdukDetailResto(
                cart.id_produk,
                cart.nama_produk,
                cart.deskripsi_produk,
                cart.harga_publish_produk,
                cart.harga_coret_publish_produk,
                cart.image_produk,
                0,
                cart.is_available,
                0,
                0,
                0,
                cart.qty,
                cart.id_cart,
                cart.catatan_produk,
            )
        // The merchant group at position supplies id_merchant for the request and
        // is_valid_distance for the callback's distance flag.
        val data = fragment.adapter.getList(position)

        // An is_valid_varian of 0 takes the updateVarian path instead of the detail request.
        if (cart.is_valid_varian == 0) {
            fragment.updateVarian(cart)
        } else {
            // While the loading line is visible the tap does nothing, so taps during a load do not
            // start another request.
            if (fragment.binding.lineLoading.visibility != View.VISIBLE) {
                fragment.getDetailByProduk(
                    activity,
                    fragment.apiHelper.tokenGlobal,
                    cart.id_produk,
                    data.id_merchant,
                    FoodDetailNavigationCallback(
                            cart,
                            data,
                            itemPosition,
                            dataResto,
                            data.is_valid_distance == 0,
                            fragment,
                        ),
                )
            }
        }
    }
}
