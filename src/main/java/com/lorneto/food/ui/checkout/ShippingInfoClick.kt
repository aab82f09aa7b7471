package com.lorneto.food.ui.checkout

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.ServiceFoodConfig
import com.selrizo.lorneto.core.utils.Device

/**
 * Logs the dialog and shows the shipping cost explanation.
 */
internal class ShippingInfoClick(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity,
    private val config: ServiceFoodConfig
) : (View) -> Unit {

    private fun onInfoClick(it: View) {
        // The event name follows Device.isLorneto(). The title is fixed, and the text comes from
        // config.ongkir_info.
        fragment.logDialogShown(activity, if (Device.isLorneto()) "food_ongkir_explanation" else "belanja_ongkir_explanation")
        UIExtensions.showInfoDialog(
            activity,
            "Ongkos Kirim",
            config.ongkir_info
        )
    }

    override fun invoke(p1: View) { onInfoClick(p1) }
}
