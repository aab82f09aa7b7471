/*
 * Click handler that closes a dialog and then routes the user to a sign-in path chosen by how the
 * account was registered.
 */
package com.selrizo.lorneto.ui.auth

import android.app.Dialog
import android.view.View
import com.selrizo.lorneto.utils.RegisteredFrom

internal class DismissDialogClickListener(
    private val dialog: Dialog,
    private val registeredFrom: String,
    private val activity: AuthActivity
) : (View) -> Unit {

    fun dismissAndNavigate(it: View) {
        dialog.dismiss()

        // Phone registrations finish the activity and its task affinity, then open phone
        // verification with an empty argument; any other value starts Google sign-in.
        if (registeredFrom == RegisteredFrom.PHONE.names) {
            activity.finishAffinity()
            activity.openPhoneVerify("")
        } else {
            activity.startGoogleSignIn()
        }
    }

    override fun invoke(view: View) {
        dismissAndNavigate(view)
    }
}
