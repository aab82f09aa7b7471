/*
 * Adapts a (response, code) result into either a success callback with the response or a toast of
 * the response's message.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.utils.RC

class CheckInfoOrderCallback(
    private val callback: (InfoOrderMultirestoResponse) -> Unit,
    private val activity: Activity
) : (InfoOrderMultirestoResponse?, Int) -> Unit {
    override fun invoke(response: InfoOrderMultirestoResponse?, code: Int) {
        // A null response is dropped in both branches, so callback never receives null and no
        // toast appears.
        if (code == RC().SUCCESS) {
            response?.let { callback.invoke(it) }
        } else {
            response?.let {
                with(UIExtensions) {
                    activity.showToast(it.message)
                }
            }
        }
    }
}
