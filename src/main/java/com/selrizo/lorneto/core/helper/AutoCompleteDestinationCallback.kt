/*
 * Wraps a handler so it can be passed where a nullable AutoCompleteResponse and an Int code are
 * expected, calling the handler only when the response is not null.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse

/**
 * Function: AutoComplete Destination Result Callback
 *
 * **/
class AutoCompleteDestinationCallback(
    private val callback: (response: AutoCompleteResponse, code: Int) -> Unit
) : (AutoCompleteResponse?, Int) -> Unit {

    override fun invoke(response: AutoCompleteResponse?, code: Int) {
        handleResponse(response, code)
    }

    private fun handleResponse(response: AutoCompleteResponse?, code: Int) {
        // A null response is dropped silently, and its code with it.
        response?.let {
            callback(it, code)
        }
    }
}
