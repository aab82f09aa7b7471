/*
 * Extends the merchant row with social buttons. A follower list shows a remove-follower button,
 * and any other list shows follow or unfollow to match the Friend's following flag. A follow or
 * unfollow tap flips the flag on the Friend, swaps the visible button and notifies the
 * FriendSocialInterface at once. bind does not call super and repeats the base row binding itself.
 */
package com.selrizo.friend.viewholders

import android.view.View
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.friend.R
import com.selrizo.friend.databinding.ItemMerchantMcBinding
import com.selrizo.friend.interfaces.FriendSocialInterface
import com.selrizo.friend.models.Friend

class FriendSocialMerchantVH(val binding1: ItemMerchantMcBinding, val friendType: Int, val listener1: FriendSocialInterface): FriendMerchantVH(binding1, listener1){

    override fun bind(item: BaseModel) {
        // Hides all four social controls first, so a recycled row never keeps buttons from its
        // previous item.
        binding1.layoutSocialOptionMc.visibility = View.GONE
        binding1.btnRemoveFollowerMc.visibility = View.GONE
        binding1.btnFollowMc.visibility = View.GONE
        binding1.btnUnfollowMc.visibility = View.GONE
        if (item is Friend) {
            binding1.sivMerchantPickMc.loadCenterCropImageFromUrl(
                item.photo,
                200,
                200,
                R.drawable.bg_rect_gray
            )
            binding1.incMerchantInfoMc.tvMerchantName.text = item.name
            binding1.incMerchantInfoMc.tvMerchantAddress.text = "@" + item.username
            binding1.itemMerchantMc.setOnClickListener {
                // listener is the base-class field, which is the same object passed in as
                // listener1.
                listener.onItemClicked(adapterPosition, item)
            }
            binding1.layoutSocialOptionMc.visibility = View.VISIBLE
            // follower list: offer removal instead of the follow toggle
            if (friendType == Friend.FRIEND_TYPE_FOLLOWER){
                binding1.btnRemoveFollowerMc.visibility = View.VISIBLE
                binding1.btnRemoveFollowerMc.setOnClickListener {
                    listener1.removeFollower(adapterPosition, item)
                }
            } else {
                // Only the button opposite to the current state is shown, e.g. following=true
                // shows only unfollow.
                if (item.following){
                    activateUnfollowBtn(item)
                } else {
                    activateFollowBtn(item)
                }
            }
        }
    }

    fun activateFollowBtn(item: Friend){
        binding1.btnFollowMc.visibility = View.VISIBLE
        binding1.btnFollowMc.setOnClickListener {
            // The Friend is changed in place, so rebinding this same object later shows the new
            // state.
            item.following = true
            binding1.btnFollowMc.visibility = View.GONE
            // Each click handler installs the opposite handler, so repeated taps alternate follow
            // and unfollow calls to the listener.
            activateUnfollowBtn(item)
            listener1.follow(adapterPosition, item)
        }
    }

    fun activateUnfollowBtn(item: Friend){
        binding1.btnUnfollowMc.visibility = View.VISIBLE
        binding1.btnUnfollowMc.setOnClickListener{
            item.following = false
            binding1.btnUnfollowMc.visibility = View.GONE
            activateFollowBtn(item)
            listener1.unfollow(adapterPosition, item)
        }
    }
}
