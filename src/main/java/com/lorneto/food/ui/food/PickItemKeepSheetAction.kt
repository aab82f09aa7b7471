/*
 * Bottom-sheet action that unchecks the given item and re-applies it through the fragment's
 * applyPromo. It leaves the sheet open, unlike PickItemSheetAction, which also dismisses it.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.google.android.material.bottomsheet.BottomSheetDialog

class PickItemKeepSheetAction(
    private val item: DataListNftItem,
    private val fragment: FoodPromoListFragment,
    private val activity: Activity
) : (BottomSheetDialog) -> Unit {
    override fun invoke(sheet: BottomSheetDialog) = onSelectItem(sheet)

    private fun onSelectItem(it: BottomSheetDialog) {
        // Cleared before the item is converted for applyPromo.
        item.is_checked = false
        fragment.applyPromo(activity, ReturnObj.itemSearchOrVideoDetail(item))
    }
}
