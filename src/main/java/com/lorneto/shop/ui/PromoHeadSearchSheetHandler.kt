/*
 * Same routing as the friend handler: selected items go to refreshSelection and others to
 * onNftChecked, using the activity given at construction.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

internal class PromoHeadSearchSheetHandler(
    private val fragment: ShopPromoListFragment,
    private val activity: BaseActivity
) : (DataRideListNftItem, Boolean) -> Unit {
    override fun invoke(datas: DataRideListNftItem, selected: Boolean) {
        if (selected) fragment.refreshSelection(activity, datas) else fragment.onNftChecked(activity, datas)
    }
}
