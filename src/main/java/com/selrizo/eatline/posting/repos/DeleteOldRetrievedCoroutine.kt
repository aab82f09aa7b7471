/*
 * Passes the constructor timestamp unchanged to a single DAO call each time run is invoked.
 */
package com.selrizo.eatline.posting.repos

class DeleteOldRetrievedCoroutine(private val repo: EatlineRepo, private val timestamp: Long) {
    fun run() {
        repo.dao.deleteMoreThan1WeekRetrieve(timestamp)
    }
}
