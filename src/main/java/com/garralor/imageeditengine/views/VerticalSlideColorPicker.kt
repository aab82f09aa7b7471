/*
 * A bare View subclass with no drawing or touch handling of its own, constructible from code or
 * XML.
 */
package com.garralor.imageeditengine.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VerticalSlideColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
