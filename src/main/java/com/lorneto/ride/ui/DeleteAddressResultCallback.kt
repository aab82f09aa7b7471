/*
 * Turns a deletion response and result code into UI feedback. The success lambda runs when the
 * code equals RC().SUCCESS. Otherwise a non-null response's message appears in a snackbar, and a
 * null response shows nothing.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class DeleteAddressResultCallback(
    private val onSuccess: () -> Unit,
    private val activity: Activity
) : Function2<BaseResponseV2?, Int, Unit> {
    override fun invoke(v: BaseResponseV2?, i: Int) {
        if (i == RC().SUCCESS)
            onSuccess.invoke()
        else if (v != null) UIExtensions.showSnackBar(activity, v.message)
    }
}
