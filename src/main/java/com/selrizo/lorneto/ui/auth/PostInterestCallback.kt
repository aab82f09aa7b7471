/*
 * Routes a token callback to InterestActivity: success saves the selected interests using the
 * token, and failure finishes the activity.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class PostInterestCallback(private val interestActivity: InterestActivity) :
    RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        interestActivity.saveSelectedInterests(t)
    }

    override fun failed_callback(id: Int, t: String) {
        interestActivity.finish()
    }
}
