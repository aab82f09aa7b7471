/*
 * Converts dp to pixels by multiplying by the display density factor.
 */
package com.selrizo.audio_trimmer

import android.content.Context

fun dpToPx(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}
