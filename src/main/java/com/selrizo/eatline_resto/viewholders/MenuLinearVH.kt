/*
 * Binds a RestoMenu into a linear menu row and reports taps to the listener. The photo loads
 * center-cropped at 200 by 200 with a gray placeholder, the menu name fills the title and the
 * merchant name fills the address line. Any item that is not a RestoMenu leaves the row's views
 * and click listener untouched.
 */
package com.selrizo.eatline_resto.viewholders

import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.databinding.ItemMenuLinearBinding
import com.selrizo.eatline_resto.models.RestoMenu
import com.selrizo.friend.R

open class MenuLinearVH(val binding: ItemMenuLinearBinding, val listener: BaseItemInterface) :
    BaseVH(binding.root) {

    override fun bind(item: BaseModel) {
        if (item is RestoMenu) {
            binding.apply {
                sivMerchantPickMc.loadCenterCropImageFromUrl(item.photo, 200, 200, R.drawable.bg_rect_gray)
                incMerchantInfoMc.tvMerchantName.text = item.name
                incMerchantInfoMc.tvMerchantAddress.text = item.merchant_name

                // adapterPosition is read when the tap happens rather than at bind time, so the
                // listener gets the row's position at that moment.
                itemMerchantMc.setOnClickListener {
                    listener.onItemClicked(adapterPosition, item)
                }
            }
        }
    }
}
