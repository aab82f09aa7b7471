/*
 * Turns a sound-listing response into a list of posts plus the sound's details, and hands all nine
 * values to one callback. The payload's list_content_sound map holds the posts under content and
 * the sound metadata under info. Each info field that is missing from the map falls back to a
 * fixed default. A failed request and any exception during parsing, such as a missing or wrongly
 * typed key, both deliver the same empty list and defaults, so callers see one result shape either
 * way.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.HttpResponse
import com.google.gson.internal.LinkedTreeMap

/**
 * A class that handles eatline list by sound
 */
class EatlineListBySoundResponse(context: Context,
                                 private val callback: (List<EatlinePosting>, Int, String, String, String, Long, Boolean, String, String) -> Unit,
                                 call: EatlineListBySoundCall) : HttpResponse(context, call) {
    /**
     * The success flag comes from HttpResponse, and when it is false the result map is not read at
     * all.
     */
    override fun onResult(result: Map<String, Any>) {
        try {
            // Perform the operation
            if (success) {
                @Suppress("UNCHECKED_CAST")
                val listContent = result["list_content_sound"] as LinkedTreeMap<String, Any>
                @Suppress("UNCHECKED_CAST")
                val listPost = listContent["content"] as ArrayList<LinkedTreeMap<String, Any>>
                // Numbers in these maps arrive as Double, hence the casts below; for example, a
                // count_video of 12.0 becomes 12 and a duration of 30.0 becomes 30L.
                @Suppress("UNCHECKED_CAST")
                val soundDetail = listContent["info"] as LinkedTreeMap<String, Any>;

                // Transform to list of eatlines
                val eatList: List<EatlinePosting> = EatlinePosting.processEatlineList(listPost)

                // Get total video
                val totalEat = if (soundDetail.containsKey("count_video")) (soundDetail["count_video"] as Double).toInt() else 0;

                // Get meta image
                val metaImage = if (soundDetail.containsKey("meta_image")) soundDetail["meta_image"] as String else "https://"

                // Get title
                val soundTitle = if (soundDetail.containsKey("title")) soundDetail["title"] as String else "Tidak ada judul"

                // Get artist
                val artist = if (soundDetail.containsKey("artist")) soundDetail["artist"] as String else ""

                // Get duration
                val duration = if (soundDetail.containsKey("duration")) (soundDetail["duration"] as Double).toLong() else 0L

                // Get is_bookmark
                val isBookmark = if (soundDetail.containsKey("is_bookmark")) soundDetail["is_bookmark"] as Boolean else false

                // Get url
                val url = if (soundDetail.containsKey("url")) soundDetail["url"] as String else "https://"

                // Get extension
                val extension = if (soundDetail.containsKey("file_extension")) soundDetail["file_extension"] as String else "mp3"

                // Send the data back
                callback(eatList, totalEat, metaImage, soundTitle, artist, duration, isBookmark, url, extension)
            } else {
                // return an empty list and default values
                callback(ArrayList(), 0, "https://", "Tidak ada judul", "", 0L, false, "https://", "mp3")
            }
        } catch (ex: Exception) {
            // Any cast or parse failure above is reported here and then answered with the same
            // defaults as a failed request.
            FirebaseHelper.sendCrashlytics(ex)

            // return an empty list and default values
            callback(ArrayList(), 0, "https://", "Tidak ada judul", "", 0L, false, "https://", "mp3")
        }
    }
}
