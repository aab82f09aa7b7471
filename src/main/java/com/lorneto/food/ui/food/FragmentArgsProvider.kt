/*
 * Returns the fragment's arguments Bundle, failing fast with an IllegalStateException that names
 * the fragment when no arguments were set.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments

        checkNotNull(arguments) {
            "Fragment $fragment has null arguments"
        }

        return arguments
    }
}
