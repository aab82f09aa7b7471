/*
 * Passes each URL string unchanged to the wrapped function.
 */
package com.selrizo.lorneto.core.helper

class UrlForwardAction(private val function: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(url: String) {
        function(url)
    }
}
