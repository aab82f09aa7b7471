/*
 * Pairs a long dynamic link with a map of string suffix options.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class DynamicLinkRequest {
    var longDynamicLink = ""
    var suffix = mapOf<String, String>()
}
