/*
 * On a successful remote String result, starts a cashout payment through ApiHelper with the stored
 * device PIN and the result string. It ignores the payment outcome via EmptyCashoutCallback, and a
 * failed remote result does nothing.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.utils.RemoteCallback

internal class PayCashoutCallback(private val apiHelper: ApiHelper, private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val devicePin   : String) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        apiHelper.payCashout(
            activity, lifecycleOwner, devicePin, (t), EmptyCashoutCallback)
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
