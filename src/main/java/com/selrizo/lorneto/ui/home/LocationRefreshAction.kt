/*
 * Zero-argument callback that calls the fragment's startCountdown with 5 each time it is invoked.
 */
package com.selrizo.lorneto.ui.home

class LocationRefreshAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startCountdown(5)
    }
}
