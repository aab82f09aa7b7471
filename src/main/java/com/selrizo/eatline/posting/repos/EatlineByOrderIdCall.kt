/*
 * Packages an order-id lookup on EatlineRepo as a no-argument function, capturing every argument
 * at construction.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineByOrderIdCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val orderId: String,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {

    /**
     * Forwards the captured values unchanged; results arrive only through the callback.
     */
    override operator fun invoke() {
        repo.getEatlineByOrderId(context, orderId, params, callback)
    }
}
