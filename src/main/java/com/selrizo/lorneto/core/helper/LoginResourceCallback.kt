package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.utils.Resource

/**
 * Hands a login result to LoginResourceHandler, which stores the session and passes the user on.
 */
class LoginResourceCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val form: LoginForm,
    private val username: String,
    private val function: (Any?) -> Unit
) : (Resource<LoginResponse>) -> Unit {

    override operator fun invoke(resource: Resource<LoginResponse>) {
        LoginResourceHandler(helper, activity, true, helper, form, username) { user, _ -> function(user) }(resource)
    }
}
