/*
 * Passes the data field of a successful check-user response to callback, and otherwise shows the
 * response's rd text as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.utils.RC

class CheckUserScCallback(
    private val callback: (Any?) -> Unit,
    private val activity: Activity
) : (CheckUserScResponse?, Int) -> Unit {
    override fun invoke(response: CheckUserScResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            // callback gets data as it is, including null, but a null response skips the call
            // entirely.
            response?.let { callback.invoke(it.data) }
        } else {
            response?.let { it.rd?.let { it1 -> with(UIExtensions) { activity.showToast(it1) } } }
        }
    }
}
