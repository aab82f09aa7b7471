/*
 * Selection and clear hooks for a touched row; ClipVH leaves both empty.
 */
package com.selrizo.content_creator.editor.clips.interfaces

interface VHTouchListener {
    fun onItemSelected()
    fun onItemClear()
}
