/*
 * Clears the user session through the activity's api helper, passing true.
 */
package com.selrizo.lorneto.ui

class ClearSessionCoroutine(private val activity: MainActivity) {
    suspend fun execute() {
        activity.apiHelper.clearUserSession(activity, true)
    }
}
