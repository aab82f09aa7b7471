package com.selrizo.profile.fragments.profileedit

import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.Widgets

/** Runnable: hides the progress dialog, flags the edit and navigates back */
class NavigateBackRunnable(
    private val fragment: ProfileEditFragment
) : Runnable {

    override fun run() {
        Widgets.hideProgressDialog()
        // The flag is set on the previous entry before popping, so that screen can read
        // "editProfile" on return.
        fragment
            .findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("editProfile", true)
        fragment.findNavController().popBackStack()
    }
}
