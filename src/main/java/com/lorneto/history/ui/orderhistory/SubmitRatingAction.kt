/*
 * Opens the restaurant review screen with the given emoji rating already in the deep link, which
 * is built the same way as in ReviewRestoAction but from a remaining-review item. About 300 ms
 * later it clears the fragment's selected rating.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.data.local.entity.CustomeObjResto
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainingReviewPesananItem
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import java.util.Timer
import java.util.TimerTask

internal class SubmitRatingAction(
    private val item: DataRemainingReviewPesananItem,
    private val rate: CustomeEmojiRate,
    private val fragment: OrderHistoryFragment
) : (List<CustomeIdProduk>) -> Unit {
    override fun invoke(listResto: List<CustomeIdProduk>) {
        val data = CustomeObjResto(item.nama_merchant, item.id_merchant.toString(), listResto, item.image_merchant)
        // The rating parameter carries idStar as text, so an idStar of 4.0 gives rating=4.0.
        val uri = "android-app://com.selrizo.lorneto/review_resto?order_id=${item.order_id}&rating=${rate.idStar}" +
                "&list_resto=${urlEncoder(toJson(data))}&from=history"
        val request = NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build()
        fragment.findNavController().navigate(request)
        // A fresh Timer runs the reset on its own thread. ResetRatingTask posts
        // addRatingEmojis(0.0f) to the main looper, and cancelling the timer afterwards ends that
        // thread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                ResetRatingTask(fragment).run()
                timer.cancel()
            }
        }, 300)
    }
}
