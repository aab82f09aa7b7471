package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers a sound page request; soundId is an Int and the callback takes nine values.
 */
class EatlineListBySoundCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val soundId: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        repo.getEatlineListBySound(context, page, pageSize, soundId, params, callback)
    }
}
