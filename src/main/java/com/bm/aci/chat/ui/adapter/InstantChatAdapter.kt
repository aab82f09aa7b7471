/*
 * Shows a list of strings fixed at construction, one per item_instant_chat row, and hands the
 * tapped string to onClick. This adapter never adds or removes rows. It only binds the strings it
 * was given.
 */
package com.bm.aci.chat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bm.aci.chat.R

internal class InstantChatAdapter(
    private val chats: List<String>,
    private val onClick: (text: String) -> Unit
) : RecyclerView.Adapter<InstantChatAdapter.ViewHolder>() {

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bindItem(chat: String) {
            view.findViewById<TextView>(R.id.tv_instant_chat).text = chat
            // The listener is replaced on each bind, so a recycled row always reports the string
            // it currently shows.
            itemView.setOnClickListener {
                onClick(chat)
            }
        }

    }

    override fun getItemCount(): Int {
        return chats.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(chats[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_instant_chat, parent, false)
        )
    }

}
