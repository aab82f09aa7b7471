/*
 * Handles a voucher recommendation reply. Every reply is logged with its code. A successful
 * non-null result goes to the supplied function, and a failed one shows its rd field as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC

class VoucherRecommendationHandler(private val helper: ApiHelper, private val function: (VoucherRecommendationResponse) -> Unit, private val activity: Activity) : (VoucherRecommendationResponse?, Int) -> Unit {
    override fun invoke(result: VoucherRecommendationResponse?, code: Int) = handleRecommendationResult(result, code)

    fun handleRecommendationResult(result: VoucherRecommendationResponse?, code: Int) {
        helper.logError("Response ${result.toJson()} || Code $code")
        if (code == RC().SUCCESS) {
            // A success with a null result is only logged.
            result?.let(function)
        } else {
            result?.let { with(UIExtensions) { activity.showToast(it.rd) } }
        }
    }
}
