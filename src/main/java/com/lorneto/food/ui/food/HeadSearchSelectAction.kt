/*
 * Routes a selected search-header promo to the fragment. Claimed items go to applyClaimedPromo and
 * others to applyPromo, both using the activity given at construction.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

class HeadSearchSelectAction(
    private val fragment: FoodPromoListFragment,
    private val activity: BaseActivity
) : (DataRideListNftItem, Boolean) -> Unit {
    override fun invoke(datas: DataRideListNftItem, is_claimed: Boolean) {
        onHeadSearchSelected(datas, is_claimed)
    }

    private fun onHeadSearchSelected(item: DataRideListNftItem, is_claimed: Boolean) {
        if (is_claimed) fragment.applyClaimedPromo(activity, item)
        else fragment.applyPromo(activity, item)
    }
}
