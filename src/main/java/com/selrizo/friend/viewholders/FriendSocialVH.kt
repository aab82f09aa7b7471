/*
 * Binds a Friend into a social list row whose follow reports are deferred. bind hides every
 * control, fills in the photo, name and @username, and shows the social layout only when the
 * Friend's serverId differs from userId. On a follower list with isMyList the row offers removal.
 * Otherwise applyFollowUnfollow picks follow or unfollow from the following flag, or shows neither
 * in the merchant app. Taps flip the flag and swap buttons at once, but only record the item and
 * position and call DelayHelper.doAction. The 750 callback then sends follow or unfollow based on
 * the recorded item's flag at that moment.
 */
package com.selrizo.friend.viewholders

import android.view.View
import com.selrizo.eatline_core.helpers.DelayHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.friend.R
import com.selrizo.friend.databinding.ItemMerchantBinding
import com.selrizo.friend.interfaces.FriendSocialInterface
import com.selrizo.friend.models.Friend

class FriendSocialVH(val binding1: ItemMerchantBinding, val friendType: Int, val isMyList: Boolean, val userId: String, val listener1: FriendSocialInterface): FriendVH(binding1, listener1){

    /**
     * This holds the last bound Friend. The delayed callback reports the tapped item's state when
     * the delay fires, not the state at click time.
     */
    var currentItem: Friend? = null
    /**
     * Written only by the click handlers and read by the delayed callback. Until the first tap the
     * item is null and the position is -1, and the callback then does nothing.
     */
    private var pendingItem: Friend? = null
    private var pendingPosition = -1
    // reports the latest follow state once the user stops toggling
    private val delayHelper = DelayHelper({
        try {
            pendingItem?.let {
                // following is read when the callback runs, not per tap. After a follow tap and
                // then an unfollow tap, it holds false.
                if (it.following){
                    // The position is the one recorded when the button was tapped.
                    listener1.follow(pendingPosition, it)
                } else {
                    listener1.unfollow(pendingPosition, it)
                }
            }
        } catch (e: Exception) {

        }
    }, 750)

    override fun bind(item: BaseModel) {
        // Resets all social controls so a recycled row starts from a hidden state.
        binding1.layoutSocialOption.visibility = View.GONE
        binding1.btnRemoveFollower.visibility = View.GONE
        binding1.btnFollow.visibility = View.GONE
        binding1.btnUnfollow.visibility = View.GONE
        if (item is Friend) {
            currentItem = item
            binding1.sivMerchantPick.loadCenterCropImageFromUrl(
                item.photo,
                200,
                200,
                R.drawable.ic_round_person_24
            )
            binding1.incMerchantInfo.tvMerchantName.text = item.name
            binding1.incMerchantInfo.tvMerchantAddress.text = "@" + item.username
            binding1.itemMerchant.setOnClickListener {
                listener?.onItemClicked(bindingAdapterPosition, item)
            }
            // A row whose serverId equals userId gets no follow or remove controls.
            if (userId != item.serverId) {
                binding1.layoutSocialOption.visibility = View.VISIBLE
                // follower list: the owner may remove followers
                if (friendType == Friend.FRIEND_TYPE_FOLLOWER) {
                    // Without isMyList, follower rows fall back to the same follow toggle as other
                    // lists.
                    if (isMyList){
                        binding1.btnRemoveFollower.visibility = View.VISIBLE
                        binding1.btnRemoveFollower.setOnClickListener {
                            listener1.removeFollower(bindingAdapterPosition, item)
                        }
                    } else {
                        applyFollowUnfollow(item)
                    }
                } else {
                    applyFollowUnfollow(item)
                }
            } else {
                binding1.layoutSocialOption.visibility = View.GONE
            }
        }
    }

    fun activateFollowBtn(item: Friend){
        binding1.btnFollow.visibility = View.VISIBLE
        binding1.btnFollow.setOnClickListener {
            item.following = true
            binding1.btnFollow.visibility = View.GONE
            activateUnfollowBtn(item)
            // One holder keeps a single pending record, so a later tap overwrites the earlier item
            // and position.
            pendingItem = item
            pendingPosition = bindingAdapterPosition
            delayHelper.doAction()
        }
    }

    fun activateUnfollowBtn(item: Friend){
        binding1.btnUnfollow.visibility = View.VISIBLE
        binding1.btnUnfollow.setOnClickListener{
            item.following = false
            binding1.btnUnfollow.visibility = View.GONE
            activateFollowBtn(item)
            pendingItem = item
            pendingPosition = bindingAdapterPosition
            delayHelper.doAction()
        }
    }

    fun applyFollowUnfollow(item: Friend){
        // Clears the remove button, because this path also runs for follower rows when isMyList is
        // false.
        binding1.btnRemoveFollower.visibility = View.GONE
        // In the merchant app the layout stays visible but both follow buttons are hidden, so no
        // follow reports are made.
        if (Utility.isMerchantApp(binding1.layoutSocialOption.context)){
            binding1.btnUnfollow.visibility = View.GONE
            binding1.btnFollow.visibility = View.GONE
        } else {
            if (item.following){
                activateUnfollowBtn(item)
            } else {
                activateFollowBtn(item)
            }
        }
    }
}
