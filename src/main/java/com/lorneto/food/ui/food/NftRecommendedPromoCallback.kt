/*
 * Handles clicks on recommended promo vouchers for FoodPromoListFragment. A detail click builds
 * the dialog data with ReturnObj.itemRideDetail for the current city, and the dialog's check
 * result selects or deselects the item on the fragment. A promo click converts the voucher with
 * ReturnObj.itemParseNft and maps the whole voucher list through fragment.mapVouchers. It then
 * collects cart ids from all checkouts and picks or unpicks according to the converted item's
 * is_checked flag. Finally it refreshes the recommended row at the clicked position and logs
 * "user_pick_item".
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

class NftRecommendedPromoCallback(
    private val fragment: FoodPromoListFragment
): NftRecommendedPromoAdapter.Callback {
    override fun onClickDetail(
        pos: Int,
        entity: DataVoucherFromNft,
        entityList: ArrayList<DataVoucherFromNft>
    ) {
        // With no baseActivity the detail click does nothing.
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
                dataPromo = ReturnObj.itemRideDetail(entity),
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

    override fun onClickPromo(
        pos: Int,
        entity: DataVoucherFromNft,
        entityList: ArrayList<DataVoucherFromNft>
    ) {
        // From here on the converted item, not the raw entity, decides the branch and the logged
        // status.
        val item = ReturnObj.itemParseNft(entity)
        // The mapped list goes to pickItem together with the picked item, in place of the raw
        // voucher list.
        val free_vouchers = fragment.mapVouchers(entityList)

        val targetedTypeIds = ArrayList<Int>()
        // Cart ids are flattened in checkout order with duplicates kept; for example, carts [2]
        // and [2, 9] give [2, 2, 9].
        fragment.checkouts.forEach { current ->
            current.cart.forEach {
                targetedTypeIds.add(it.id_cart)
            }
        }

        logError(this@NftRecommendedPromoCallback, "yolo 5 ${item.toJson()}")
        if(item.is_checked) {
            fragment.pickItem(fragment.requireActivity(), item, free_vouchers,
                targetedTypeIds)
        } else {
            fragment.unpickItem(fragment.requireActivity())
        }
        // Only the clicked position is passed, so the refresh targets that row.
        fragment.refreshRecommended(pos)

        // logging event
        FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item",
            Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                // Vouchers are identified by code, whereas the search callbacks send token.
                put("picked_item_id", entity.code)
                // Only two statuses are possible here; there is no split between search and video.
                put("status", if(item.is_checked) "pick_recom_item_checked" else "pick_recom_item_unchecked")
                put("page", fragment.page)
            }
        )
    }
}
