/*
 * Handles a tap on an emoji rating in the review adapter. It logs the tap, stores the chosen id as
 * the fragment's float rating, tells the fragment the rating changed, and then refreshes the
 * submit button for that rating id.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter
import com.selrizo.lorneto.core.utils.toFloat

internal class EmojiRateCallback(private val fragment: ReviewDriverFragment) : ReviewEmojiRateAdapter.Callback{
    override fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate) {
        logError(this@EmojiRateCallback,"RATING ${star.idStar} -- ${star.name}")
        fragment.rating =  star.idStar.toFloat(0F)
        fragment.onRatingChanged(star.idStar)
        // requireActivity throws IllegalStateException if the fragment is detached when the tap
        // arrives.
        val activity = fragment.requireActivity()
        fragment.updateSubmitButton(activity,star.idStar)
    }
}
