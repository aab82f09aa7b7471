/*
 * Turns an availability result into the fragment's flag, warning by toast when unavailable.
 */
package com.selrizo.profile.fragments.profileedit

import android.content.Context
import android.widget.Toast

class UsernameAvailabilityLambda(
    private val fragment: ProfileEditFragment,
    private val username: String,
    private val context: Context
) : Function1<Boolean, Unit> {

    override fun invoke(isAvailable: Boolean) {
        // The user's own username stays valid, e.g. unchanged "ani" with isAvailable false still
        // gives true.
        fragment.isUsernameAvailable = isAvailable || (username == fragment.user.username)
        if (!fragment.isUsernameAvailable) {
            Toast.makeText(context, "Username tidak tersedia!", Toast.LENGTH_SHORT).show()
        }
        val available = fragment.isUsernameAvailable
        val msg = "avail: $available"
        msg
    }
}
