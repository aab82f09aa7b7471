package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.HttpResponse
import com.google.gson.internal.LinkedTreeMap

/**
 * A class that handles shareable eatline list
 */
class EatlineListShareableResponse(context: Context,
                                   private val callback: (List<EatlinePosting>) -> Unit,
                                   call: EatlineListShareableCall) : HttpResponse(context, call) {
    /**
     * The callback receives the parsed shareable list, or an empty list when the request failed or
     * parsing threw.
     */
    override fun onResult(result: Map<String, Any>) {
        try {
            // Perform the operation
            if (success) {
                // A missing or non-list shareable value throws here, and the catch answers with an
                // empty list.
                @Suppress("UNCHECKED_CAST")
                val shareable = result["shareable"] as ArrayList<LinkedTreeMap<String, Any>>

                // Transform to list of eatlines
                val list = EatlinePosting.processEatlineList(shareable)

                // Send the data back
                callback(list)
            } else {
                // return an empty list
                callback(ArrayList())
            }
        } catch (ex: Exception) {
            FirebaseHelper.sendCrashlytics(ex)

            // return an empty list
            callback(ArrayList())
        }
    }
}
