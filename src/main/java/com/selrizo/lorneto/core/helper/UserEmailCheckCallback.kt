package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class UserEmailCheckCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val email:String,
    private val photo:String,
    private val name:String,
    private val uid:String,
    private val phone:String,
    private val registeredFrom:String
) : RemoteCallback<String> {
    /**
     * The received text t goes in the sixth position, between phone and registeredFrom, so the order must
     * match checkUserEmail's parameters.
     */
    override fun do_callback(id: Int, t: String) {
        helper.checkUserEmail(
            activity,
            email,
            photo,
            name,
            uid,
            phone,
            t,
            registeredFrom
        )
    }
    /**
     * Failures are ignored, so nothing follows a failed request.
     */
    override fun failed_callback(id: Int, t: String) {
    }

}
