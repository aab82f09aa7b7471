/*
 * A view click callback that first logs a "service_fee_explanation" dialog event through the
 * fragment. It then shows an info dialog with a fixed title and the app_service_fee_info text from
 * the given CustomeConfigNft. invoke forwards the clicked view to onServiceFeeClick.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.showInfoDialog

class ServiceFeeInfoClick(
    private val fragment: OrderDetailCourierFragment,
    private val activity: Activity,
    private val nft: CustomeConfigNft
) : (android.view.View) -> Unit {
    fun onServiceFeeClick(it: android.view.View) {
        fragment.logDialogShown(activity, "service_fee_explanation")
        showInfoDialog(
            activity,
            "Biaya Layanan",
            nft.app_service_fee_info
        )
    }

    override fun invoke(view: android.view.View) {
        onServiceFeeClick(view)
    }

}
