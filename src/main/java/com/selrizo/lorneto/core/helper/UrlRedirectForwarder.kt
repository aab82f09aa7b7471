/*
 * Forwards each received URL as is to the wrapped callback.
 */
package com.selrizo.lorneto.core.helper

class UrlRedirectForwarder(
    private val callback: (data: String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        callback(url)
    }
}
