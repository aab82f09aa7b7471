/*
 * Bridges a remote call that yields a string to the login step: on success its result is handed to
 * ApiHelper.login with the stored activity, form and value, and the resulting User goes to the
 * callback.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.RemoteCallback

class LoginRemoteCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val form: LoginForm,
    private val value: String,
    private val callback: (User) -> Unit
): RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {

        helper.login(activity, form, t, value, callback)
    }

    override fun failed_callback(id: Int, t: String) {

    }
}
