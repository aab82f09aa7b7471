/*
 * Wraps the fragment as a Koin ViewModelOwner, serving as both store and saved-state registry.
 */
package com.selrizo.eatline_resto.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class DataStoreOwnerProvider(private val fragment: Fragment) {
    operator fun invoke() =
        ViewModelOwner.from(fragment, fragment)
}
