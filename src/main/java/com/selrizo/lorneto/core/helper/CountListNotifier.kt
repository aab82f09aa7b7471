/*
 * Forwards a String value to ApiHelper.getCountListNotification with the held activity and
 * lifecycle owner, passing EmptyCountListCallback so that completion triggers nothing.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

internal class CountListNotifier(private val apiHelper: ApiHelper,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner) : Function1<String, Unit> {
    override fun invoke(value: String) {
        apiHelper.getCountListNotification(activity, lifecycleOwner, (value), EmptyCountListCallback);
    }
}
