/*
 * Removes the eatline user through DataStoreHelper, catching every Exception so none reaches the
 * caller.
 */
package com.selrizo.lorneto.ui

import com.selrizo.eatline_core.helpers.DataStoreHelper

class DropEatlineUserCoroutine(private val activity: MainActivity) {
    suspend fun execute() {
        try {
            DataStoreHelper.dropEatlineUser(activity)
        } catch (_: Exception) {
            // Failures are ignored
        }
    }
}
