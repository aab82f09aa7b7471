/*
 * Deletes a cached posting by handing the DAO a throwaway entity built from a server id.
 */
package com.selrizo.eatline.posting.repos

import com.selrizo.eatline_core.models.EatlinePosting

class DeletePostingCoroutine(private val repo: EatlineRepo, private val serverId: String) {
    fun run() {
        val ent = EatlinePosting()
        // Only serverId is filled in, and every other field keeps its constructor default.
        ent.serverId = serverId
        repo.db.eatlineDao().delete(ent)
    }
}
