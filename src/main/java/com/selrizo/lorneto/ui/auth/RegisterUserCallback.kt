/*
 * Remote callback that, on success, registers the user through the activity with the stored
 * profile fields and ignores the registration result; on failure it closes the activity.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class RegisterUserCallback(
    private val activity: AuthActivity,
    private val nameUser: String,
    private val phoneUser: String,
    private val emailUser: String,
    private val photoProfile: String,
    private val deviceId: String,
    private val registeredFrom: String
) : RemoteCallback<String> {
    /**
     * The remote result t goes in as the sixth argument, between deviceId and registeredFrom.
     */
    override fun do_callback(id: Int, t: String) {
        activity.registerUser(nameUser, phoneUser, emailUser, photoProfile, deviceId, t, registeredFrom, IgnoreBooleanCallback)
    }

    override fun failed_callback(id: Int, t: String) {
        // Any failure ends the activity without registering, whatever the id or message.
        activity.finish()
    }
}
