/*
 * Backs a RecyclerView of video clips with the list passed in. Each MediaVideo is bound into a
 * ClipVH inflated from item_clips, and the list is reordered in place when a row is dragged. The
 * same DragListener is handed to every view holder and is also told of each move.
 */
package com.selrizo.content_creator.editor.clips.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.content_creator.R
import com.selrizo.content_creator.editor.clips.interfaces.DragListener
import com.selrizo.content_creator.editor.clips.interfaces.ItemTouchListener
import com.selrizo.content_creator.editor.clips.viewholders.ClipVH
import com.selrizo.content_creator.models.MediaVideo

import java.util.Collections

class ClipsAdapter(val context: Context, val list: ArrayList<MediaVideo>, val dragListener: DragListener): RecyclerView.Adapter<ClipVH>(), ItemTouchListener {
    var selected = 0

    override fun getItemCount(): Int { return list.size }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Collections.swap exchanges the two entries instead of shifting the ones between them.
        // The listener's onEndDrag is called on every move step, not only at drop.
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        dragListener.onEndDrag(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: ClipVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_clips, parent, false)
        return ClipVH(view, dragListener)
    }
}
