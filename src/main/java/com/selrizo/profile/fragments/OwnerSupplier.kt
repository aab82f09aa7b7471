/*
 * Builds a Koin ViewModel owner that uses the fragment both as the ViewModel store owner and as
 * the saved-state registry owner.
 */
package com.selrizo.profile.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class OwnerSupplier(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
