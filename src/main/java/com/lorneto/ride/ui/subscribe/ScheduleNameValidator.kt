/*
 * Text-change handler for the schedule-name input that controls the confirm button. Non-blank
 * input enables the button and attaches a confirm action built from the same dialog, fragment,
 * field and navigation arguments. Blank or whitespace-only input disables the button and removes
 * its click listener. When the button is null, both branches do nothing.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

class ScheduleNameValidator(
    private val button: MaterialButton?,
    private val activity: Activity,
    private val dialog: BottomSheetDialog,
    private val fragment: RideLandingFragment,
    private val text: TextInputEditText?,
    private val firstNavArg: String,
    private val secondNavArg: String,
    private val thirdNavArg: String
) : (String) -> Unit {
    override fun invoke(inputText: String) {
        if (inputText.isNotBlank()) {
            button?.let {
                UIExtensions.enable(it)
            }
            // A new confirm action is built and attached on every non-blank text change.
            button?.let { safeButton ->
                safeButton.setOnSafeClickListener(
                    ScheduleNameConfirmAction(
                        activity = activity,
                        dialog = dialog,
                        fragment = fragment,
                        text = text,
                        firstNavArg = firstNavArg,
                        secondNavArg = secondNavArg,
                        thirdNavArg = thirdNavArg
                    )
                )
            }
        } else {
            button?.let {
                UIExtensions.disable(it)
            }
            // The button is both disabled and stripped of its listener, so a blank name cannot
            // reach the confirm action.
            button?.setOnClickListener(null)
        }
    }
}
