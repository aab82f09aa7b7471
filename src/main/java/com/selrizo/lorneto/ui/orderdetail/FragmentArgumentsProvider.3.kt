package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException on missing arguments rather than handing out an empty Bundle.
     */
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment ${fragment} has null arguments"
    }
}
