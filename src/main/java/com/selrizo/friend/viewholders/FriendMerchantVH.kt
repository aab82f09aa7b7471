/*
 * Binds a Friend into a merchant-style list row. It loads the photo center-cropped at 200 by 200
 * with a gray placeholder, shows the name and the username with an @ prefix, and passes the row's
 * adapter position and item to the listener on tap. The class is open so FriendSocialMerchantVH
 * can extend it.
 */
package com.selrizo.friend.viewholders

import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.friend.R
import com.selrizo.friend.databinding.ItemMerchantMcBinding
import com.selrizo.friend.models.Friend

open class FriendMerchantVH(val binding: ItemMerchantMcBinding, val listener: BaseItemInterface): BaseVH(binding.root){


    override fun bind(item: BaseModel) {
        // Any item that is not a Friend leaves the row unchanged, so it keeps whatever a previous
        // bind put there.
        if (item is Friend) {
            binding.sivMerchantPickMc.loadCenterCropImageFromUrl(
                item.photo,
                200,
                200,
                R.drawable.bg_rect_gray
            )
            binding.incMerchantInfoMc.tvMerchantName.text = item.name
            binding.incMerchantInfoMc.tvMerchantAddress.text = "@" + item.username
            binding.itemMerchantMc.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects any moves made
                // after bind.
                listener.onItemClicked(adapterPosition, item)
            }
        }
    }
}
