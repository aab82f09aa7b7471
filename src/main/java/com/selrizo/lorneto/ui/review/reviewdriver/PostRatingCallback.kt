/*
 * Turns a remote call's outcome into a rating post. On success the returned string goes to the
 * fragment together with the captured order, driver, rating, comment and tip; on failure the
 * fragment navigates back.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import com.selrizo.lorneto.core.utils.RemoteCallback

class PostRatingCallback(private val fragment: ReviewDriverFragment, private val orderId: String, private val driverId: String,
                                private val rating: Int, private val comment: String, private val tip: String?) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        // A null tip is passed on as an empty string.
        fragment.postRatingDriver(t,orderId, driverId, rating, comment, tip.orEmpty())
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
