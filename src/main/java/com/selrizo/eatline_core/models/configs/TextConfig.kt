/*
 * Pairs a city name with a list of texts; both start empty.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class TextConfig {
    val city_name = ""
    val texts = arrayListOf<String>()
}
