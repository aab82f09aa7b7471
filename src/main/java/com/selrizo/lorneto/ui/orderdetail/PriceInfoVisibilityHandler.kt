/*
 * Shows or hides the price-info icon from a config object, and attaches a click handler built from
 * that same config.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.utils.setOnSafeClickListener

class PriceInfoVisibilityHandler(
    private val fragment: OrderDetailMultirestoFragment,
    private val activity: Activity
) : (CustomeConfigNft) -> Unit {
    override fun invoke(raw: CustomeConfigNft) {
        with(UIExtensions) {
            // An empty app_price_info gives gone, so the icon takes no layout space. The listener
            // below is still attached in both cases.
            if (raw.app_price_info.length > 0) {
                fragment.binding.ivPriceInfo.visible()
            } else {
                fragment.binding.ivPriceInfo.gone()
            }
        }
        fragment.binding.ivPriceInfo.setOnSafeClickListener(
            MultirestoPriceInfoClickHandler(fragment, activity, raw)
        )
    }
}
