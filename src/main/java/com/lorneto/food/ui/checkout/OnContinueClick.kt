/*
 * Click handler that hands validateForm an action chosen by whether the user already has a phone.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.User

class OnContinueClick(
    private val user: User,
    private val fragment: FoodPaylaterFormFragment,
    private val activity: Activity
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // An empty or whitespace-only phone selects PhoneValidationAction, which takes the number
        // from edtPhone.
        if (user.phone.isNotBlank()) {
            fragment.validateForm(activity, UpdateProfileAction(activity, fragment))
        } else {
            fragment.validateForm(activity, PhoneValidationAction(fragment, activity))
        }
    }
}
