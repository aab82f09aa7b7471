/*
 * Reacts to a UserResponse and its status code. On RC().SUCCESS it reports true and starts a login
 * with the activity's auth token, handing the loaded user to UserLoadedHandler. On any other code
 * it shows the response's rd text and dismisses loading.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng

class LoginResponseHandler(
    private val onSuccess: (Boolean) -> Unit,
    private val activity: AuthActivity,
    private val email: String,
    private val uid: String,
    private val phone: String,
    private val registeredFrom: String
) : (UserResponse?, Int) -> Unit {
    override fun invoke(response: UserResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            // This runs before the login request is sent, so it reflects only this status code.
            onSuccess(true)
            val form = activity.buildLoginForm(email, uid, phone, LatLng(0.0, 0.0))
            activity.apiHelper.login(
                activity,
                form,
                activity.apiHelper.authToken,
                registeredFrom,
                UserLoadedHandler(activity)
            )
        } else {
            response?.let { UIExtensions.showToast(activity, it.rd) }
            activity.dismissLoading()
        }
    }
}
