/*
 * Holds two mutable URL strings, each defaulting to the bare https scheme prefix.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class URLConfig {
    var sosmed_url = "https://"
    var user_url = "https://"
}
