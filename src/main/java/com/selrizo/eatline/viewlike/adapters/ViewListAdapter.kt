/*
 * Renders a paged list of ViewLike users as rows with an avatar, an HTML-styled name, a username
 * and a follow or following button picked from is_follow. Items come from PagingDataAdapter. Each
 * holder is inflated once in onCreateViewHolder and filled by bindItem from onBindViewHolder. Row
 * taps and button taps go to the Callback with the item and its live adapter position. Calling
 * setFollow at that position afterwards updates the flag and triggers a rebind that switches the
 * button.
 */
package com.selrizo.eatline.viewlike.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import com.selrizo.lorneto.core.databinding.ComponentNotificationFollowBinding

class ViewListAdapter(val context: Context, val callback: Callback) : PagingDataAdapter<ViewLike, ViewListAdapter.ViewHolder>(ViewListDiffCallback()) {

    /**
     * Identity is id_user, so the same user across reloads keeps its row. Content equality uses
     * ViewLike's equals.
     */
    class ViewListDiffCallback : DiffUtil.ItemCallback<ViewLike>() {
        override fun areItemsTheSame(oldItem: ViewLike,
                                     newItem: ViewLike): Boolean {
            return oldItem.id_user == newItem.id_user
        }

        override fun areContentsTheSame(oldItem: ViewLike,
                                        newItem: ViewLike): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Writes the new flag straight onto the stored item and notifies that position, so bindItem
     * runs again and shows the other button. When the slot holds a placeholder, only the notify
     * happens.
     */
    fun setFollow(position: Int, isFollow: Boolean) {
        getItem(position)?.is_follow = isFollow
        notifyItemChanged(position)
    }

    inner class ViewHolder(val binding: ComponentNotificationFollowBinding): RecyclerView.ViewHolder(binding.root) {
        private fun handleProfileClick(data: ViewLike, callback: Callback, holder: ViewHolder, view: View) {
            // A row without a username does not report profile clicks.
            if (data.username.isNotNull()) {
                // The position is looked up at click time and can be NO_POSITION (-1) while the
                // row is being removed.
                callback.onProfileClickListener(view, data, holder.absoluteAdapterPosition)
            }
        }

        private fun handleUnfollowClick(callback: Callback, data: ViewLike, holder: ViewHolder, view: View) {
            callback.onUnfollowClickListener(view, data, holder.absoluteAdapterPosition)
        }

        private fun handleFollowClick(callback: Callback, data: ViewLike, holder: ViewHolder, view: View) {
            callback.onFollowClickListener(view, data, holder.absoluteAdapterPosition)
        }

        /**
         * Every field and listener is reset on each call since holders are reused. The lambdas
         * close over this call's data.
         */
        fun bindItem(data: ViewLike, callback: Callback) {
            if (data.photo.isNotEmpty()) with(UIExtensions) { binding.image.loadCircleUser(data.photo) }
            // A missing nama yields empty text, and HTML tags in it are rendered rather than shown
            // literally.
            binding.title.text = HtmlCompat.fromHtml(data.nama ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            itemView.setOnClickListener { handleProfileClick(data, callback, this, it) }
            binding.subtitle.text = data.username
            with(UIExtensions) {
                // For a followed user btnFollow is hidden and btnMessage shown. Otherwise it is
                // the reverse, so exactly one is visible.
                if (data.is_follow) {
                    binding.btnFollow.gone()
                    binding.btnMessage.visible()
                } else {
                    binding.btnFollow.visible()
                    binding.btnMessage.gone()
                }
            }

            binding.btnFollow.text = "Ikuti"
            binding.btnMessage.text = "Mengikuti"

            binding.btnMessage.strokeColor = AppCompatResources.getColorStateList(context, R.color.p_50)
            binding.btnMessage.setTextColor(AppCompatResources.getColorStateList(context, R.color.p_50))

            // btnMessage, visible only when followed, reports an unfollow.
            binding.btnMessage.setOnClickListener { handleUnfollowClick(callback, data, this, it) }

            binding.btnFollow.setOnClickListener { handleFollowClick(callback, data, this, it) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholders return null and leave the holder's earlier content in place.
        getItem(position)?.let { holder.bindItem(it, callback) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ComponentNotificationFollowBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    /**
     * Each method gets the clicked view, its item and its adapter position. That position is what
     * setFollow expects.
     */
    interface Callback {
        fun onProfileClickListener(view: View, menu: ViewLike, position: Int)
        fun onUnfollowClickListener(view: View, menu: ViewLike, position: Int)
        fun onFollowClickListener(view: View, menu: ViewLike, position: Int)
    }
}
