/*
 * Continue-button handler that validates the paylater form, then either updates the profile
 * directly or first collects a phone number.
 */
package com.lorneto.ride.ui

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.User

class ContinueClickAction(
    private val user: User,
    private val fragment: RidePaylaterFormFragment,
    private val activity: Activity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A non-blank stored phone skips phone entry; an empty or whitespace-only phone goes to
        // phone submission.
        if (!user.phone.isBlank()) {
            fragment.validateForm(activity, ProfileUpdateAction(activity, fragment))
        } else {
            fragment.validateForm(activity, PhoneSubmitAction(fragment, activity))
        }
    }
}
