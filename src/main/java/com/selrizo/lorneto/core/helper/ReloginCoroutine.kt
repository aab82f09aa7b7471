/*
 * Resets the stored user to a fresh EatlineUser, drops it, waits 300 ms, then asks ApiHelper to
 * clear the session.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser

import kotlinx.coroutines.delay

suspend fun reloginCoroutine(activity: Activity, helper: ApiHelper) {
    val user = EatlineUser()
    DataStoreHelper.setEatlineUser(activity, user)
    DataStoreHelper.dropEatlineUser(activity)

    // Suspends instead of blocking, so the session clear runs afterwards.
    delay(300)
    helper.clearUserSession(activity, true)
}
