// Stand-in for firebase-dynamic-links-ktx, which is not served here: only the members this app calls.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink(suffix)

operator fun ShortDynamicLink.component1(): Uri? = shortLink

operator fun ShortDynamicLink.component2(): Uri? = previewLink

/** Newer releases' getUtmParameters(): utm_medium/source/campaign from the link's campaign data ("scionData"/"_cmp"). */
val PendingDynamicLinkData.utmParameters: Bundle
    get() = Bundle().also { utm ->
        val cmp = extensions.getBundle("scionData")?.getBundle("_cmp") ?: return@also
        for (key in listOf("medium", "source", "campaign")) {
            val value = cmp.getString(key)
            if (!value.isNullOrEmpty()) utm.putString("utm_$key", value)
        }
    }
