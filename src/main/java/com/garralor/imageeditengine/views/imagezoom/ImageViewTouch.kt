/*
 * An AppCompatImageView whose @JvmOverloads constructors let it be built from code or inflated
 * from XML.
 */
package com.garralor.imageeditengine.views.imagezoom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageViewTouch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
