package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Bundles an order lookup's arguments so it can run later with none.
 */
class EatlineByOrderIdCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val orderId: String,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {

    override operator fun invoke() {
        repo.getEatlineByOrderId(context, orderId, params, callback)
    }
}
