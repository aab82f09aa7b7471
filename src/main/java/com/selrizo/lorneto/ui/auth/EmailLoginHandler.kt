/*
 * Takes an email address, gathers profile fields from the Firebase user, and logs them. It then
 * runs the GPS check and passes everything on through GpsCheckCallback.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.firebase.auth.FirebaseUser

internal class EmailLoginHandler(
    private val user: FirebaseUser?,
    private val activity: AuthActivity,
    private val provider: String,
    private val providerId: String
) : (String) -> Unit {

    override fun invoke(email: String) {
        // A null user or a missing field becomes an empty string, so the photo may be a Uri or a
        // String.
        val phoneNumber = user?.phoneNumber ?: ""
        val displayName = user?.displayName ?: ""
        val photo = user?.photoUrl ?: ""
        val uid = user?.uid ?: ""

        logError(activity, "phone $phoneNumber __ $displayName __ $uid")

        val permissionHelper = PermissionHelper(activity)

        permissionHelper.checkOrAskGPS(
            activity,
            false,
            GpsCheckCallback(activity, email, photo, displayName, uid, phoneNumber, provider, providerId)
        )
    }
}
