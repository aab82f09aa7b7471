package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.Resource

/**
 * Adapts a Resource result to handleApiCallback, giving a retry callback and a response callback
 * that share this form, username and function.
 */
class LoginResourceCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val form: LoginForm,
    private val username: String,
    private val function: (Any?) -> Unit
) : (Resource) -> Unit {

    override operator fun invoke(resource: Resource) {
        handleApiCallback(
            helper,
            activity,
            resource, true,
            LoginRetryCallback(helper, activity, form, username, function),
            LoginResponseCallback(activity, helper, resource, username, function, form)
        )
    }
}
