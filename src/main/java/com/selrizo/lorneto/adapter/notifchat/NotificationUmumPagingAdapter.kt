/*
 * Displays paged general notifications and reports taps to a Callback. Items arrive through
 * PagingDataAdapter and are diffed by NotificationDiffCallback; each loaded item is bound with its
 * subject, content, formatted send time, circular icon and a background color for its read state.
 * validateReadAll works on the loaded snapshot, marking unread items read in place and notifying
 * their rows so they rebind with the read color.
 */
package com.selrizo.lorneto.adapter.notifchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.databinding.ComponentNotificationUmumBinding
import com.selrizo.lorneto.loadCircle

class NotificationUmumPagingAdapter(private val callback: Callback):
    PagingDataAdapter<ListUmumNotification, NotificationUmumPagingAdapter.NotificationViewHolder>(NotificationDiffCallback()) {

    interface Callback {
        fun onNotifClick(data: ListUmumNotification, position: Int, view: View)
    }

    inner class NotificationViewHolder(private val binding: ComponentNotificationUmumBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: ListUmumNotification, callback: Callback, position: Int) {
            binding.apply {
                title.text = data.subject
                subtitle.text = data.content
                time.text = UIExtensions.getInfoTime("yyyy-MM-dd HH:mm:ss", data.sent_at)
                (if (data.icon.isNull()) "" else data.icon)?.let {
                    image.loadCircle(it)
                }
                val colorRead = if (data.isRead) R.color.b_0 else R.color.p_010
                lytMain.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        colorRead
                    )
                )
                // The position passed on is the one captured at bind time, together with the whole
                // item view.
                binding.lytMain.setOnClickListener{callback.onNotifClick(data, position, itemView)}
            }
        }
    }

    fun validateReadAll(){
        val loaded = snapshot()
        val data =  loaded.items.filter { !it.isRead }
        var i = 0
        data.forEach{ item ->
            logError(this, "Index $i Validate All ${item.sent_at} Read ${item.isRead}")
            item.isRead = true
            // Lookup is by identity, finding this same object in the snapshot; with loaded items
            // [read, unread, unread], rows 1 and 2 are notified.
            this.notifyItemChanged(loaded.indexOfFirst { it === item })
            i++
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and such a row is left unbound.
        getItem(position)?.let {
            holder.bindView(it, callback, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return ComponentNotificationUmumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            NotificationViewHolder(it)
        }
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<ListUmumNotification>() {
        override fun areItemsTheSame(oldItem: ListUmumNotification, newItem: ListUmumNotification): Boolean {
            // Items count as the same notification when their id_notif values match; their
            // contents are then compared with equals to decide whether the row must rebind.
            return oldItem.id_notif == newItem.id_notif
        }

        override fun areContentsTheSame(oldItem: ListUmumNotification, newItem: ListUmumNotification): Boolean {
            return oldItem == newItem
        }
    }
}
