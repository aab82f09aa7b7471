package com.lorneto.food.ui.checkout

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.food.R

/**
 * Logs the dialog and shows the food price explanation.
 */
internal class FoodPriceInfoClick(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity,
    private val info: String
) : (View) -> Unit {

    private fun onInfoClick(it: View) {
        // The analytics name depends on Device.isLorneto(): the food event when true, the belanja
        // event otherwise.
        fragment.logDialogShown(activity, if (Device.isLorneto()) "food_price_explanation" else "belanja_price_explanation")
        val title = activity.resources.getString(R.string.label_harga_makanan)
        UIExtensions.showInfoDialog(activity, title, info)
    }

    override fun invoke(p1: View) { onInfoClick(p1) }
}
