/*
 * Writes the DAO's unarchived result into a shared IntRef, which the caller reads after run
 * returns.
 */
package com.selrizo.eatline.posting.repos

import kotlin.jvm.internal.Ref

class LoadUnarchivedCoroutine(
    private val result: Ref.IntRef,
    private val repo: EatlineRepo,
    private val count: Int
) {
    fun run() {
        result.element = repo.dao.getConsumableEatlineUnarchived(count)
    }
}
