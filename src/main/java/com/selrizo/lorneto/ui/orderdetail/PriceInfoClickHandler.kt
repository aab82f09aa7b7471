package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.Device

// Klik info harga: catat event sesuai jenis aplikasi, lalu tampilkan dialog penjelasan harga.
class PriceInfoClickHandler(
    private val fragment: OrderDetailFragment,
    private val activity: Activity,
    private val nft: CustomeConfigNft
) : (View) -> Unit {
    /**
     * The logged event name depends on Device.isLorneto(), so both app variants share this handler;
     * the dialog text comes from the config entity, not string resources.
     */
    override fun invoke(view: View) {
        logDialogShown(
            if (Device.isLorneto()) "food_price_explanation" else "belanja_price_explanation"
        )
        UIExtensions.showInfoDialog(
            activity,
            activity.resources.getString(R.string.label_harga_makanan),
            nft.app_price_info
        )
    }

    private fun logDialogShown(title: String) {
        fragment.logDialogShown(activity, title)
    }
}
