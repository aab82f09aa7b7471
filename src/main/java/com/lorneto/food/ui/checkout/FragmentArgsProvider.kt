package com.lorneto.food.ui.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments for navArgs(), failing when they are missing.
 */
internal class FragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Missing arguments fail fast with IllegalStateException rather than yielding an empty Bundle.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
