/*
 * Click handler that logs the service fee dialog as shown and then opens an info dialog with the
 * configured service fee text.
 */
package com.lorneto.courier.ui.checkout

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.showInfoDialog

class ServiceFeeInfoClick(
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity,
    private val nft: CustomeConfigNft
) : (View) -> Unit {

    override fun invoke(it: View) {
        with(fragment) {
            // The labelled this selects this class's activity field rather than any activity
            // member reachable through the fragment inside the with block.
            logDialogShown(this@ServiceFeeInfoClick.activity, "service_fee_explanation")
            showInfoDialog(this@ServiceFeeInfoClick.activity, "Biaya Layanan", nft.app_service_fee_info)
        }
    }
}
