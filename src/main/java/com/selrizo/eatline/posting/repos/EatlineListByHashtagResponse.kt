package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.HttpResponse
import com.google.gson.internal.LinkedTreeMap

/**
 * A class that handles eatline list by hashtag
 */
class EatlineListByHashtagResponse(context: Context,
                                   private val callback: (List<EatlinePosting>, Int, String) -> Unit,
                                   call: EatlineListByHashtagCall) : HttpResponse(context, call) {
    override fun onResult(result: Map<String, Any>) {
        try {
            // Perform the operation
            if (success) {
                // These casts are unchecked. A missing key or a wrong outer type throws here and
                // is handled by the catch. Element types are only checked when they are read.
                @Suppress("UNCHECKED_CAST")
                val tagPost = result["tag_post"] as LinkedTreeMap<String, Any>
                @Suppress("UNCHECKED_CAST")
                val listPost = tagPost["content"] as ArrayList<LinkedTreeMap<String, Any>>
                // Gson stores JSON numbers in these maps as Double, so count_video is cast to
                // Double and truncated: 12.0 becomes 12.
                @Suppress("UNCHECKED_CAST")
                val tagDetail = tagPost["info"] as LinkedTreeMap<String, Any>;

                // Transform to list of eatlines
                val eatList: List<EatlinePosting> = EatlinePosting.processEatlineList(listPost)

                // Get total video
                val totalEat = if (tagDetail.containsKey("count_video")) (tagDetail["count_video"] as Double).toInt() else 0;

                // Get meta image
                val metaImage = if (tagDetail.containsKey("meta_image")) tagDetail["meta_image"] as String else "https://"

                // Send the data back
                callback(eatList, totalEat, metaImage)
            } else {
                // return an empty list
                callback(ArrayList(), 0, "https://")
            }
        } catch (ex: Exception) {
            // The error is reported, then the callback gets the same defaults as a failed request.
            FirebaseHelper.sendCrashlytics(ex)

            // return an empty list and default values
            callback(ArrayList(), 0, "https://")
        }
    }
}
