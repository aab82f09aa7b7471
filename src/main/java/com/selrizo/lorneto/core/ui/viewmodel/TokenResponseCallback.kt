/*
 * Wraps a lambda that takes a TokenResponse in a private class that forwards each call to it
 * unchanged.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import com.selrizo.lorneto.core.data.response.TokenResponse

private class TokenResponseCallback(
    private val callback: (TokenResponse) -> Unit,
) : (TokenResponse) -> Unit {
    override fun invoke(it: TokenResponse) {
        callback(it)
    }
}
