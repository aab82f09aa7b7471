/*
 * Shows Friend rows in a RecyclerView, using the same merchant layout for every row. The
 * constructor's viewType fixes one holder type for all rows: a pick holder or a social holder.
 * Rows are bound straight from list, with no filtering.
 */
package com.selrizo.friend.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.friend.databinding.ItemMerchantMcBinding
import com.selrizo.friend.interfaces.FriendSocialInterface
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewholders.FriendMerchantVH
import com.selrizo.friend.viewholders.FriendSocialMerchantVH

class MerchantOnlyAdapter(
    val context: Context,
    val list: ArrayList<Friend>,
    val viewType: Int,
    val listener: BaseItemInterface,
    val friendType: Int = -1
): RecyclerView.Adapter<FriendMerchantVH>(){
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FriendMerchantVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendMerchantVH {
        // Only VIEW_TYPE_PICK makes a FriendMerchantVH; every other value makes a
        // FriendSocialMerchantVH from the same layout.
        val holder = if(viewType == VIEW_TYPE_PICK){
            val  binding = ItemMerchantMcBinding.inflate(LayoutInflater.from(context), parent, false)
            FriendMerchantVH(binding, listener)
        }else{
            val  binding = ItemMerchantMcBinding.inflate(LayoutInflater.from(context), parent, false)
            // The listener must implement FriendSocialInterface for this cast to work.
            FriendSocialMerchantVH(binding, friendType,listener as FriendSocialInterface)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // The same value is returned for every position, so one adapter never mixes the two holder
        // types.
        return viewType
    }

    companion object{
        const val VIEW_TYPE_SOCIAL = 2
        const val VIEW_TYPE_PICK = 1
    }
}
