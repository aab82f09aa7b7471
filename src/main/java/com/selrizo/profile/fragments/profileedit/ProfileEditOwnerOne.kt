/*
 * Produces a Koin ViewModelOwner that uses the fragment as both its view model store owner and its
 * saved-state registry owner.
 */
package com.selrizo.profile.fragments.profileedit

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ProfileEditOwnerOne(val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
