/*
 * Turns the fragment into a Koin ViewModelOwner, acting as both store and saved-state registry.
 */
package com.selrizo.eatline_resto.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class MainOwnerProvider(private val fragment: Fragment) {
    operator fun invoke() =
        ViewModelOwner.from(fragment, fragment)
}
