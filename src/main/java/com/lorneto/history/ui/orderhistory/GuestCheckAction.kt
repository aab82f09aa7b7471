/*
 * Ignores its Int argument and runs apiHelper's guest check dialog, passing a block that runs
 * OutOfRangeAction for the stored order item.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem

internal class GuestCheckAction(
    private val fragment: OrderHistoryFragment,
    private val activity: BaseActivity,
    private val item: DataRiwayatPesananItem
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.apiHelper.checkAsGuestDialog(activity) {
            OutOfRangeAction(item, fragment, activity).invoke()
        }
    }
}
