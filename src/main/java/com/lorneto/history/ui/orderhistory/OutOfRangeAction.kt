/*
 * Decides what reopening a past order's shop does. If is_valid_distance equals 1, the fragment
 * opens the shop. Any other value, such as 0, sets the fragment's isVerse flag and shows an
 * out-of-range info sheet.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.showInfoResto

internal class OutOfRangeAction(
    private val item: DataRiwayatPesananItem,
    private val fragment: OrderHistoryFragment,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        if (item.is_valid_distance == 1) {
            fragment.openShopFromOrder(item)
        } else {
            fragment.isVerse = true
            // The sheet receives ChangeAddressSheetAction and the DismissSheetAction singleton as
            // its two actions.
            showInfoResto(
                activity,
                R.drawable.ic_distance_out_of_range,
                "Resto di luar jangkauan lokasimu nih",
                "Temukan restoran lain di sekitarmu atau ganti lokasimu, yaa.",
                "Ganti alamat",
                "Oke, mengerti",
                ChangeAddressSheetAction(fragment, activity),
                DismissSheetAction
            )
        }
    }
}
