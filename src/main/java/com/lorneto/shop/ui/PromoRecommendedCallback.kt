/*
 * Handles taps from PromoRecommendedAdapter rows, converting each DataVoucherFromNft with
 * ReturnObj before it reaches ShopPromoListFragment. A detail tap opens the promo-code dialog with
 * itemRideDetail, and its callback returns to refreshSelection or onNftChecked. A promo tap
 * converts the entity with itemParseNft and the list with parseVoucherItems. It then calls
 * validatePaymentThenClaim or deleteClaimedNft based on the converted item, selects a tab by
 * position and logs "user_pick_item".
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.shop.adapter.promo.PromoRecommendedAdapter

class PromoRecommendedCallback(private val fragment : ShopPromoListFragment) :
    PromoRecommendedAdapter.Callback {
    override fun onClickDetail(
        pos: Int,
        entity: DataVoucherFromNft,
        entityList: ArrayList<DataVoucherFromNft>
    ) {
        // Ignores the tap when the fragment has no base activity.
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
            ReturnObj.itemRideDetail(entity),
            loc.id_kota,
            loc.nama_kota,
            { ent, isFromAuto ->
                if (isFromAuto) fragment.refreshSelection(base, ent)
                else fragment.onNftChecked(base, ent)
            }
        )
    }

    override fun onClickPromo(
        pos: Int,
        entity: DataVoucherFromNft,
        entityList: ArrayList<DataVoucherFromNft>
    ) {
        // The branch and the logged status both read is_checked from this converted item, not from
        // the raw voucher.
        val item = ReturnObj.itemParseNft(entity)
        val list = fragment.parseVoucherItems(entityList)

        logError("yolo 5 ${toJson(item)}")

        if (item.is_checked) {
            fragment.validatePaymentThenClaim(
                fragment.requireActivity(),
                item,
                list,
                fragment.cartIds
            )
        } else {
          fragment.deleteClaimedNft(fragment.requireActivity())
        }

        // The tapped row's position is passed to onTabOneSelected after the claim or delete call.
        fragment.onTabOneSelected(pos)

        Device.getDeviceInfoMap(fragment.binding.root.context).apply {
            // Recommended vouchers are logged by their code, where the other callbacks log a
            // token.
            this["picked_item_id"] = entity.code
            this["status"] = if (item.is_checked) "pick_recom_item_checked" else "pick_recom_item_unchecked"
            this["page"] = fragment.screenName
        }.also { FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_pick_item", it) }
    }
}
