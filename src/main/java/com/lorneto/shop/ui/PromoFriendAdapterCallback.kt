/*
 * Handles taps in the friend-voucher list of the promo fragment. A detail tap opens the promo-code
 * detail dialog with the fragment's view models, screen name and current city, and routes the
 * dialog's result to PromoFriendSheetHandler. A promo tap converts the voucher and then either
 * claims it or deletes the claim, depending on its checked flag. It then selects the tab for that
 * position and logs a pick event.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogInfoDetailPromoCode
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.data.extensions.logError
import com.lorneto.shop.adapter.promo.PromoRecommendedAdapter

class PromoFriendAdapterCallback(private val fragment: ShopPromoListFragment) : PromoRecommendedAdapter.Callback {

    override fun onClickDetail(pos: Int, entity: DataVoucherFromNft, entityList: ArrayList<DataVoucherFromNft>) {
        // Nothing opens when the fragment has no base activity.
        fragment.baseActivity?.let { base ->
            val locationData = fragment.apiHelper.dataLocation
            dialogInfoDetailPromoCode(
                base,
                base,
                fragment.firebaseVM,
                fragment.preferenceVM,
                fragment.apiHelper,
                fragment.screenName,
                entity.is_available,
                ReturnObj.itemRideDetail(entity),
                locationData.id_kota,
                locationData.nama_kota,
                PromoFriendSheetHandler(fragment, base)
            )
        }
    }

    override fun onClickPromo(pos: Int, entity: DataVoucherFromNft, entityList: ArrayList<DataVoucherFromNft>) {
        logError(this, "yolo 6 ${toJson(entity)}")

        // The checked flag is read from this converted item, not from the entity.
        val selectedItem = ReturnObj.itemParseNft(entity)
        val promoList = fragment.parseVoucherItems(entityList)

        if (selectedItem.is_checked) {
            // requireActivity throws if the fragment is not attached to an activity.
            fragment.validatePaymentThenClaim(fragment.requireActivity(), selectedItem, promoList, fragment.cartIds)
        } else {
            fragment.deleteClaimedNft(fragment.requireActivity())
        }

        fragment.onTabZeroSelected(pos)

        with(fragment) {
            FirebaseHelper.sendLogEventMap(
                binding.root.context,
                apiHelper,
                "user_pick_item",
                Device.getDeviceInfoMap(binding.root.context).also { map ->
                    map["picked_item_id"] = entity.code
                    // The status records which branch was taken above.
                    map["status"] = if (selectedItem.is_checked) {
                        "pick_upline_item_checked"
                    } else {
                        "pick_upline_item_unchecked"
                    }
                    map["page"] = screenName
                }
            )
        }
    }
}
