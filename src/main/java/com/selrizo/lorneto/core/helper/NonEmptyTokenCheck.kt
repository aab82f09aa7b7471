/*
 * Turns a Boolean callback into a String consumer reporting whether each token is non-empty.
 */
package com.selrizo.lorneto.core.helper

class NonEmptyTokenCheck(private val callback: (Boolean) -> Unit) : (String) -> Unit {
    override fun invoke(token: String) {
        callback.invoke(token.isNotEmpty())
    }
}
