/*
 * Fills one location row from a merchant (its name, its place name and a distance label built from
 * distance_m) and makes the whole row report clicks.
 */
package com.selrizo.content_creator.location.viewholders

import com.selrizo.content_creator.databinding.ItemLocationBinding
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.lorneto.core.utils.RouteMap

class LocationVH(
    val binding: ItemLocationBinding,
    val listener: BaseItemInterface
) : BaseVH(binding.root) {

    override fun bind(item: BaseModel) {
        // Items of any other model type are left unbound, so a recycled row keeps its earlier text
        // and click handler.
        if (item is MerchantModel) {
            binding.tvMerchantName.text = item.merchant_name
            binding.tvMerchantAddress.setTextOrHide(item.location_name)
            binding.tvRangeLocation.setTextOrHide(
                RouteMap.getDistanceToMOrKm(item.distance_m.toString())
            )

            binding.root.setOnClickListener {
                listener.onItemClicked(adapterPosition, item)
            }
        }
    }
}
