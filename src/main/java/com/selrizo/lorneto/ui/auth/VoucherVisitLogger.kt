/*
 * Logs a voucher visit result through logError, writing the response data as JSON only when the
 * code is the success code and the response is non-null. Every other case is dropped silently.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.VoucherVisitResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC

class VoucherVisitLogger(
    private val activity: AuthActivity
) : (VoucherVisitResponse?, Int) -> Unit {
    override fun invoke(response: VoucherVisitResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let { logError(activity, "Voucher visit " + toJson(it.data)) }
        }
    }
}
