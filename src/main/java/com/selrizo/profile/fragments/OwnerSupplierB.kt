/*
 * Wraps the fragment as both store owner and state registry owner for Koin ViewModel lookups.
 */
package com.selrizo.profile.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class OwnerSupplierB(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
