/*
 * Callbacks that a sound list row sends to its host beyond the base item click: bookmark toggles,
 * option taps, trim requests and rename requests, most with the row position.
 */
package com.selrizo.content_creator.editor.picksound.interfaces

import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.interfaces.BaseItemInterface

interface SoundListInterface : BaseItemInterface {

    fun onBookmarkClicked(position: Int, item: MediaSound)

    fun onOptionClicked(position: Int, item: MediaSound, fragmentPosition: Int)

    fun onTrimAudio(item: MediaSound)

    fun onChangeName(position: Int, item: MediaSound, fragmentPosition: Int)

}
