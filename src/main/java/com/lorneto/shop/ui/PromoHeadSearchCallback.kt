/*
 * Passes taps from PromoHeadSearchAdapter rows to the owning ShopPromoListFragment and keeps no
 * state of its own. A detail tap opens the promo-code info dialog for the current city. The
 * dialog's callback returns an item to either refreshSelection or onNftChecked. An item tap calls
 * validatePaymentThenClaim or deleteClaimedNft, depending on the item's is_checked flag. It then
 * resets the fragment's lists and logs a "user_pick_item" analytics event.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.shop.adapter.promo.PromoHeadSearchAdapter

class PromoHeadSearchCallback(private val fragment: ShopPromoListFragment) :
    PromoHeadSearchAdapter.Callback {

    override fun onClickDetail(pos: Int, entity: DataListNftItem) {
        // With no base activity the tap is dropped, since the dialog receives it as both of its
        // first two arguments.
        val base = fragment.baseActivity ?: return
        val loc = fragment.apiHelper.dataLocation
        // The lambda's boolean picks the route: true goes to refreshSelection, false goes to
        // onNftChecked.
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

    override fun onClickItemView(pos: Int, entity: DataListNftItem, entityList: MutableList<DataListNftItem>) {
        logError("yolo 2 ${toJson(entityList)}")
        // is_checked is read as the adapter left it: a checked row is validated with the whole
        // list and the fragment's cart ids, and an unchecked row calls deleteClaimedNft.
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

        // Runs after either branch, so the lists reset whether the item was claimed or deleted.
        fragment.resetAllLists()

        // A null is_search counts as "video". For example, a checked item with is_search = true
        // yields the status "pick_search_item_checked".
        val type = if (entity.is_search == true) "search" else "video"
        Device.getDeviceInfoMap(fragment.binding.root.context).apply {
            this["picked_item_id"] = entity.token
            this["status"] = if (entity.is_checked) "pick_${type}_item_checked" else "pick_${type}_item_unchecked"
            this["page"] = fragment.screenName
        }.also { FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item", it) }
    }
}
