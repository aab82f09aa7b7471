/*
 * Finishes an email sign-up check. A SUCCESS or CREATED code builds a login form and logs in with
 * the helper's auth token. Any other code shows the response's rd text in a snackbar, or nothing
 * when the response is null.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng

class UserEmailLoginCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val email:String,
    private val uid:String,
    private val phone:String,
    private val registeredFrom:String,
) : (BaseResponse?, Int) -> Unit  {
    override fun invoke(response: BaseResponse?, i: Int) {
        if(i == RC().SUCCESS || i == RC().CREATED){
            // The login form is given 0.0 for both latitude and longitude.
            var loginForm = helper.loginForm(activity, email, uid, phone, LatLng(0.0, 0.0))
            // The empty lambda means nothing further runs here after login.
            helper.login(activity, loginForm, helper.authToken, registeredFrom, {})
        }
        else{
            response?.let{
                activity.showSnackBar(message = it.rd)
            }
        }
    }
}
