/*
 * Clears the "location" flag in the current navigation back stack entry's saved state. It can be
 * launched as a suspend coroutine block whose scope argument is ignored.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope

class ResetLocationFlagCoroutine(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        run()
    }

    fun run() {
        val nav = fragment.findNavController()
        val handle = nav.currentBackStackEntry?.savedStateHandle
        // With no current back stack entry the handle is null and nothing is written.
        handle?.set("location", false)
    }
}
