/*
 * Fills a Firebase DynamicLink.Builder with a hand-built long link whose query parameters come
 * partly from the remote DynamicLinkConfig and partly from values for one share. Each instance is
 * a function value, so getDynamicLinkX passes it straight into the shortLinkAsync builder block.
 * Free text and URLs are URL-encoded as UTF-8, while package ids, the store id and the tracking
 * values are inserted as they are.
 */
package com.selrizo.eatline_core.helpers

import android.net.Uri
import com.selrizo.eatline_core.models.configs.DynamicLinkConfig
import com.google.firebase.dynamiclinks.DynamicLink
import java.net.URLEncoder

class ShortLinkConfigurer (
    private val config: DynamicLinkConfig,
    private val link: String,
    private val meta_title: String,
    private val meta_desc: String,
    private val meta_image: String,
    private val utm_content: String,
    private val utm_campaign: String): (DynamicLink.Builder) -> Unit{
    /**
     * A blank meta_image falls back to config.pagelink_meta_image, and efr is 1 or 0 from
     * forced_redirect. The utm source, medium and campaign are repeated as pt, at and ct.
     */
    override fun invoke(builder: DynamicLink.Builder) {
        builder.setLongLink(
            Uri.parse(
                config.base_link
                + "?link=${URLEncoder.encode(link, "UTF-8")}"
                + "&apn=${config.android_package}"
                + "&afl=${URLEncoder.encode(config.pagelink_fallback_url, "UTF-8")}"
                + "&ibi=${config.ios_package}"
                + "&isi=${config.appstore_id}"
                + "&ifl=${URLEncoder.encode(config.pagelink_fallback_url_ios, "UTF-8")}"
                + "&ofl=${URLEncoder.encode(config.pagelink_fallback_url_other, "UTF-8")}"
                + "&efr=${if (config.forced_redirect) 1 else 0}"
                + "&st=${URLEncoder.encode(meta_title, "UTF-8")}"
                + "&sd=${URLEncoder.encode(meta_desc, "UTF-8")}"
                + "&si=${URLEncoder.encode(if (meta_image.isNotBlank()) meta_image else config.pagelink_meta_image, "UTF-8")}"
                + "&utm_source=${config.utm_source}"
                + "&utm_medium=${config.utm_medium}"
                + "&utm_content=${utm_content}"
                + "&utm_campaign=${utm_campaign}"
                + "&pt=${config.utm_source}"
                + "&at=${config.utm_medium}"
                + "&ct=${utm_campaign}"

            ))
    }
}
