/*
 * Bridges a remote token callback into InterestActivity: success stores the token and fetches
 * interests with it, and failure finishes the activity.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class FetchInterestCallback(private val interestActivity: InterestActivity) :
    RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        // The token is stored before fetchInterests runs.
        interestActivity.apiHelper.setAuthToken(t)
        interestActivity.fetchInterests(t)
    }

    override fun failed_callback(id: Int, t: String) {
        interestActivity.finish()
    }
}
