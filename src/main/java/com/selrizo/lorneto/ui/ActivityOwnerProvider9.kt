/*
 * Supplies a Koin ViewModelOwner on demand, using the wrapped activity as both ViewModel store and
 * saved-state registry.
 */
package com.selrizo.lorneto.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProvider9(private val activity: ComponentActivity): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
