/*
 * Delivers the "boost_post" array of a successful result to the callback as EatlinePosting
 * objects. An unsuccessful result gets an empty list. Any exception while casting or processing is
 * reported to Crashlytics, and then the callback gets an empty list.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.HttpResponse
import com.google.gson.internal.LinkedTreeMap

class EatlineListBoostingResponse(context: Context, val callback: (List<EatlinePosting>) -> Unit, invoker: EatlineListBoostingCall) : HttpResponse(context, invoker) {
    override fun onResult(result: Map<String, Any>) {
        try {
            if (success) {
                // Only the outer ArrayList type is verified by this cast. A missing key or a
                // non-list value throws into the catch.
                val list = result["boost_post"] as ArrayList<LinkedTreeMap<String, Any>>
                val processed = EatlinePosting.processEatlineList(list)
                callback(processed)
            } else {
                callback(ArrayList())
            }
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            callback(ArrayList())
        }
    }
}
