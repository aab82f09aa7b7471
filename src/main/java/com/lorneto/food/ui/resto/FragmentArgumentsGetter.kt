/*
 * Supplies a fragment's arguments Bundle as a function, failing fast when none were set.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
