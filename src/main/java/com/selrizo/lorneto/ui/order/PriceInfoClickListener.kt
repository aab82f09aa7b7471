/*
 * Handles the price-info button. It first logs which dialog was shown, then opens an info dialog.
 * The dialog title is the label_harga_makanan string and its body is app_price_info from the
 * passed config.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.Device

class PriceInfoClickListener(
    private val fragment: OrderOngoingFragment,
    private val activity: BaseActivity,
    private val nft: CustomeConfigNft
) {
    fun onPriceInfoClick(btnInfo: View) {
        // The log key depends on Device.isLorneto(): the food variant when it is true, the belanja
        // variant otherwise.
        fragment.sendDialogLog(
            activity,
            if (Device.isLorneto()) "food_price_explanation" else "belanja_price_explanation"
        )

        UIExtensions.showInfoDialog(
            activity,
            activity.resources.getString(R.string.label_harga_makanan),
            nft.app_price_info
        )
    }
}
