/*
 * Decides what happens after the distance check for a shop order. A valid distance rebuilds the
 * shop cart from the order's route and items; otherwise an info dialog is shown.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PesananHistoryItem
import com.selrizo.lorneto.core.utils.showInfoResto

class OutOfRangeInfoAction(
    private val item: PesananHistoryItem,
    private val fragment: OrderDetailShopFragment,
    private val response: InfoOrderHistoryResponse,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        // Only the value 1 counts as in range; any other value shows the dialog.
        if (item.is_valid_distance == 1) {
            fragment.prepareShopCart(
                response.data.rute_perjalanan.toMutableList(),
                response.data.pesanan.toMutableList()
            )
        } else {
            // ShowLocationSheet and DismissSheet serve as the dialog's two button callbacks:
            // change the location, or just close the dialog.
            showInfoResto(activity, R.drawable.ic_distance_out_of_range,
                "Toko di luar jangkauan lokasimu nih",
                "Temukan toko lain di sekitarmu atau ganti lokasimu, yaa.",
                "Ganti alamat",
                "Oke, mengerti",
                ShowLocationSheet(fragment, activity),
                DismissSheet
            )
        }
    }
}
