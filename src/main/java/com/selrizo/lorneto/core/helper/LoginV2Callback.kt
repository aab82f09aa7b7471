/*
 * On success, passes the received string to getLoginV2, along with the stored activity, both
 * helpers, form, extra, flag and user callback.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.RemoteCallback

class LoginV2Callback(
    private val apiHelper: ApiHelper,
    private val activity: Activity,
    private val helper: ApiHelper,
    private val form: LoginForm,
    private val extra: String,
    private val flag: Boolean,
    private val callback: (User, Boolean) -> Unit
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        apiHelper.getLoginV2(activity, helper, form, t, extra, flag, callback)
    }

    /**
     * A failure is ignored, so the user callback is never called.
     */
    override fun failed_callback(id: Int, t: String) {}
}
