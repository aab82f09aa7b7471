/*
 * An AppCompatCheckBox under another name, with no behavior of its own.
 */
package com.selrizo.eatfilepicker.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs)
