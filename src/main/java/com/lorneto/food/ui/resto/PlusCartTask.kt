/*
 * Runs as a TimerTask that posts to the UI thread and sends the product's current cart quantity,
 * read from the resto view model, to the cart edit call. The form bundles the base form, cart id,
 * user id, merchant id, product id, quantity, an empty list, the note and the current location. A
 * failed edit shows a toast and reloads the resto detail; a successful one logs an increase event
 * and recounts the floating cart, and both paths then clear isLoading.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import java.util.TimerTask

class PlusCartTask(
    private val activity: BaseActivity,
    private val fragment: RestoBaseFragment,
    private val dataProduk: DataProdukResto,
    private val detail: ProdukDetailResto
) : TimerTask() {


    companion object {
        private fun editCartQty(
            fragment: RestoBaseFragment,
            dataProduk: DataProdukResto,
            detail: ProdukDetailResto,
            baseActivity: BaseActivity
        ) {
            val dataLocation = fragment.apiHelper.dataLocation
            // A null lookup for this category and product makes the sent quantity 0.
            val count = fragment.restoViewModel.getProductByIdProduct(
                dataProduk.id_kategori,
                detail.id_produk
            )?.qty_purchase ?: 0
            val p = CartFormV2(
                fragment.apiHelper.getBaseForm(baseActivity),
                detail.id_cart,
                fragment.user.id_user.toInt(),
                fragment.restoViewModel.data.value!!.id_merchant,
                detail.id_produk,
                count,
                emptyList(),
                detail.catatan,
                dataLocation.latitude,
                dataLocation.longitude
            )


            fragment.editCart(fragment.apiHelper.tokenGlobal, p) { b ->
                if (!b) {
                    UIExtensions.showToast(fragment.requireContext(), "Gagal ubah qty")
                    fragment.setupDetailResto(fragment.apiHelper.tokenGlobal)
                } else {
                    fragment.analyticsUpdateCount("cart_item_count_increased", detail.id_produk.toString())
                    fragment.countFloatingCart()
                }
                // Cleared after either outcome, so the fragment's loading state lasts exactly as
                // long as the request.
                fragment.isLoading = false
            }
        }
    }

    override fun run() {
        // The timer thread cannot touch views, so the whole edit is run on the main thread.
        activity.runOnUiThread {
            editCartQty(fragment, dataProduk, detail, activity)
        }
    }
}
