/*
 * Fills a row in either of two merchant-style layouts with a Friend's photo, name and "@username",
 * and passes row taps to an optional listener. The binding's concrete type picks which layout's
 * views are written. Both branches do the same work on their own layout's views.
 */
package com.selrizo.friend.viewholders

import androidx.viewbinding.ViewBinding
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.friend.R
import com.selrizo.friend.databinding.ItemMerchantBinding
import com.selrizo.friend.databinding.ItemMerchantSmBinding
import com.selrizo.friend.models.Friend

open class FriendVH(
    val binding: ViewBinding,
    val listener: BaseItemInterface?
) : BaseVH(binding.root) {
    override fun bind(item: BaseModel) {
        // Items that are not a Friend are skipped, so a recycled row keeps whatever content and
        // click listener it last had.
        if (item !is Friend) return
        // A binding of any other type falls through, and nothing is bound.
        when (binding) {
            is ItemMerchantBinding -> {
                binding.sivMerchantPick.loadCenterCropImageFromUrl(
                    item.photo,
                    200,
                    200,
                    R.drawable.ic_round_person_24
                )
                binding.incMerchantInfo.tvMerchantName.text = item.name
                binding.incMerchantInfo.tvMerchantAddress.text = "@${item.username}"
                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // matches the row's current place in the list. A null listener makes taps do
                // nothing, and each bind replaces the previous click listener.
                binding.itemMerchant.setOnClickListener { listener?.onItemClicked(adapterPosition, item) }
            }
            is ItemMerchantSmBinding -> {
                binding.sivMerchantPick.loadCenterCropImageFromUrl(
                    item.photo,
                    200,
                    200,
                    R.drawable.ic_round_person_24
                )
                binding.incMerchantInfo.tvMerchantName.text = item.name
                binding.incMerchantInfo.tvMerchantAddress.text = "@${item.username}"
                binding.itemMerchant.setOnClickListener { listener?.onItemClicked(adapterPosition, item) }
            }
        }
    }
}
