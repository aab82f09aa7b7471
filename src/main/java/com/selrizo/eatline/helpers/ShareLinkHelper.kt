/*
 * Builds shareable deep links for hashtag and sound pages, and opens the system share sheet for a
 * finished link. Each link builder sends tracking parameters and page metadata to
 * ApiHelper.postVoucherShare and passes a private callback. That callback switches to the
 * activity's UI thread and hands the generated link to the caller's function, or an empty string
 * when delivery throws. shareLink is independent of the builders and only needs the final URL
 * string.
 */
package com.selrizo.eatline.helpers

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.util.Base64
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareData
import com.selrizo.lorneto.core.helper.ApiHelper

class ShareLinkHelper {
    companion object {
        /**
         * Strips one leading "#" for the tracking content and the encoded path, while the title
         * and description keep the hashtag as given; for "#food" the content becomes hashtag_food
         * and the path encodes userId/food.
         */
        fun getDynamicLinkForHashtag(activity: Activity, userId: String, hashtag: String, count: Long, image: String, apiHelper: ApiHelper, then: (String) -> Unit) {
            val hashtagPlain = if (hashtag.startsWith("#")) {
                hashtag.substring(1)
            } else {
                hashtag
            }

            // The link's last segment is Base64 of "userId/hashtag" with NO_WRAP, so the encoded
            // text carries no line breaks inside the URL.
            apiHelper.postVoucherShare(
                act = activity,
                token = apiHelper.accessTokenBearer,
                utmSource = userId,
                utmContent = "hashtag_${hashtagPlain}",
                utmMedium = "",
                utmCampaign = "share_hashtag_page_by_link",
                type = "eatline",
                link = "https://app.example/hashtag/v1/" + Base64.encodeToString("$userId/$hashtagPlain".toByteArray(), Base64.NO_WRAP),
                meta_title = hashtag + " di " + CommunicationValueManager.instance.appName,
                meta_desc = count.formatNumberAsReadableFormat() + " posts - Lihat konten-konten trending dengan hashtag " + hashtag,
                meta_image = image,
                callback = HashtagLinkCallback(activity, then)
            )
        }

        /**
         * Receives the server result, which may be null, and delivers the link to onLinkGenerated
         * on the activity's UI thread whichever thread the API invokes it from.
         */
        private class HashtagLinkCallback(
            private val activity: Activity,
            private val onLinkGenerated: (String) -> Unit
        ) : (VoucherShareData?) -> Unit {

            override fun invoke(result: VoucherShareData?) {
                try {
                    activity.runOnUiThread {
                        try {
                            // A null result or blank link calls nothing, so the caller then
                            // receives no callback at all; only an exception thrown inside the
                            // caller's function leads to a second call with an empty string.
                            if (result?.link.orEmpty().isNotBlank())
                                onLinkGenerated(result?.link.orEmpty())
                        } catch (e: Exception) {
                            onLinkGenerated("")
                        }
                    }
                } catch (e: Exception) {
                    // Reached only if runOnUiThread itself throws; the fallback posts an empty
                    // string, and any further error is swallowed.
                    try {
                        activity.runOnUiThread {
                            try {
                                onLinkGenerated("")
                            } catch (e: Exception) {
                                // Ignore
                            }
                        }
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            }
        }

        /**
         * Opens a chooser for plain-text sharing of url; progress is not used here, and a failure
         * to start the chooser is ignored.
         */
        fun shareLink(activity: Activity, progress: ProgressDialog?, url: String) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                    putExtra("fromSelf", true)
                }
                activity.startActivity(Intent.createChooser(shareIntent, "Bagikan ke"))
            } catch (e: Exception) {
                // Ignore
            }
        }

        /**
         * Same request shape as the hashtag link, but the tracking content and encoded path use
         * the numeric soundId, and the title and description use soundTitle.
         */
        fun getDynamicLinkForSound(activity: Activity, userId: String, soundId: Int, soundTitle: String, count: Long, image: String, apiHelper: ApiHelper, then: (String) -> Unit) {
            apiHelper.postVoucherShare(
                act = activity,
                token = apiHelper.accessTokenBearer,
                utmSource = userId,
                utmContent = "sound_${soundId}",
                utmMedium = "",
                utmCampaign = "share_sound_page_by_link",
                type = "eatline",
                link = "https://app.example/sound/v1/" + Base64.encodeToString("$userId/$soundId".toByteArray(), Base64.NO_WRAP),
                meta_title = soundTitle + " di " + CommunicationValueManager.instance.appName,
                meta_desc = count.formatNumberAsReadableFormat() + " posts - Lihat konten-konten trending dengan " + soundTitle,
                meta_image = image,
                callback = SoundLinkCallback(activity, then)
            )
        }

        /**
         * Same delivery logic as HashtagLinkCallback: a null result or blank link produces no
         * call, and errors fall back to an empty string on the UI thread.
         */
        private class SoundLinkCallback(
            private val activity: Activity,
            private val onLinkGenerated: (String) -> Unit
        ) : (VoucherShareData?) -> Unit {

            override fun invoke(result: VoucherShareData?) {
                try {
                    activity.runOnUiThread {
                        try {
                            if (result?.link.orEmpty().isNotBlank())
                                onLinkGenerated(result?.link.orEmpty())
                        } catch (e: Exception) {
                            onLinkGenerated("")
                        }
                    }
                } catch (e: Exception) {
                    try {
                        activity.runOnUiThread {
                            try {
                                onLinkGenerated("")
                            } catch (e: Exception) {
                                // Ignore
                            }
                        }
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            }
        }
    }
}
