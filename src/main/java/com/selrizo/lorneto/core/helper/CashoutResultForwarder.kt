/*
 * Turns a CashoutResponse and its result code into a call to the wrapped callback, with true for
 * the success code and false for any other code.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import com.selrizo.lorneto.utils.RC

internal class CashoutResultForwarder(private val callback: (Boolean, CashoutResponse) -> Unit) : Function2<CashoutResponse?, Int, Unit> {
    override fun invoke(response: CashoutResponse?, code: Int) {
        // A null response is dropped whatever the code, so the callback never receives null.
        if (response != null) {
            if (code == RC().SUCCESS) {
                callback(true, response)
            } else {
                callback(false, response)
            }
        }
    }
}
