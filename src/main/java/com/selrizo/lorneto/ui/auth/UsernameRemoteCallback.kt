/*
 * On success, forwards the returned string and the stored sequence to checkUsername2 with a
 * callback that drops the result; on failure, finishes the activity.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class UsernameRemoteCallback(
    private val activity: AuthActivity,
    private val sequence: CharSequence,

) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {

        activity.checkUsername2(t, sequence, EmptyBooleanCallback)

    }

    override fun failed_callback(id: Int, t: String) {
        activity.finish()
    }

}
