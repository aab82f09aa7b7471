/*
 * Zero-argument callback that navigates the home fragment's nav controller to the general balance
 * screen by deep link URI rather than by an action id.
 */
package com.selrizo.lorneto.ui.home

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink

// Opens the general balance screen through its deep link
class SaldoDeeplinkNavigator(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateSafeByDeeplink(
            NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/saldo/general".toUri())
                .build(),
        )
    }
}
