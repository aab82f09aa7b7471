/*
 * Passes a remote call's string response on to the profile update handler: on success the raw body
 * goes to ApiHelper.getUpdateProfile along with the stored activity, flag and form, and that call
 * produces the ProfileUpdateResponse for the callback.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import android.app.Activity
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.utils.RemoteCallback

class UpdateProfileCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val flag: Boolean,
    private val form: ProfileUpdateForm,
    private val callback: (ProfileUpdateResponse) -> Unit
): RemoteCallback<String> {

    override fun do_callback(resCode: Int, respData: String) {
        helper.getUpdateProfile(activity, flag, form, respData, callback)
    }

    override fun failed_callback(resCode: Int, respData: String) {
    }
}
