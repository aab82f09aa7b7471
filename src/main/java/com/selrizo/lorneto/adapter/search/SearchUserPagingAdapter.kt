/*
 * Loads user search results page by page through PagingDataAdapter, reusing SearchUserAdapter's
 * holder and row layout. SearchUserRestoDiffCallback decides which rows are the same user and
 * whether they changed, so that only the affected rows are redrawn.
 */
package com.selrizo.lorneto.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.databinding.ComponentSearchUserBinding

class SearchUserPagingAdapter(
    private val callback: CallbackUserPaging
) : PagingDataAdapter<ListSearchUserResto, SearchUserAdapter.SearchUserViewHolder>(SearchUserRestoDiffCallback) {

    override fun onBindViewHolder(holder: SearchUserAdapter.SearchUserViewHolder, position: Int) {
        val data: ListSearchUserResto? = getItem(position)
        // getItem can return null, for example for a placeholder. In that case the holder is not
        // bound and keeps whatever it last showed.
        if (data != null) {
            holder.bindView(data, callback, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchUserAdapter.SearchUserViewHolder {
        val binding = ComponentSearchUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchUserAdapter.SearchUserViewHolder(binding)
    }

    /**
     * This callback is shared with SearchUserAdapter, so both adapters report taps with the tapped
     * view and the item.
     */
    interface CallbackUserPaging {
        fun onClickUser(view: View, data: ListSearchUserResto)
    }

    object SearchUserRestoDiffCallback : DiffUtil.ItemCallback<ListSearchUserResto>() {
        override fun areItemsTheSame(
            oldItem: ListSearchUserResto,
            newItem: ListSearchUserResto
        ): Boolean {
            return oldItem.id_user == newItem.id_user
        }

        override fun areContentsTheSame(
            oldItem: ListSearchUserResto,
            newItem: ListSearchUserResto
        ): Boolean {
            // This relies on the equals of ListSearchUserResto to decide whether a matched row
            // needs rebinding.
            return oldItem == newItem
        }
    }
}
