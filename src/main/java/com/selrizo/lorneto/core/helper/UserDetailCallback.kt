/*
 * Adapts a RemoteCallback<String>: a successful result string goes to helper.getUserDetail
 * together with the activity and function, while failures are ignored.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.RemoteCallback

class UserDetailCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val function: (UserResponse) -> Unit
) : RemoteCallback<String> {
    override fun do_callback(request_id: Int, result: String) =
        helper.getUserDetail(activity, result, function)

    override fun failed_callback(request_id: Int, result: String) {}
}
