/*
 * Routes clicks from the head-search promo list into the owning FoodPromoListFragment. A detail
 * click opens the promo detail dialog for the current city, and the dialog's checkbox result
 * selects or deselects the item on the fragment. An item-view click gathers cart ids from the
 * fragment's checkouts, then picks or unpicks the entity depending on its is_checked flag. After
 * that it refreshes the head-search list and sends a "user_pick_item" analytics event. The class
 * keeps no state beyond the fragment reference.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.food.adapter.nft.NftHeadSearchAdapter

class NftHeadSearchCallback(
    private val fragment: FoodPromoListFragment
): NftHeadSearchAdapter.Callback {
    override fun onClickDetail(position: Int, entity: DataListNftItem) {
        // When the fragment has no baseActivity the click is dropped and no dialog opens.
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
        // Flattens the cart ids of every checkout in order, keeping duplicates; for example,
        // checkouts with carts [3, 5] and [7] give [3, 5, 7].
        val targetedTypeIds = ArrayList<Int>()
        fragment.checkouts.forEach { current ->
            current.cart.forEach {
                targetedTypeIds.add(it.id_cart)
            }
        }

        logError(this@NftHeadSearchCallback, "yolo 2 ${entityList.toJson()}")

        // The branch uses is_checked as it stands when the adapter fires this callback.
        if(entity.is_checked) {
            fragment.pickItem(fragment.requireActivity(), entity, entityList,
                targetedTypeIds)
        } else {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            fragment.unpickItem(fragment.requireActivity())
        }
        // Runs after pick or unpick, so the list redraws with the updated selection.
        fragment.refreshHeadSearch()

        // logging event
        val itemType = if(entity.is_search) "search" else "video"
        FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item",
            Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                put("picked_item_id", entity.token)
                // For example, a checked search item gives "pick_search_item_checked" and an
                // unchecked video item gives "pick_video_item_unchecked".
                put("status", "pick_${itemType}${if(entity.is_checked) "_item_checked" else "_item_unchecked"}")
                put("page", fragment.page)
            }
        )
    }
}
