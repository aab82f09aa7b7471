/*
 * Caches fetched postings one at a time, giving each the same retrieval time and copying viewed
 * and archived flags from any cached copy with that serverId.
 */
package com.selrizo.eatline.posting.repos

import com.selrizo.eatline_core.models.EatlinePosting

class SavePostingsCoroutine(
    private val postings: ArrayList<EatlinePosting>,
    private val repo: EatlineRepo,
    private val retrievedAt: Long
) {
    fun run() {
        //save to cache

        for (i in postings.indices){
            val post = postings[i]

            // This lookup runs once per posting, so n postings cost n reads plus n inserts.
            val consumed_posting = repo.dao.getConsumableEatlineById(post.serverId)
            if (consumed_posting != null) {
                //already cached under the same serverId: keep its viewed and archived state
                post.viewed = consumed_posting.viewed
                post.archived = consumed_posting.archived
                post.retrieved_at = retrievedAt
            }else{
                post.retrieved_at = retrievedAt
            }

            // The insert runs for every posting, whether or not a cached copy was found.
            repo.dao.insert(post)
        }
    }
}
