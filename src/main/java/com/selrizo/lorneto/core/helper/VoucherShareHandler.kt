/*
 * Passes a VoucherShareResponse's data to callback when statusCode equals RC().SUCCESS, or shows
 * its rd as a toast otherwise.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareData
import com.selrizo.lorneto.utils.RC

class VoucherShareHandler(private val callback: (VoucherShareData?) -> Unit, private val activity: Activity) : (VoucherShareResponse?, Int) -> Unit {

    override operator fun invoke(response: VoucherShareResponse?, statusCode: Int) {
        if(statusCode == RC().SUCCESS){
            response?.let {
                // callback takes VoucherShareData?, so it can still receive null data even though
                // a null response is skipped.
                callback(it.data)
            }
        }else{
            // With a null response on failure, no toast is shown and nothing else happens.
            response?.let {
                UIExtensions.showToast(activity, it.rd)
            }
        }
    }

}
