/*
 * Handles a BaseResponseV2 result by logging which branch ran and then calling the callback. The
 * callback runs on success and failure alike, and the response itself is never read.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

internal class NotifyUserResultHandler(private val apiHelper: ApiHelper,
    private val callback: Function0<Unit>) : Function2<BaseResponseV2?, Int, Unit> {
    override fun invoke(response: BaseResponseV2?, code: Int) {
        // Only the logged text differs between the two branches.
        if (code == RC().SUCCESS) {
            apiHelper.logError("CALLBACK KK1")
            callback();
        } else {
            apiHelper.logError("CALLBACK KK2")
            callback();
        }
    }
}
