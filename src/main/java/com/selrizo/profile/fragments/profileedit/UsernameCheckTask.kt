/*
 * Timer task that, when fired, moves to the UI thread and asks the view model whether the username
 * is free, passing a UsernameAvailabilityLambda to receive the answer.
 */
package com.selrizo.profile.fragments.profileedit

import android.content.Context
import android.widget.Toast
import java.util.TimerTask

class UsernameCheckTask(
    private val fragment: ProfileEditFragment,
    private val username: String,
    private val context: Context
) : TimerTask() {

    override fun run() {
        try {
            // TimerTask runs on a timer thread, so UI work is posted; requireActivity throws if
            // the fragment is detached, which the catch absorbs.
            fragment.requireActivity().runOnUiThread {
                checkUsernameOnUiThread(username, fragment, context)
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    companion object {
        fun checkUsernameOnUiThread(
            username: String,
            fragment: ProfileEditFragment,
            context: Context
        ) {
            try {
                // Length 15 is checked, 16 only shows a toast.
                if (username.length <= 15) {
                    fragment.vm.checkUsernameAvailable(
                        context,
                        username,
                        UsernameAvailabilityLambda(fragment, username, context)
                    )
                } else {
                    Toast.makeText(context, "Batas maksimum username 15 karakter!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // no-op
            }
        }
    }
}
