/*
 * Routes a HapusPesananAktifResponse by result code to one of two outcomes. On the success code it
 * hands the response to onSuccess, and on any other code it shows the response message as a toast
 * on the held activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.utils.RC

internal class CancelOrderResultHandler(private val onSuccess: Function1<HapusPesananAktifResponse?, Unit>,
    private val activity: Activity) : Function2<HapusPesananAktifResponse?, Int, Unit> {
    override fun invoke(response: HapusPesananAktifResponse?, code: Int) {
        // Only an exact match with RC().SUCCESS counts as success.
        if (code == RC().SUCCESS) {
            // A null response is dropped silently on both branches, so neither a callback nor a
            // toast happens.
            if (response != null) {
                onSuccess(response)
            }
        } else {
            if (response != null) {
                activity.showToast(response.message)
            }
        }
    }
}
