/*
 * Reacts to an emoji rating choice on a remaining-review item. It records the chosen value on the
 * fragment and, for a positive value, converts the item's product ids and hands them to
 * SubmitRatingAction.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainingReviewPesananItem
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter

internal class EmojiRateCallback(
    private val fragment: OrderHistoryFragment,
    private val item: DataRemainingReviewPesananItem
) : ReviewEmojiRateAdapter.Callback {
    override fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate) {
        logError(this, "RATING ${star.idStar} -- ${star.name}")
        fragment.addRatingEmojis(star.idStar)
        // A value of 0.0 or below is overwritten with 0.0, so a negative idStar never stays
        // recorded.
        if (star.idStar > 0.0f) {
            fragment.convertProducts(item.list_id_produk, SubmitRatingAction(item, star, fragment))
        } else {
            fragment.addRatingEmojis(0.0f)
        }
    }
}
