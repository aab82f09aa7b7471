/*
 * Passes the response's data to the callback only when the code is success and the body is
 * non-null. Any other result is dropped, and the callback is never called.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.response.lorneto.VarianEditResponse
import com.selrizo.lorneto.utils.RC

internal class VarianDetailResultHandler(
    private val callback: (Any?) -> Unit,
) : (VarianEditResponse?, Int) -> Unit {
    override fun invoke(
        response: VarianEditResponse?,
        code: Int,
    ) {
        if (code == RC().SUCCESS && response != null) {
            callback.invoke(response.data)
        }
    }
}
