package com.selrizo.content_creator.editor.text.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays the clips under the text being edited (no filter renderer).
 */
class VideoPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StyledPlayerView(context, attrs) {

    init {
        useController = false
    }
}
