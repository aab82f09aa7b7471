/*
 * Finds where a bitmap starts inside an ImageView by reading the translation terms of the view's
 * image matrix. It can also add the view's top and left padding and margins.
 */
package com.garralor.imageeditengine

import android.graphics.Matrix
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

abstract class BaseImageEditActivity : AppCompatActivity() {
    companion object {
        /**
        * Pass an Image View and get the bitmap's y offset (index 0) and x offset (index 1)
        * on the image
        */
        fun getBitmapOffset(img: ImageView, includeLayout : Boolean): IntArray {
            val offset = IntArray(2)
            val values = FloatArray(9)
            img.imageMatrix.getValues(values)

            // toInt truncates toward zero, so a translation of 12.7 becomes 12.
            offset[0] = values[Matrix.MTRANS_Y].toInt()
            offset[1] = values[Matrix.MTRANS_X].toInt()

            if (includeLayout) {
                // The cast throws ClassCastException unless the view's layout params are
                // MarginLayoutParams.
                val lp = img.layoutParams as ViewGroup.MarginLayoutParams
                val paddingTop = img.paddingTop
                val paddingLeft = img.paddingLeft

                // With a matrix Y of 40, paddingTop 8 and topMargin 16, offset[0] is 64.
                offset[0] += paddingTop + lp.topMargin
                offset[1] += paddingLeft + lp.leftMargin
            }

            return offset
        }

    }
}
