/*
 * Handles clicks on the main search results for FoodPromoListFragment. A detail click opens the
 * promo detail dialog for the current city and forwards its checkbox result to selectItem or
 * deselectItem. An item-view click collects every cart id across the fragment's checkouts and
 * picks or unpicks the entity by its is_checked flag. It then refreshes the search list and logs a
 * "user_pick_item" event with the entity's token.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.food.adapter.nft.NftSearchAdapter

class NftSearchCallback(
    private val fragment: FoodPromoListFragment
): NftSearchAdapter.Callback {
    override fun onClickDetail(position: Int, entity: DataListNftItem) {
        // Nothing happens when the fragment's baseActivity is null.
        fragment.baseActivity?.let { activity ->
            val location = fragment.apiHelper.dataLocation
            dialogInfoDetailPromoCode(
                act = activity,
                lifecycleOwner = activity,
                firebaseVM = fragment.firebaseVM,
                preferenceVM = fragment.preferenceVM,
                apiHelper = fragment.apiHelper,
                analyticsPageName = fragment.page,
                isAvailable = entity.is_available,
                dataPromo = ReturnObj.itemSearchOrVideoDetail(entity),
                idKota = location.id_kota,
                namaKota = location.nama_kota,
            ) { item, is_checked ->
                if(is_checked) {
                    fragment.selectItem(activity, item)
                } else {
                    fragment.deselectItem(activity, item)
                }
            }
        }
    }

    override fun onClickItemView(position: Int, entity: DataListNftItem, entityList: MutableList<DataListNftItem>) {
        val targetedTypeIds = ArrayList<Int>()
        // For example, checkouts holding carts [4] and [6, 8] produce [4, 6, 8] for pickItem.
        fragment.checkouts.forEach { current ->
            current.cart.forEach {
                targetedTypeIds.add(it.id_cart)
            }
        }
        logError(this@NftSearchCallback, "yolo 4 ${entity.toJson()}")
        // The flag is read as the adapter left it when it fired the callback.
        if(entity.is_checked) {
            fragment.pickItem(fragment.requireActivity(), entity, entityList,
                targetedTypeIds)
        } else {
            // requireActivity throws if the fragment is detached at this point.
            fragment.unpickItem(fragment.requireActivity())
        }
        // The refresh follows the pick or unpick so rows show the new state.
        fragment.refreshSearch()

        // logging event
        FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item",
            Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                put("picked_item_id", entity.token)
                // For example, a checked item gives "pick_search_item_checked".
                put("status", if(entity.is_checked) "pick_search_item_checked" else "pick_search_item_unchecked")
                put("page", fragment.page)
            }
        )
    }
}
