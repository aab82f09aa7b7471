/*
 * Handles the response of a promo claim request. On the success code it sends an analytics event
 * with device info, page and status. It then stores the claimed NFT on the fragment, sets the
 * courier item's id_promo from the chosen promo item, and passes the claim to the supplied
 * function. On any other code it shows a one-button warning dialog with the server message. That
 * button runs RetryDialogAction.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertOneButtonNoTitle
import com.selrizo.lorneto.utils.RC

class PromoClaimHandler(
    private val activity: BaseActivity,
    private val fragment: CourierCheckoutFragment,
    private val item: DataRideListNftItem,
    private val function: (DataNftClaimObj) -> Unit
) : (PromoClaimResponse?, Int) -> Unit {

    override fun invoke(result: PromoClaimResponse?, code: Int) {
        // The analytics event is sent on the success code even when result is null; the state
        // updates below need a non-null result.
        if (code == RC().SUCCESS) {
            val param = Device.getDeviceInfoMap(activity)
            param["page"] = fragment.pageName
            param["status"] = "promo_code_applied"
            FirebaseHelper.sendLogEventMap(
                activity,
                fragment.apiHelper,
                "user_apply_setting",
                param
            )
            result?.let { response ->
                fragment.logError("Label ${response.data.claim_nft}")
                fragment.nftClaim = response.data.claim_nft
                // Here id_promo comes from the promo item passed in, not from the claim object.
                fragment.courierItem = fragment.courierItem.copy(id_promo = item.id_promo)
                function(response.data.claim_nft)
            }
        } else {
            // A null result on failure shows no dialog and leaves the fragment state untouched.
            result?.let {
                dialogAlertOneButtonNoTitle(
                    activity,
                    com.selrizo.lorneto.core.R.drawable.ic_ilus_product_warning,
                    "",
                    it.message,
                    "Oke mengerti",
                    false
                ) { dialog -> RetryDialogAction(fragment, activity).invoke(dialog) }
            }
        }
    }
}
