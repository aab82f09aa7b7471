/*
 * On success, passes the received string to ApiHelper to request the notification list count, with
 * NoOpAction as completion; failures are ignored.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.selrizo.lorneto.core.utils.RemoteCallback

class ListNotificationCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) : RemoteCallback<String> {
    override fun failed_callback(id: Int, t: String) { /* no-op */ }
    override fun do_callback(id: Int, t: String) {
        helper.getCountListNotification(activity, lifecycleOwner, t, NoOpAction)
    }
}
