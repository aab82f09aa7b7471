/*
 * Timer task that, when the timer fires, requests a hashtag list from SendVM for the typed text
 * and routes the result through HashtagListCallback.
 */
package com.selrizo.content_creator.prepare.activities

import com.selrizo.content_creator.prepare.viewmodels.SendVM
import com.selrizo.eatline_core.helpers.HttpHelper
import java.util.TimerTask

class HashtagQueryTask(
    private val activity: PreparePostActivity,
    private val sequence: CharSequence?
): TimerTask() {

    override fun run() {
        val sendVM: SendVM = activity.sendVM
        // A null sequence is sent as an empty query string; 0 and 20 are passed as given.
        sendVM.getHashtagList(
                activity, 0, 20, (sequence ?: "").toString(),
                HttpHelper.getMapPrimaryCredential(activity),
                HashtagListCallback(activity)
            )
    }
}
