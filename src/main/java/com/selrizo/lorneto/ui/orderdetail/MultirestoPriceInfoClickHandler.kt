package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.Device

class MultirestoPriceInfoClickHandler(
    private val fragment: OrderDetailMultirestoFragment,
    private val activity: Activity,
    private val nft: CustomeConfigNft
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog is logged under a food or belanja event name, chosen by Device.isLorneto(),
        // before the config's price text is shown.
        fragment.logDialogShown(activity, if (Device.isLorneto()) "food_price_explanation" else "belanja_price_explanation")
        UIExtensions.showInfoDialog(activity, activity.resources.getString(R.string.label_harga_makanan), nft.app_price_info)
    }
}
