/*
 * Receives clip row events: a long press starts a drag, each reorder step reports its positions,
 * and a confirmed tap reports the clip.
 */
package com.selrizo.content_creator.editor.clips.interfaces

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.content_creator.models.MediaEditable

interface DragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    fun onEndDrag(fromPosition: Int, toPosition: Int)
    fun onClicked(position: Int, item: MediaEditable)
}
