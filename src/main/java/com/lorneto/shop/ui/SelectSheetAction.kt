/*
 * Unchecks the item and hands its converted form to the fragment's onNftChecked. Unlike
 * DismissSheetAction, it does not dismiss the sheet.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SelectSheetAction(
    private val item: DataListNftItem,
    private val fragment: ShopPromoListFragment,
    private val activity: Activity
) : (BottomSheetDialog) -> Unit {
    override fun invoke(it: BottomSheetDialog) {
        item.is_checked = false
        fragment.onNftChecked(activity, ReturnObj.itemSearchOrVideoDetail(item))
    }
}
