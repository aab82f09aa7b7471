/*
 * Holds a bitmap with start and end seconds, both -1 until set.
 */
package com.selrizo.content_creator.models

import android.graphics.Bitmap

class WatermarkTime {
    var bitmap: Bitmap? = null
    var startSecond = -1
    var endSecond = -1
}
