/*
 * Runs the DAO's updateArchived and logs its return value at error level.
 */
package com.selrizo.eatline.posting.repos

import timber.log.Timber

class LogArchivedCoroutine(private val repo: EatlineRepo) {
    fun run() {
        Timber.e("changed to archived ${repo.dao.updateArchived()}")
    }
}
