/*
 * Handles taps from PromoSearchAdapter rows on the search results of ShopPromoListFragment. A
 * detail tap opens the promo-code dialog for the current city, and its callback routes to
 * refreshSelection or onNftChecked. An item tap calls validatePaymentThenClaim or
 * deleteClaimedNft, depending on is_checked. It then calls resetSearch and logs a "user_pick_item"
 * event whose status always uses the "search" infix.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.shop.adapter.promo.PromoSearchAdapter

class PromoSearchCallback(private val fragment: ShopPromoListFragment) :
    PromoSearchAdapter.Callback {

    override fun onClickDetail(pos: Int, entity: DataListNftItem) {
        // Without a base activity the dialog is not shown.
        val base = fragment.baseActivity ?: return
        val loc = fragment.apiHelper.dataLocation
        dialogInfoDetailPromoCode(
            base,
            base,
            fragment.firebaseVM,
            fragment.preferenceVM,
            fragment.apiHelper,
            fragment.screenName,
            entity.is_available,
            ReturnObj.itemSearchOrVideoDetail(entity),
            loc.id_kota,
            loc.nama_kota,
            { ent, isFromAuto ->
                if (isFromAuto) fragment.refreshSelection(base, ent)
                else fragment.onNftChecked(base, ent)
            }
        )
    }

    /**
     * entityList is read-only here and goes unchanged to validatePaymentThenClaim when the item is
     * checked.
     */
    override fun onClickItemView(pos: Int, entity: DataListNftItem, entityList: List<DataListNftItem>) {
        logError("yolo 4 ${toJson(entity)}")

        if (entity.is_checked) {
            fragment.validatePaymentThenClaim(
                 fragment.requireActivity(),
                entity,
                entityList,
                 fragment.cartIds
            )
        } else {
          fragment.deleteClaimedNft(fragment.requireActivity())
        }

        // Clears the search with resetSearch, where the head-search callback calls resetAllLists.
        fragment.resetSearch()

        Device.getDeviceInfoMap(fragment.binding.root.context).apply {
            this["picked_item_id"] = entity.token

            this["status"] = if (entity.is_checked) "pick_search_item_checked" else "pick_search_item_unchecked"

            this["page"] = fragment.screenName
        }.also { FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item", it) }
    }
}
