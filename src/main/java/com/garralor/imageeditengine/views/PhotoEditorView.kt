/*
 * A FrameLayout with no behaviour of its own; @JvmOverloads provides the constructors that layout
 * inflation and code use.
 */
package com.garralor.imageeditengine.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhotoEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
