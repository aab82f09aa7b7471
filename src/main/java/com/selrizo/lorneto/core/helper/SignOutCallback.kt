/*
 * Forwards a successful string result t, with the stored helpers and flags, to
 * apiHelper.postSignOut; failed_callback does nothing.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class SignOutCallback(
   private val apiHelper: ApiHelper,
   private val activity: Activity,
   private val nextHelper: ApiHelper,
   private val clearLocal: Boolean,
   private val showResult: Boolean,
   private val callback: () -> Unit
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        // callback is handed to postSignOut as its trailing lambda, so whether and when it runs
        // depends on postSignOut.
        apiHelper.postSignOut(activity, t, nextHelper,  clearLocal, showResult) { callback() }
    }

    override fun failed_callback(id: Int, t: String) {

    }

}
