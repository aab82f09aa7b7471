/*
 * Styles the active-order icon for a food or shop order. Size, card color and drawable are chosen
 * from Device.isLorneto() and the order's is_shop flag. An is_shop of 0 selects the food look, and
 * any other value selects the store look.
 */
package com.lorneto.history.adapter

import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.history.R
import com.lorneto.history.databinding.ComponentOrderActiveBinding

class FoodStoreIconUpdater(
    private val binding: ComponentOrderActiveBinding,
    private val adapter: OrderActiveAdapter,
    private val item: DataPesananItem
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        updateFoodStoreIcon(index)
    }

    private fun updateFoodStoreIcon(index: Int) {
        // The layout params are changed in place and set back in each branch, which makes the view
        // lay out again at the new size.
        val lp = binding.ivOrderActive.layoutParams

        // Lorneto case: a 50sdp square, with a champagne card and ic_food_order for food, or a
        // purplish pink card and ic_store otherwise.
        if (Device.isLorneto()) {
            lp.height = adapter.context.resources.getDimensionPixelSize(R.dimen._50sdp)
            lp.width = adapter.context.resources.getDimensionPixelSize(R.dimen._50sdp)
            binding.ivOrderActive.layoutParams = lp
            if (item.is_shop == 0) {
                binding.cvOrderActive.setCardBackgroundColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.champagne
                    )
                )
                binding.ivOrderActive.setImageResource(R.drawable.ic_food_order)
            } else {
                binding.cvOrderActive.setCardBackgroundColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.purplish_pink_shade
                    )
                )
                binding.ivOrderActive.setImageResource(R.drawable.ic_store)
            }
        } else {
            // Otherwise the icon is a 77sdp square on a white card, showing ic_home_food or
            // ic_home_store.
            lp.height = adapter.context.resources.getDimensionPixelSize(R.dimen._77sdp)
            lp.width = adapter.context.resources.getDimensionPixelSize(R.dimen._77sdp)
            binding.ivOrderActive.layoutParams = lp
            binding.cvOrderActive.setCardBackgroundColor(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.white
                )
            )
            // The card color here is the same for both kinds; only the drawable follows is_shop.
            if (item.is_shop == 0) {
                binding.ivOrderActive.setImageResource(R.drawable.ic_home_food)
            } else {
                binding.ivOrderActive.setImageResource(R.drawable.ic_home_store)
            }
        }
    }
}
