/*
 * Stores one marker row holding the creation time of the newest deleted post.
 */
package com.selrizo.eatline.posting.repos

import com.selrizo.eatline_core.models.EatlineDeleted

class InsertDeletedMarkerCoroutine(private val repo: EatlineRepo, private val newestDeletedCreatedAt: Long) {
    fun run() {
        val deletedDao = repo.db.eatlineDeletedDao()
        val entity = EatlineDeleted()
        // The fixed local id "1" means every run writes under the same key.
        entity.localId = "1"
        entity.newestDeletedCreatedAt = newestDeletedCreatedAt

        deletedDao.insert(entity)
    }
}
