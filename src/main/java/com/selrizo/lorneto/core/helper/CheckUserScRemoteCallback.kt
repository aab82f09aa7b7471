/*
 * Remote callback that, on success, hands the received string to ApiHelper.getCheckUserSc together
 * with the stored activity, owner, extra and function, and ignores failures.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.utils.RemoteCallback

class CheckUserScRemoteCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val owner: LifecycleOwner,
    private val extra: String,
    private val function: (Any?) -> Unit
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        helper.getCheckUserSc(t, activity, owner, extra, function)
    }

    override fun failed_callback(id: Int, t: String) {
        // Nothing to do on failure
    }
}
