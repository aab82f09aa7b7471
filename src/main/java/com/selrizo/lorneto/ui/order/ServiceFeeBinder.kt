/*
 * Binds the service-fee info icon from the config. The icon is visible only when
 * app_service_fee_info is non-empty. Tapping it logs a dialog event and then opens an info dialog
 * that shows that text.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.showInfoDialog

class ServiceFeeBinder(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (CustomeConfigNft) -> Unit {
    override fun invoke(raw: CustomeConfigNft) {
        with(UIExtensions) {
            if (raw.app_service_fee_info.length > 0) {
                fragment.binding.lineMultiple.ivServiceFeeInfo.visible()
            } else {
                fragment.binding.lineMultiple.ivServiceFeeInfo.gone()
            }
        }

        // The click listener is attached even when the icon is hidden, and each bind creates a new
        // handler that holds that bind's config.
        fragment.binding.lineMultiple.ivServiceFeeInfo.setOnSafeClickListener(
            ServiceFeeInfoClick(fragment, activity, raw)
        )
    }

    /**
     * Holds the config captured at bind time, so the dialog shows the fee text from that bind.
     */
    private class ServiceFeeInfoClick(
        private val fragment: OrderOngoingCourierFragment,
        private val activity: BaseActivity,
        private val nft: CustomeConfigNft
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            fragment.logDialogShown(activity, "service_fee_explanation")
            UIExtensions.showInfoDialog(
                activity,
                "Biaya Layanan",
                nft.app_service_fee_info
            )
        }
    }
}
