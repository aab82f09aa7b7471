package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * This defers a fetch by id. Each invoke repeats the repo call with the captured arguments.
 */
class EatlineByIdInvoker(private val repo: EatlineRepo,
                         private val context: Context,
                         private val eatlineId: String,
                         private val params: Map<String, Any>,
                         private val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        repo.getEatlineById(context, eatlineId, params, callback)
    }
}
