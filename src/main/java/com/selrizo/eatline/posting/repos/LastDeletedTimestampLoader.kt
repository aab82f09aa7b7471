/*
 * Copies the last deleted record's newestDeletedCreatedAt from the local database into a
 * caller-owned LongRef.
 */
package com.selrizo.eatline.posting.repos

import com.selrizo.eatline_core.models.EatlineDeleted

import kotlin.jvm.internal.Ref

class LastDeletedTimestampLoader(
    private val repo: EatlineRepo,
    private val ref: Ref.LongRef) {

    suspend fun load() {
        val deleted: EatlineDeleted? = repo.db.eatlineDeletedDao().getLastRecord("1")
        // A null record leaves the ref at its previous value.
        deleted?.let { ref.element = deleted.newestDeletedCreatedAt }
    }
}
