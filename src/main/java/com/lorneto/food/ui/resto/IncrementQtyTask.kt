/*
 * Timer task that sends a raised quantity to the cart. When it fires, it moves to the UI thread
 * and copies the item with the new quantity. It then logs an increase analytics event and calls
 * editCart with the merchant id.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.response.lorneto.DataDetailRestoV3
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class IncrementQtyTask(
    private val fragment: RestoBaseFragment,
    private val data: ListEditVarian,
    private val qty: Ref.IntRef,
) : TimerTask() {
    private fun run(
        data: ListEditVarian,
        qty: Ref.IntRef,
        fragment: RestoBaseFragment,
    ) {
        val obj =
            ListEditVarian(
                data.id_cart,
                data.id_produk,
                data.nama_produk,
                data.harga_publish_produk,
                qty.element,
                data.summary_varian,
                data.sub_total,
                data.catatan,
            )
        fragment.analyticsUpdateCount("cart_item_count_increased", data.id_produk.toString())
        // The cast assumes restoViewModel already holds a DataDetailRestoV3. A null or any other
        // value throws here.
        fragment.editCart((fragment.restoViewModel.data.value as DataDetailRestoV3).id_merchant, obj)
    }

    override fun run() {
        // The timer calls run on its own background thread. If the fragment has no activity, the
        // edit is dropped.
        fragment.activity?.runOnUiThread { run(data, qty, fragment) }
    }
}
