/*
 * Holds one short link string, empty until a value is assigned.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class DynamicLinkResponse {
    var shortLink = ""
}
