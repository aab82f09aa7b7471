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
        // Only is_valid_distance == 1 proceeds to the cart; any other value shows the out-of-range
        // notice instead.
        if (item.is_valid_distance == 1) {
            // Passes new mutable copies of the route and order lists, not the response's own
            // lists.
            fragment.prepareShopCart(
                response.data.rute_perjalanan.toMutableList(),
                response.data.pesanan.toMutableList()
            )
        } else {
            // The first button starts location selection through ShowLocationSheet; the second
            // only closes the sheet.
            activity.showInfoResto(
                image = R.drawable.ic_distance_out_of_range,
                title = "Toko di luar jangkauan lokasimu nih",
                body = "Temukan toko lain di sekitarmu atau ganti lokasimu, yaa.",
                btnText = "Ganti alamat",
                btnText2 = "Oke, mengerti",
                fun1 = ShowLocationSheet(fragment, activity),
                fun2 = DismissSheet
            )
        }
    }
}
