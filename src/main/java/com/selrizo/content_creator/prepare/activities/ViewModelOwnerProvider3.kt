/*
 * Function object yielding a Koin ViewModelOwner that uses the activity as both store owner and
 * saved-state owner.
 */
package com.selrizo.content_creator.prepare.activities

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider3(private val activity: ComponentActivity): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
