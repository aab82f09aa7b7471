/*
 * Keeps chat messages in a mutable list and shows each one in one of three row layouts, chosen by
 * its type: "out", "in", or anything else as admin. Messages come in through setData (only into an
 * empty list) or addData (append), and clearData empties the list. Each of these calls the
 * matching notify method so the RecyclerView stays in step. Outgoing and incoming rows show either
 * an image or text, plus a time, and report long presses. Outgoing rows also show a read
 * indicator, which readAllMyMessages switches to read. Image taps and long presses go back through
 * ChatAdapterCallback.
 */
package com.bm.aci.chat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bm.aci.chat.R
import com.bm.aci.chat.api.response.Chat
import com.bm.aci.chat.core.getInfoTime2
import com.bm.aci.chat.core.gone
import com.bm.aci.chat.core.load
import com.bm.aci.chat.core.toHour
import com.bm.aci.chat.core.visible

internal class ChatACIAdapter(val callback:ChatAdapterCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host to react to a tap on a message image, given its URL, and to a long
     * press on a row, given the message text.
     */
    interface ChatAdapterCallback{
        fun onImageClicked(url:String)
        fun onLongClicked(text: String)
    }

    /**
     * Public and mutable; direct edits to it are not announced to the RecyclerView, unlike changes
     * made through this adapter's methods.
     */
    val chats: MutableList<Chat> = mutableListOf()

    fun addData(data: Chat) {
        this.chats.add(data)
        // Called after add, so lastPosition already counts the new item: a list growing from 3 to
        // 4 notifies position 3.
        notifyItemInserted(lastPosition)
    }

    /**
     * Is -1 when the list is empty.
     */
    val lastPosition: Int
        get() = itemCount - 1

    fun clearData() {
        this.chats.clear()
        notifyDataSetChanged()
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val outgoingType = 1
    private val incomingType = 2
    private val adminType = 3

    override fun getItemCount(): Int {
        return this.chats.size
    }

    override fun getItemViewType(position: Int): Int {
        val type = chats[position]
        // Any value other than exactly "out" or "in", including other letter case or an empty
        // string, falls to the admin type.
        return when {
            type.room_message_type == "out" -> {
                outgoingType
            }
            type.room_message_type == "in" -> {
                incomingType
            }
            else -> {
                adminType
            }
        }
    }

    /**
     * Counts the outgoing messages from userId. With two such messages, times 2 gives true and
     * times 3 gives false. A times of 0 or less is always true.
     */
    fun isAlreadyChat(userId: String, times: Int): Boolean {
        return chats.count { it.room_user == userId && it.room_message_type == "out" } >= times
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder was built for its view type in onCreateViewHolder, so these casts match.
        if (holder.itemViewType == outgoingType) {
            (holder as OutgoingChatViewHolder).bindChat(this.chats[position])
        } else if (holder.itemViewType == incomingType) {
            (holder as IncomingChatViewHolder).bindChat(this.chats[position])
        } else if (holder.itemViewType == adminType) {
            (holder as AdminChatViewHolder).bindChat(this.chats[position])
        }
    }

    /**
     * Unknown view types also get the admin layout, matching the else branch of getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == outgoingType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.outgoing_chat, parent, false)
            OutgoingChatViewHolder(view)
        } else if (viewType == incomingType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.incoming_chat, parent, false)
            IncomingChatViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.admin_chat, parent, false)
            AdminChatViewHolder(view)
        }
    }

    internal inner class OutgoingChatViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bindChat(chat: Chat) {
            // A recycled holder may still carry another message's state, so both branches set the
            // visibility of the image and the text explicitly.
            if (chat.room_message_image.isNotEmpty()) {
                view.findViewById<ImageView>(R.id.iv_chat_image)
                    .load(chat.room_message_image)
                view.findViewById<ImageView>(R.id.iv_chat_image)
                    .visible()
                view.findViewById<ImageView>(R.id.iv_chat_image).setOnClickListener {
                    callback.onImageClicked(chat.room_message_image)
                }
                view.findViewById<TextView>(R.id.tv_chat_message).gone()
            } else {
                view.findViewById<ImageView>(R.id.iv_chat_image).gone()
                view.findViewById<TextView>(R.id.tv_chat_message).visible()
            }
            // The text is set even when it is hidden, so a long press on an image row still passes
            // the message text.
            view.findViewById<TextView>(R.id.tv_chat_message).text = chat.room_message_text
            view.setOnLongClickListener {
                callback.onLongClicked(chat.room_message_text)
                return@setOnLongClickListener true
            }
            view.findViewById<TextView>(R.id.tv_chat_time).text = chat.room_message_date.toHour()
            // Only 1 counts as read; any other value shows the gray indicator.
            if (chat.room_message_is_read == 1) {
                view.findViewById<ImageView>(R.id.iv_chat_indicator)
                    .setImageResource(R.drawable.ic_round_done_all_24_read)
            } else {
                view.findViewById<ImageView>(R.id.iv_chat_indicator)
                    .setImageResource(R.drawable.ic_round_done_all_24_gray)
            }
        }

    }

    /**
     * Changes the stored Chat objects in place and redraws every row, since any outgoing row may
     * change.
     */
    fun readAllMyMessages(){
        chats.forEach {
            if (it.room_message_type == "out"){
                it.room_message_is_read = 1
            }
        }

        notifyDataSetChanged()
    }

    internal inner class IncomingChatViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Same image and text handling as outgoing rows, but without a read indicator.
         */
        fun bindChat(chat: Chat) {
            if (chat.room_message_image.isNotEmpty()) {
                view.findViewById<ImageView>(R.id.iv_chat_image)
                    .load(chat.room_message_image)
                view.findViewById<ImageView>(R.id.iv_chat_image).visible()
                view.findViewById<ImageView>(R.id.iv_chat_image).setOnClickListener {
                    callback.onImageClicked(chat.room_message_image)
                }
                view.findViewById<TextView>(R.id.tv_chat_message).gone()
            } else {
                view.findViewById<ImageView>(R.id.iv_chat_image).gone()
                view.findViewById<TextView>(R.id.tv_chat_message).visible()
            }
            view.findViewById<TextView>(R.id.tv_chat_message).text = chat.room_message_text

            view.setOnLongClickListener {
                callback.onLongClicked(chat.room_message_text)
                return@setOnLongClickListener true
            }
            view.findViewById<TextView>(R.id.tv_chat_time).text = chat.room_message_date.toHour()
        }

    }

    internal inner class AdminChatViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Admin rows bind only the time, passing the date and this pattern to getInfoTime2; the
         * message text and image are not bound.
         */
        fun bindChat(chat: Chat) {

            view.findViewById<TextView>(R.id.tv_chat_time).text =
                getInfoTime2("yyyy-MM-dd HH:mm:ss", chat.room_message_date)
        }

    }

    /**
     * Does nothing when chats already holds messages, whatever forceUpdate is; call clearData
     * first to replace the list.
     */
    fun setData(dataSet: List<Chat>, forceUpdate: Boolean = true) {
        if (chats.isEmpty()) {
            if (forceUpdate) {
                chats.clear()
            }
            chats.addAll(dataSet)
            notifyDataSetChanged()
        }
    }

}
