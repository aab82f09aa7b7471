/*
 * Confirms the account dialog and starts sign-in for the Google account it was built with, by one
 * of two paths chosen by the registration source name. For phone registrations it builds a login
 * form from the account's phone number and the activity API helper's periodic location, sends it
 * through getLoginV2, and redirects or hides loading from the callback. Any other source waits for
 * the GPS check and then checks the account's email. All network and UI work goes through the
 * shared activity and its apiHelper.
 */
package com.selrizo.lorneto.ui.auth

import android.app.Dialog
import android.view.View
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.utils.RegisteredFrom
import kotlinx.coroutines.runBlocking

// Dialog Confirm Click Helper Class
class ConfirmClickHandler(
    private val dialog: Dialog,
    private val registeredFromName: String,
    private val activity: AuthActivity,
    private val account: CustomeGoogleAccount
) : (View) -> Unit {
    override fun invoke(view: View) {
        onConfirmClick(view)
    }

    private fun onConfirmClick(view: View) {
        // The dialog closes first on both paths, so it is gone even when login later fails.
        dialog.dismiss()
        // Only an exact match with the phone name takes this path; every other value, GOOGLE
        // included, falls to the GPS branch.
        if (registeredFromName == RegisteredFrom.PHONE.names) {
            activity.showLoading()
            val locationPeriodic = activity.apiHelper.locationPeriodic
            val loginForm: LoginForm = activity.apiHelper.loginForm(
                activity,
                "",
                "",
                account.firebase_user.phone_number,
                locationPeriodic
            )
            activity.apiHelper.getLoginV2(
                activity, activity.apiHelper, loginForm,
                activity.apiHelper.authToken, RegisteredFrom.PHONE.names, true
            ) { user, success ->
                if (success) {
                    activity.showLoading()
                    activity.handleUserRedirect(user)
                } else {
                    // On failure only the spinner is hidden; the user stays on the auth screen
                    // with no redirect.
                    activity.dismissLoading()
                }
            }
        } else {
            // The email check runs only once checkOrAskGPS calls back, and its result argument is
            // ignored; runBlocking holds the callback's thread until checkUserEmail finishes.
            PermissionHelper(activity).checkOrAskGPS(activity, false) { _ ->
                runBlocking {
                    activity.checkUserEmail(
                        account.firebase_user.user_email,
                        account.firebase_user.photo_url,
                        account.firebase_user.display_name,
                        account.firebase_user.user_uid,
                        account.firebase_user.phone_number,
                        activity.apiHelper.authToken,
                        RegisteredFrom.GOOGLE.names
                    )
                }
            }
        }
    }
}
