package com.selrizo.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.profile.databinding.ComponentChatBinding
import com.selrizo.profile.databinding.ComponentListEmptyBinding
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.chat.ListChat
import com.selrizo.lorneto.core.utils.Device

/**
 * Shows chat rooms. insertData clears and refills this same list object, so the caller's list
 * changes along with it.
 */
class ChatAdapter(
    private val items: MutableList<ListChat>,
    private val callback: Callback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Callback {
        fun onChatClick(data: ListChat, position: Int, view: View)
    }

    private var emptyViewType = 0
    private val chatViewType = 1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.size == 0)
            emptyViewType
        else
            chatViewType
    }

    /**
     * Replaces the whole contents rather than appending. notifyDataSetChanged is used because any
     * row may differ after the swap, and passing empty data drops every row.
     */
    fun insertData(data: List<ListChat>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the holder's class rather than the view type, and rejects a holder of any
     * other class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatViewHolder -> holder.bindView(items[position], callback, position)
            is ChatEmptyViewHolder -> holder.bindView()
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            chatViewType -> ChatViewHolder(
                ComponentChatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            emptyViewType -> ChatEmptyViewHolder(
                ComponentListEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException()
        }
    }

    inner class ChatViewHolder(
        private val binding: ComponentChatBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: ListChat, callback: Callback, position: Int) {
            binding.name.text = data.room_receiver_alias
            with(UIExtensions) { binding.image.loadCircleUser(data.room_receiver_photo) }
            // Only the first entry of room_last_chat is previewed. An image on it takes precedence
            // over its text, and an empty list shows a blank line.
            binding.chat.text = if (data.room_last_chat.isNotEmpty()) {
                if (data.room_last_chat[0].room_message_image.isNotEmpty()) {
                    "Gambar terkirim"
                } else {
                    data.room_last_chat[0].room_message_text
                }
            } else {
                ""
            }
            binding.time.text = UIExtensions.getInfoTime("yyyy-MM-dd HH:mm:ss", data.last_update)
            binding.count.text = data.room_unread_chat.toString()
            // The position is captured at bind time and handed to the callback together with the
            // clicked row view.
            itemView.setOnClickListener {
                callback.onChatClick(data, position, itemView)
            }
        }
    }

    inner class ChatEmptyViewHolder(val binding: ComponentListEmptyBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView() {
            binding.tvListTitleEmpty.text = "Belum ada riwayat chat dengan  driver"
            binding.tvListSubtitleEmpty.text = "Saat Anda pesan layanan ${if (Device.isLorneto()) "Rideo" else "Kotara"}, Anda bisa lihat riwayat chat driver di sini."
        }
    }
}
