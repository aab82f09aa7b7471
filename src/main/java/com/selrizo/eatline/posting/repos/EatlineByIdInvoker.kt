/*
 * Binds a lookup of posts by id to fixed arguments, making it a no-argument function that can be
 * stored and run later.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineByIdInvoker(private val repo: EatlineRepo,
                         private val context: Context,
                         private val eatlineId: String,
                         private val params: Map<String, String>,
                         private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {
    /**
     * Posts arrive only through callback.
     */
    override fun invoke() {
        repo.getEatlineById(context, eatlineId, params, callback)
    }
}
