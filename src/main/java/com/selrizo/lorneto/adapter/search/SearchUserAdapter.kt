/*
 * Shows user search results from a plain mutable list and reports taps through the paging
 * adapter's CallbackUserPaging interface. SearchUserViewHolder is nested rather than inner, so
 * SearchUserPagingAdapter creates and binds it as well. A bind fills the circular photo, name and
 * @username and always hides the jastip layout.
 */
package com.selrizo.lorneto.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.databinding.ComponentSearchUserBinding
import com.selrizo.lorneto.loadCircleUser

class SearchUserAdapter(
    private val userList: MutableList<ListSearchUserResto>,
    private val callback: SearchUserPagingAdapter.CallbackUserPaging
) : RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder>() {
    override fun getItemCount(): Int = userList.size

    /**
     * Reports the old rows removed and the new rows inserted. The constructor's list is cleared
     * and refilled in place.
     */
    fun insertData(data: List<ListSearchUserResto>) {
        val oldList = userList.size
        userList.clear()
        userList.addAll(data)
        notifyItemRangeRemoved(0, oldList)
        notifyItemRangeInserted(0, data.size)
    }

    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        holder.bindView(userList[position], callback, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserViewHolder {
        val binding = ComponentSearchUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchUserViewHolder(binding)
    }

    /**
     * Not an inner class, so it needs no adapter instance. Both adapters in this package construct
     * it from a ComponentSearchUserBinding.
     */
    class SearchUserViewHolder(private val binding: ComponentSearchUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(
            data: ListSearchUserResto,
            callback: SearchUserPagingAdapter.CallbackUserPaging,
            position: Int
        ) {
            // A null photo is replaced with an empty string before it reaches loadCircleUser.
            binding.image.loadCircleUser(if (data.photo.isNull()) "" else data.photo)
            binding.title.text = data.nama
            // The username is shown with a leading "@". For example, "budi" becomes "@budi".
            binding.subtitle.text = "@${data.username}"
            // User rows never show the jastip layout.
            binding.lytJastip.gone()
            // The tapped view and the item are reported. The position argument is not passed on.
            itemView.setOnClickListener { onUserClick(callback, data, it) }
        }

        companion object {
            /**
             * This lives in the companion object, so it needs no holder instance. It forwards the
             * view and the item unchanged.
             */
            fun onUserClick(
                callback: SearchUserPagingAdapter.CallbackUserPaging,
                data: ListSearchUserResto,
                it: View
            ) {
                callback.onClickUser(it, data)
            }
        }
    }
}
