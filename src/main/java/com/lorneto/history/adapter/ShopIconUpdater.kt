/*
 * Sizes the active-order icon for a shop order and sets ic_home_shop. It acts as an Int callback
 * on the order-active binding, using the adapter's context. When Device.isLorneto() is true the
 * icon is 40sdp on a light bluish green card; otherwise it is 70sdp and keeps the current card
 * background.
 */
package com.lorneto.history.adapter

import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.history.R
import com.lorneto.history.databinding.ComponentOrderActiveBinding

class ShopIconUpdater(
    private val binding: ComponentOrderActiveBinding,
    private val adapter: OrderActiveAdapter
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        updateShopIcon(index)
    }

    private fun updateShopIcon(index: Int) {
        val lp = binding.ivOrderActive.layoutParams

        if (Device.isLorneto()) {
            lp.height = adapter.context.resources.getDimensionPixelSize(R.dimen._40sdp)
            lp.width = adapter.context.resources.getDimensionPixelSize(R.dimen._40sdp)
            binding.cvOrderActive.setCardBackgroundColor(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.light_bluish_green
                )
            )
        } else {
            lp.height = adapter.context.resources.getDimensionPixelSize(R.dimen._70sdp)
            lp.width = adapter.context.resources.getDimensionPixelSize(R.dimen._70sdp)
        }

        // Writing the params back triggers a new layout, so the width and height take effect.
        binding.ivOrderActive.layoutParams = lp
        binding.ivOrderActive.setImageResource(R.drawable.ic_home_shop)
    }
}
