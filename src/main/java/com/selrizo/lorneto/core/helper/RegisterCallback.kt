/*
 * Passes a remote result on to a registration request. When do_callback receives its string t, it
 * hands t, placed after deviceId, to helper.getRegisterV2 along with the stored sign-up fields,
 * and passes callback on unchanged.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.RemoteCallback

class RegisterCallback (
    private val helper: ApiHelper,
    private val activity: Activity,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val password: String,
    private val deviceId: String,
    private val referralCode: String?,
    private val apiHelper: ApiHelper,
    private val callback: (User, Boolean) -> Unit
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        // A null referralCode is sent as an empty string. helper receives the call, while
        // apiHelper is only passed along as an argument, and the two may be different instances.
        helper.getRegisterV2(activity, name, email, phone, password, deviceId, t, referralCode.orEmpty(), apiHelper, callback)
    }

    /**
     * Nothing is called here, so on this path callback never runs and the caller gets no result.
     */
    override fun failed_callback(id: Int, t: String) {
        // Failures are ignored.
    }
}
