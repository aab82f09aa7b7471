/*
 * Supplies a Koin ViewModelOwner in which the fragment acts as both the store owner and the
 * state-registry owner.
 */
package com.selrizo.profile.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * ViewModelOwner Factory
 */
internal class ProfileOwnerFactory3(private val fragment: Fragment) :
    Function0<ViewModelOwner>
{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
