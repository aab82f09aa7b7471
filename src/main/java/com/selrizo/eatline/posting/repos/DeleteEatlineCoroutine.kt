/*
 * Wraps one no-argument DAO call, deleteEatline, so it runs on demand.
 */
package com.selrizo.eatline.posting.repos

class DeleteEatlineCoroutine(
    private val repo: EatlineRepo
) {
    fun run() {
        repo.dao.deleteEatline()
    }
}
