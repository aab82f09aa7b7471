/*
 * Supplies a fragment's arguments bundle and throws IllegalStateException when no arguments are
 * set.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsLookup(
    private val fragment: Fragment
): () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
