/*
 * Turns a successful short-link result into the string callback, passing the short link text, or
 * an empty string when Firebase returned no link.
 */
package com.selrizo.eatline_core.helpers

import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import timber.log.Timber

class ShortLinkResultHandler(private val then: (link: String) -> Unit): (ShortDynamicLink) -> Unit{
    override fun invoke(shortDynamicLink: ShortDynamicLink) {
        val (shortLink, flowchartLink) = shortDynamicLink

        Timber.e("link new ${shortLink}")
        then(shortLink?.toString() ?: "")
    }
}
