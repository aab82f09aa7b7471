/*
 * Reports whether a validated link's host is YouTube, passing true with the page title or false
 * with an empty title.
 */
package com.selrizo.profile.fragments.profileedit

import android.net.Uri
import com.selrizo.lorneto.core.helper.ApiHelper
import java.util.Locale

/** ValidUrlListener for YouTube validation */
class ValidUrlYoutubeListener(
    private val callback: (Boolean, String) -> Unit,
) : ApiHelper.ValidUrlListener {

    override fun onResult(
        url: String,
        pageTitle: String,
        metaImage: String,
        metaContent: String,
    ) {
        val host =
            Uri.parse(url).host
                .orEmpty()
                .lowercase(Locale.ROOT)
                .replace("www.", "")
        // Substring matching also accepts hosts such as m.youtube.com.
        val ok = host.contains("youtube.co", ignoreCase = true) || host.contains("youtu.be", ignoreCase = true)
        if (ok) {
            callback(true, pageTitle)
        } else {
            callback(false, "")
        }
    }
}
