/*
 * Supplies the fragment's arguments Bundle on demand as a no-argument function, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
