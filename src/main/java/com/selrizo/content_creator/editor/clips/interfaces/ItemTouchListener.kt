/*
 * Reorders items by position; ClipsAdapter swaps entries and returns true.
 */
package com.selrizo.content_creator.editor.clips.interfaces

interface ItemTouchListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
