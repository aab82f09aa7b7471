/*
 * Link handler for the mission info text. It ignores the clicked text and always navigates the
 * fragment to the saldo deep link through its NavController.
 */
package com.selrizo.profile.fragments

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

class SaldoNavigator(
    private val fragment: ProfileFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment
            .findNavController()
            .navigate(
                NavDeepLinkRequest
                    .Builder
                    .fromUri(Uri.parse("android-app://com.selrizo.lorneto/saldo/general"))
                    .build()
            )
    }


}
