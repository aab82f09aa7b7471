/*
 * On success it hands the remote result string and the captured order id to the fragment to load
 * the rating list, and any failure sends the fragment back.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class RateListCallback(
    private val fragment: ReviewDriverFragment,
    private val orderId: String
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.fetchRateDriverList(t,orderId)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
