/*
 * Runs after the GPS check and forwards the stored login details to AuthActivity.checkUserEmail.
 */
package com.selrizo.lorneto.ui.auth

internal class GpsCheckCallback(
    private val activity: AuthActivity,
    private val email: String,
    private val photo: Any,
    private val displayName: String,
    private val uid: String,
    private val phoneNumber: String,
    private val provider: String,
    private val providerId: String
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        // The granted flag is not read, so the email check runs whether or not GPS was allowed;
        // the photo is turned into a String here.
        activity.checkUserEmail(
            email,
            photo.toString(),
            displayName,
            uid,
            phoneNumber,
            provider,
            providerId
        )
    }
}
