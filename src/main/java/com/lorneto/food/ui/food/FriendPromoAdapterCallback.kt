/*
 * Handles taps from the recommended-promo adapter. A detail tap opens a promo-detail dialog for
 * the stored city and routes its result to applyClaimedPromo when claimed, or to applyPromo
 * otherwise. A promo tap converts the entity and claims it with the current cart ids if checked,
 * or removes the promo if not. It then updates the selected position and logs an analytics event.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.food.adapter.nft.NftRecommendedPromoAdapter

class FriendPromoAdapterCallback(
    private val fragment: FoodPromoListFragment,
) : NftRecommendedPromoAdapter.Callback {

    override fun onClickDetail(
        pos: Int,
        entity: DataVoucherFromNft,
        entityList: ArrayList<DataVoucherFromNft>
    ) {

        // Without a base activity, the detail tap is ignored.
        fragment.baseActivity?.let { activity ->

            val detail = fragment.apiHelper.dataLocation

            dialogInfoDetailPromoCode(
                activity,
                activity,
                fragment.firebaseVM,
                fragment.preferenceVM,
                fragment.apiHelper,
                fragment.pageName,
                entity.is_available,
                ReturnObj.itemRideDetail(entity),
                detail.id_kota,
                detail.nama_kota
            ) { item, is_claimed ->
                if(is_claimed) fragment.applyClaimedPromo(
                    activity,
                    item
                )

                else fragment.applyPromo(activity, item)
            }
        }
    }

    override fun onClickPromo(
        pos: Int,
        entity: DataVoucherFromNft,
        entityList: ArrayList<DataVoucherFromNft>
    ) {

        logError(this, "yolo 6 ${toJson(entity)}")

        val item = ReturnObj.itemParseNft(entity)
        val list = fragment.toNftItemList(entityList)

        // Cart ids are flattened from every checkout entry in order, with duplicates kept: entries
        // with carts [1, 2] and [3] give [1, 2, 3].
        var list_cart_id: ArrayList<Int> = arrayListOf()

        for(i in fragment.checkoutList) {
            for(m in i.cart) {
                list_cart_id.add(m.id_cart)
            }
        }

        // The branch follows is_checked of the item parsed from the tapped entity.
        if (item.is_checked) { // keep selected item
            fragment.claimNft(
                fragment.requireActivity(),
                item,
                list,
                list_cart_id
            )
        } else { // no item selected

            fragment.removePromo(fragment.requireActivity())
        }

        // Runs on both branches, so the selection moves even when the promo is removed.
        fragment.updateSelectedPosition(pos)

        FirebaseHelper.sendLogEventMap(
            fragment.binding.root.context,
            fragment.apiHelper,
            "user_pick_item",
            Device.getDeviceInfoMap(fragment.binding.root.context)
                .apply {
                    put("picked_item_id", entity.code)
                    // The status value mirrors the branch taken above.
                    put("status", if (item.is_checked) "pick_upline_item_checked" else "pick_upline_item_unchecked")
                    put("page", fragment.pageName)
                }
        )
    }

}
