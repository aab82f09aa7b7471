/*
 * Bottom-sheet action that unchecks the given item, re-applies it through the fragment's
 * applyPromo and then dismisses the sheet.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.google.android.material.bottomsheet.BottomSheetDialog

class PickItemSheetAction(
    private val item: DataListNftItem,
    private val fragment: FoodPromoListFragment,
    private val activity: Activity
) : (BottomSheetDialog) -> Unit {
    override fun invoke(sheet: BottomSheetDialog) = onSelectDismiss(sheet)

    private fun onSelectDismiss(sheet: BottomSheetDialog) {
        item.is_checked = false
        fragment.applyPromo(activity, ReturnObj.itemSearchOrVideoDetail(item))
        // Dismissal comes last, after the promo has been re-applied, so the sheet stays up while
        // applyPromo runs.
        sheet.dismiss()
    }
}
