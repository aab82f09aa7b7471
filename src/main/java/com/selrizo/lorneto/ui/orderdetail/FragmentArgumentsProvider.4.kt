package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Reads the arguments on each call and throws IllegalStateException if the fragment has none.
 */
class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
