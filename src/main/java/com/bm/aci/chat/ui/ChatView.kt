/*
 * A vertical RecyclerView for the chat list that sets up its own layout and scrolling look on
 * creation, and refuses any adapter other than ChatACIAdapter.
 */
package com.bm.aci.chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.aci.chat.ui.adapter.ChatACIAdapter

internal class ChatView(
    context: Context,
    attributeSet: AttributeSet
) :RecyclerView(context,attributeSet){

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        overScrollMode = View.OVER_SCROLL_NEVER
        clipToPadding=false
        // These padding values are raw pixels; with clipToPadding off, rows scroll through the top
        // and bottom gaps instead of being cut at them.
        setPadding(0,16,0,16)
    }


    override fun setAdapter(adapter: Adapter<*>?) {
        // Null also fails this check, so passing null throws.
        if (adapter !is ChatACIAdapter){
            throw Exception("Only accept ChatACIAdapter")
        }
        super.setAdapter(adapter)
    }
}
