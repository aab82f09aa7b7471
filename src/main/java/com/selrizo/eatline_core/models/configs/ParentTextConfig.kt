/*
 * Groups two initially empty lists of TextConfig entries for loading and end texts.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class ParentTextConfig {
    val text_loading = arrayListOf<TextConfig>()
    val text_end = arrayListOf<TextConfig>()
}
