package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class UserEmailCheckCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val value1:String,
    private val value2:String,
    private val value3:String,
    private val value4:String,
    private val value5:String,
    private val value6:String
) : RemoteCallback<String> {
    /**
     * The received text t goes in the sixth position, between value5 and value6, so the order must
     * match checkUserEmail's parameters.
     */
    override fun do_callback(id: Int, t: String) {
        helper.checkUserEmail(
            activity,
            value1,
            value2,
            value3,
            value4,
            value5,
            t,
            value6
        )
    }
    /**
     * Failures are ignored, so nothing follows a failed request.
     */
    override fun failed_callback(id: Int, t: String) {
    }

}
