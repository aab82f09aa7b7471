/*
 * Handles taps in the edit-variant bottom sheet for one product. Edit copies the variant's note
 * onto the product, opens the variant screen and closes the sheet. Plus and minus refresh the
 * adapter row at once, then schedule an Increment- or DecrementQtyTask. Delete logs analytics,
 * removes the cart item and closes the sheet.
 */
package com.lorneto.food.ui.resto

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.adapter.resto.RestoEditVarianAdapter
import java.util.Timer
import kotlin.jvm.internal.Ref

internal class EditVarianCallbackImpl(
    private val product: ProdukDetailResto,
    private val fragment: RestoBaseFragment,
    private val dataProduk: DataProdukResto,
    private val dialog: BottomSheetDialog,
) : RestoEditVarianAdapter.CallbackEditVarian {
    override fun onEditClick(
        position: Int,
        variant: ListEditVarian,
    ) {
        product.catatan = variant.catatan
        fragment.findNavController().navigateSafeByDirections(
            fragment.getNavToFoodVarian(dataProduk, product, variant),
        )
        dialog.dismiss()
    }

    override fun onPlusClick(
        position: Int,
        data: ListEditVarian,
    ) {
        // increment qty, capped at 99
        var qty = data.qty
        // At 99 the quantity stays 99, but the row refresh and the scheduled edit still run.
        if (qty < 99) qty += 1
        var qtyCart = qty
        fragment.adapterVarian.updateQty(position, qtyCart)
        // debounce: last tap wins after DELAY
        fragment.timer.cancel()
        // A cancelled Timer cannot schedule again, so a fresh one is needed. Plus and minus share
        // this timer, so a minus tap within DELAY also drops a pending increase.
        fragment.timer = Timer()
        fragment.timer.schedule(IncrementQtyTask(fragment, data, Ref.IntRef().apply { element = qtyCart }), fragment.DELAY)
    }

    override fun onMinClick(
        position: Int,
        data: ListEditVarian,
    ) {
        // decrement qty, not below 1
        var qty = data.qty.let { if (it > 1) it - 1 else it }
        var qtyCart = qty
        fragment.adapterVarian.updateQty(position, qtyCart)
        fragment.timer.cancel()
        fragment.timer = Timer()
        fragment.timer.schedule(DecrementQtyTask(fragment, data, Ref.IntRef().apply { element = qtyCart }), fragment.DELAY)
    }

    override fun onDeleteClick(
        position: Int,
        data: ListEditVarian,
    ) {
        fragment.analyticsRemoveItem(data.id_produk.toString())
        fragment.removeCart(fragment.apiHelper.tokenGlobal, data.id_produk, data.id_cart)
        dialog.dismiss()
    }
}
