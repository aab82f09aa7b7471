package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    /**
     * Throws rather than returning an empty Bundle when the fragment has no arguments.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
