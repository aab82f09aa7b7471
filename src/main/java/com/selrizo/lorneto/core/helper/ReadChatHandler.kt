/*
 * Acts as a two-argument function over a BaseResponseV2 and a result code. The success code calls
 * onSuccess without reading the response, so it runs even when the response is null.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class ReadChatHandler(
    private val onSuccess: () -> Unit,
    private val activity: Activity
) : Function2<BaseResponseV2?, Int, Unit> {
    
    override fun invoke(response: BaseResponseV2?, code: Int) {
        when (code) {
            RC().SUCCESS -> {
                onSuccess()
            }
            else -> response?.let { 
                UIExtensions.showToast(activity, it.message) 
            }
        }
    }
}
