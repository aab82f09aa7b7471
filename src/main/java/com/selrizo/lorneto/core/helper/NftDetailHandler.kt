/*
 * Turns a (NftResponseV2?, Int) result into a call of callback with the response on success, or a
 * toast of its rd otherwise.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.utils.RC

class NftDetailHandler(private val callback: (NftResponseV2) -> Unit, private val activity: Activity) :
    (NftResponseV2?, Int) -> Unit {

    override operator fun invoke(response: NftResponseV2?, statusCode: Int) {
        // Any status other than RC().SUCCESS takes the toast branch; a null response does nothing
        // on either branch, so callback never gets null.
        if(statusCode == RC().SUCCESS){
            response?.let {
                callback(it)
            }
        }else{
            response?.let {
                UIExtensions.showToast(activity, it.rd)
            }
        }
    }

}
