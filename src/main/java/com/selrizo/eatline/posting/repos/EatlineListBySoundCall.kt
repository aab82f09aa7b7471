/*
 * Defers a paged, sound-filtered list fetch on EatlineRepo, keyed by an integer soundId.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListBySoundCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val soundId: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>, Int, String, String, String, Long, Boolean, String, String) -> Unit
) : () -> Unit {
    /**
     * The nine-parameter callback passes through untouched, and its types must line up exactly
     * with getEatlineListBySound.
     */
    override operator fun invoke() {
        repo.getEatlineListBySound(context, page, pageSize, soundId, params, callback)
    }
}
