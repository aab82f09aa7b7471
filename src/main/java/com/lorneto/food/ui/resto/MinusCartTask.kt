/*
 * Runs as a TimerTask that, on the UI thread, sends the product's current cart quantity to the
 * server and then refreshes the fragment. The quantity is read from the resto view model when the
 * timer fires, not computed here, so the task sends whatever qty_purchase is stored at that
 * moment. On failure it shows a toast and reloads the resto detail; on success it logs a decrease
 * event and recounts the floating cart.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import java.util.TimerTask

class MinusCartTask(
    val activity: BaseActivity,
    val fragment: RestoBaseFragment,
    val dataProduk: DataProdukResto,
    val detail: ProdukDetailResto
) : TimerTask() {

    companion object {
        private fun editCartQty(
            fragment: RestoBaseFragment,
            dataProduk: DataProdukResto,
            detail: ProdukDetailResto,
            base: BaseActivity
        ) {
            val dataLocation = fragment.apiHelper.dataLocation
            // A product not found in the category is sent as quantity 0, for example a lookup that
            // returns null gives count 0.
            val count = fragment.restoViewModel.getProductByIdProduct(
                dataProduk.id_kategori,
                detail.id_produk
            )?.qty_purchase ?: 0
            val p = CartFormV2(
                fragment.apiHelper.getBaseForm(base),
                detail.id_cart,
                fragment.user.id_user.toInt(),
                fragment.restoViewModel.data.value!!.id_merchant,
                detail.id_produk, count, emptyList(),
                detail.catatan,
                dataLocation.latitude,
                dataLocation.longitude
            )
            // The callback's flag is true on success; isLoading is cleared on both branches, only
            // once the response arrives.
            fragment.editCart(fragment.apiHelper.tokenGlobal, p) { b ->
                if (!b) {
                    UIExtensions.showToast(fragment.requireContext(), "Gagal ubah qty")
                    fragment.setupDetailResto(fragment.apiHelper.tokenGlobal)
                } else {
                    fragment.analyticsUpdateCount("cart_item_count_decreased", detail.id_produk.toString())
                    fragment.countFloatingCart()
                }
                fragment.isLoading = false
            }
        }
    }

    override fun run() {
        // TimerTask.run executes on the Timer's background thread, so the view and fragment work
        // is posted to the main thread.
        activity.runOnUiThread {
            editCartQty(fragment, dataProduk, detail, activity)

        }
    }

}
