/*
 * Turns a delete-address response and its result code into either the success callback or a
 * snackbar showing the response message.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class DeleteAddressResultHandler(private val onSuccess: () -> Unit, private val activity: Activity) : Function2<BaseResponseV2?, Int, Unit> {
    override fun invoke(p1: BaseResponseV2?, p2: Int) {
        onDeleteResult(p1, p2)
    }

    fun onDeleteResult(v: BaseResponseV2?, code: Int) {
        // Any code other than the success code counts as failure, and a null response then shows
        // nothing.
        if (code == RC().SUCCESS) {
            onSuccess()
        } else v?.let { UIExtensions.showSnackBar(activity, it.message) }
    }
}
