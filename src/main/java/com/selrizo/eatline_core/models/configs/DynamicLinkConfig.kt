/*
 * Mutable link settings as Android, iOS and UTM string fields.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class DynamicLinkConfig {

    var forced_redirect: Boolean = false
    var base_link: String = ""
    var web_api_key: String = ""
    var pagelink_fallback_url: String = ""
    /**
     * Defaults to a bare scheme prefix, not empty.
     */
    var pagelink_meta_image: String = "https://"
    var android_package: String = ""

    var ios_package: String = ""
    var appstore_id: String = ""
    var pagelink_fallback_url_ios: String = ""
    var pagelink_fallback_url_other: String = ""

    var utm_source: String = ""
    var utm_medium: String = ""
}
