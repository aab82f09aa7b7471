/*
 * Handles the result of a promo claim for one item of the given list. On success it logs an
 * analytics event, stores the claim on the fragment and navigates back. On failure it shows an
 * alert with the server message and two actions that uncheck the item. A success with a null body
 * still logs the event, but it changes no state and does not navigate.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.RC

internal class ClaimNftResponseHandler(
    private val activity: Activity,
    private val fragment: ShopPromoListFragment,
    private val list: List<DataListNftItem>,
    private val item: DataListNftItem
) : (PromoClaimResponse?, Int) -> Unit {

    override fun invoke(response: PromoClaimResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            FirebaseHelper.sendLogEventMap(
                activity, fragment.apiHelper,
                "user_apply_setting",
                Device.getDeviceInfoMap(activity).also { map ->
                    map["page"] = fragment.screenName
                    map["status"] = "nft_applied"
                }
            )
            response?.let { res ->
                logError(fragment, "Label ${res.data.claim_nft}")
                // Decided by the first item; an empty list throws
                list.firstNotNullOf {
                    fragment.nftItems = if (it.is_search) arrayListOf() else list
                }
                fragment.claimData = res.data.claim_nft
                // Runs after claimData is replaced, so the is_search flag is set on the new claim
                // and copied from the tapped item.
                fragment.claimData.claimed_nft.is_search = item.is_search
                // Navigation comes last, once nftItems and claimData are both set.
                fragment.navigateBackWithPromo()
            }
        } else {
            // Without a body, no alert is shown on failure.
            response?.let { res ->
                dialogAlertButtonNoTitle(activity, R.drawable.ic_ilus_voucher_used, "", res.message.setCustomeTextHTML().toString(),
                    "",
                    "Pakai promo lain",
                    false,
                    false,
                    false,
                    ClaimNftNoOpSheetHandler,
                    ClaimNftDismissAction(item, fragment, activity),
                    ClaimNftSelectAction(item, fragment, activity))
            }
        }
    }
}
