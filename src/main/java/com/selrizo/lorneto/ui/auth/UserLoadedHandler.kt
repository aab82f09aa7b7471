/*
 * Receives a loaded User, shows the activity's loading indicator, then lets the activity decide
 * where to redirect.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.response.lorneto.User

class UserLoadedHandler(
    private val activity: AuthActivity
) : (User) -> Unit {
    override fun invoke(user: User) {
        activity.showLoading()
        activity.handleUserRedirect(user)
    }
}
