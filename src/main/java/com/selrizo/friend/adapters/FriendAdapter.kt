/*
 * Shows a searchable list of Friend rows in a RecyclerView, with one row style fixed for the whole
 * adapter by the constructor's viewType. The adapter keeps two lists: list holds the rows on
 * screen, and oriList keeps the full set so a search can be undone. insertData and removePosition
 * change both lists together. Each filter pass rebuilds list from oriList. Holders take the
 * listener when they are created, so the listener must be set before the first rows are laid out.
 */
package com.selrizo.friend.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.friend.databinding.ItemMerchantBinding
import com.selrizo.friend.databinding.ItemMerchantSmBinding
import com.selrizo.friend.interfaces.FriendSocialInterface
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewholders.FriendSocialVH
import com.selrizo.friend.viewholders.FriendVH

class FriendAdapter(
    val context: Context,
    val list: ArrayList<Friend>,
    val viewType: Int,
    val isMyList: Boolean,
    val friendType: Int = -1
): RecyclerView.Adapter<FriendVH>(), Filterable{
    var listener: BaseItemInterface? = null
    /**
     * The full, unfiltered set that each search reads from; it starts empty and is filled only
     * through insertData.
     */
    var oriList: ArrayList<Friend> = arrayListOf()
    var userId = ""

    init{
        // Reads the stored user's serverId, or uses an empty string when there is none; the value
        // is passed to every social holder.
        userId = DataStoreHelper.getEatlineUserAwait(context)?.serverId ?: ""
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(query: CharSequence?): FilterResults {
                val key = query.toString().lowercase()
                val filteredList = arrayListOf<Friend>()

                // Both the key and the fields are lowercased, so the match ignores case: the key
                // "an" matches the name "Dana" or the username "ANDY".
                if(key.isNotEmpty()){
                    oriList.toMutableList().filterTo(filteredList){
                        it.name.lowercase().contains(key) || it.username.lowercase().contains(key)
                    }
                }else{
                    // An empty query shows every row in oriList again.
                    filteredList.addAll(oriList)
                }

                val filter = FilterResults()
                filter.values = filteredList

                return filter
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                list.clear()
                // The cast works because performFiltering always stores an ArrayList<Friend> in
                // values.
                list.addAll(results.values as ArrayList<Friend>)
                notifyDataSetChanged()
            }

        }
    }

    fun insertData(data: List<Friend>){
        list.addAll(data)
        oriList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Removes the first equal item from both lists, and pos must be its index in list so the
     * removal animation hits the right row.
     */
    fun removePosition(item: Friend, pos: Int){
        list.remove(item)
        oriList.remove(item)
        notifyItemRemoved(pos)
    }

    override fun onBindViewHolder(holder: FriendVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendVH {
        // Both pick types make a FriendVH from different bindings; any other value, including
        // VIEW_TYPE_SOCIAL, makes a FriendSocialVH.
        val holder = when(viewType){
            VIEW_TYPE_PICK -> {
                val binding = ItemMerchantBinding.inflate(LayoutInflater.from(context), parent, false)
                FriendVH(binding, listener)
            }
            VIEW_TYPE_PICK_MINI -> {
                val binding = ItemMerchantSmBinding.inflate(LayoutInflater.from(context), parent, false)
                FriendVH(binding, listener)
            }
            else -> {
                val binding = ItemMerchantBinding.inflate(LayoutInflater.from(context), parent, false)
                // The cast needs the listener to implement FriendSocialInterface when the social
                // layout is used.
                FriendSocialVH(binding, friendType,isMyList,userId, listener as FriendSocialInterface)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
     // Every position returns the same value, so all rows in one adapter share one holder type.
     return viewType
    }

    companion object{
        const val VIEW_TYPE_SOCIAL = 2
        const val VIEW_TYPE_PICK = 1
        const val VIEW_TYPE_PICK_MINI = 3
    }
}
