/*
 * Holds the interest string until a token arrives, then calls requestInterest with both; on
 * failure it finishes the activity.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class PostRequestCallback(
    private val interestActivity: InterestActivity,
    private val interStr: String
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        interestActivity.requestInterest(interStr,t)
    }

    override fun failed_callback(id: Int, t: String) {
        interestActivity.finish()
    }
}
