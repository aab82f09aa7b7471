package com.selrizo.lorneto.adapter.notifchat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.chat.ListChat
import com.selrizo.lorneto.databinding.ComponentChatBinding
import com.selrizo.lorneto.databinding.ComponentListEmptyBinding
import com.selrizo.lorneto.loadCircleUser

class ChatAdapter constructor(
    private val context:Context,
    private val chats: MutableList<ListChat>,
    private val callback: Callback,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two constants pick which holder onCreateViewHolder inflates. Any other view type
     * throws.
     */
    private val chatViewType = 1
    private var emptyViewType = 0

    interface Callback {
        fun onChatClick(data: ListChat, position: Int, view: View)
    }

    inner class ChatEmptyViewHolder(private val binding: ComponentListEmptyBinding): RecyclerView.ViewHolder(binding.root){
        fun bindView(){
            binding.apply {
                ivListEmpty.setImageResource(R.drawable.ic_chat_empty)
                tvListTitleEmpty.text = "Belum ada riwayat chat dengan  driver"
                tvListSubtitleEmpty.text = "Saat Anda pesan layanan RideHub, Anda bisa lihat riwayat chat driver di sini."
            }
        }
    }

    inner class ChatViewHolder(private val binding: ComponentChatBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is captured when the row is bound, so the click callback reports that value.
         */
        fun bindView(data: ListChat, callback: Callback, position: Int) {
            binding.apply {
                // Only the first entry of room_last_chat decides the read mark. An empty list
                // hides it.
                if (data.room_last_chat.isNotEmpty()){
                    // An outgoing message that has been read shows the read icon tinted p_50.
                    if (data.room_last_chat[0].room_message_is_read == 1 && data.room_last_chat[0].room_message_type=="out" ){
                        //sudah end dan sudah read
                        ivStatusRead.visible()
                        // The image is set again on every bind because a recycled holder may carry
                        // another row's state.
                        ivStatusRead.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_readed_chat
                            )
                        )
                        ivStatusRead.setColorFilter(ContextCompat.getColor(context, R.color.p_50))
                    }else if(data.room_last_chat[0].room_message_is_read == 0 && data.room_last_chat[0].room_message_type=="out" ){
                        //sudah end dan belum read
                        ivStatusRead.visible()
                        ivStatusRead.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_readed_chat
                            )
                        )
                        ivStatusRead.setColorFilter(ContextCompat.getColor(context, R.color.b_25))
                    }else{
                        ivStatusRead.gone()
                    }
                } else{
                    ivStatusRead.gone()
                }
                name.text = data.room_receiver_alias
                image.loadCircleUser(data.room_receiver_photo)
                val lastChat = if (data.room_last_chat.isNotEmpty()){
                    // A first message with a non-empty image shows a fixed label instead of its
                    // text.
                    if (data.room_last_chat[0].room_message_image.isNotEmpty()){
                        "Gambar terkirim"
                    }else{
                        data.room_last_chat[0].room_message_text
                    }
                }else{
                    ""
                }

                chat.text = lastChat
                // last_update is parsed with the pattern yyyy-MM-dd HH:mm:ss.
                time.text = UIExtensions.getInfoTime("yyyy-MM-dd HH:mm:ss", data.last_update)
                count.text = data.room_unread_chat.toString()
                itemView.setOnClickListener { callback.onChatClick(data, position, itemView) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The empty-state type is returned only while chats holds no items.
        return if(chats.size == 0) {
            emptyViewType
        } else {
            chatViewType
        }
    }

    /**
     * This replaces the whole list and redraws every row, so no per-item change animations run.
     */
    fun insertData(data: List<ListChat>){
        this.chats.clear()
        this.chats.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ChatViewHolder -> holder.bindView(chats[position], callback, position)
            is ChatEmptyViewHolder -> holder.bindView()
            else -> {throw IllegalArgumentException()}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            chatViewType -> {
                ComponentChatBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    ChatViewHolder(it)
                }
            }

            emptyViewType ->{
                ComponentListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    ChatEmptyViewHolder(it)
                }
            }

            else ->{
                throw IllegalArgumentException()
            }
        }
    }
}
