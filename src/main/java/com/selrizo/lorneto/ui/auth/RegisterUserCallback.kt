package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class RegisterUserCallback(
    private val activity: AuthActivity,
    private val value1: String,
    private val value2: String,
    private val value3: String,
    private val value4: String,
    private val value5: String,
    private val value6: String
) : RemoteCallback<String> {
    /**
     * The remote result t goes in as the sixth argument, between value5 and value6.
     */
    override fun do_callback(id: Int, t: String) {
        activity.registerUser(value1, value2, value3, value4, value5, t, value6, IgnoreBooleanCallback)
    }

    /**
     * Any failure closes the activity.
     */
    override fun failed_callback(id: Int, t: String) {
        activity.finish()
    }
}
