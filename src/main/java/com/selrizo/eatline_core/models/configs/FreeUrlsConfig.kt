/*
 * Holds a mutable list of URL strings, empty by default.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class FreeUrlsConfig {
    var urls = arrayListOf<String>()
}
