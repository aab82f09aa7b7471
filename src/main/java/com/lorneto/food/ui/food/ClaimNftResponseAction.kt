/*
 * Handles the result of an NFT promo claim. A success code sends an analytics event. When a body
 * is present, it also stores the claimed NFT and the item list on the fragment and then refreshes
 * it. Any other code shows the server message in an alert, and the alert's actions re-apply the
 * item unselected.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.RC

class ClaimNftResponseAction(
    private val activity: Activity,
    private val fragment: FoodPromoListFragment,
    private val list: List<DataListNftItem>,
    private val item: DataListNftItem,
) : (PromoClaimResponse?, Int) -> Unit {
    override fun invoke(response: PromoClaimResponse?, statusCode: Int) =
        onClaimResult(response, statusCode)

    private fun onClaimResult(response: PromoClaimResponse?, statusCode: Int) {
        if (statusCode == RC().SUCCESS) {
            FirebaseHelper.sendLogEventMap(
                activity, fragment.apiHelper, "user_apply_setting", Device.getDeviceInfoMap(activity)
                    .apply {
                        put("page", fragment.pageName)
                        put("status", "nft_applied")
                    }
            )
            response?.let {
                logError(fragment,"Label ${it.data.claim_nft}")
                // throws NoSuchElementException when the list is empty
                fragment.nftList = list.firstNotNullOf { if (it.is_search) ArrayList<DataListNftItem>() else list }
                fragment.claimNftResult = it.data.claim_nft
                // The claimed NFT takes is_search from the tapped item, and all three fields are
                // set before updateClaimedPromo is called.
                fragment.claimNftResult.claimed_nft.is_search = item.is_search
                fragment.updateClaimedPromo()
            }
        } else {
            // With a failure code and a null response, no alert is shown.
            response?.let { data ->

                dialogAlertButtonNoTitle(
                    activity,
                    R.drawable.ic_ilus_voucher_used, "",
                    data.message.setCustomeTextHTML().toString(),
                    "",
                    "Pakai promo lain",
                    false, false, false,
                    {
                    }, { request ->
                        item.is_checked = false
                        // Both alert actions clear is_checked before converting the item for
                        // applyPromo; only this action dismisses the dialog itself.
                        fragment.applyPromo(activity, ReturnObj.itemSearchOrVideoDetail(item))
                        request.dismiss()
                    }, { dialog ->
                        item.is_checked = false
                        fragment.applyPromo(activity, ReturnObj.itemSearchOrVideoDetail(item))
                    }
                )
            }
        }
    }
}
