/*
 * On RC().SUCCESS it clears the user session through helper and then runs callback; otherwise it
 * shows the response's rd as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.runBlocking

class SignOutHandler(private val callback: () -> Unit, private val helper: ApiHelper, private val activity: Activity, private val flag: Boolean) :
    (BaseResponse?, Int) -> Unit {

    override operator fun invoke(response: BaseResponse?, statusCode: Int) {
        // Success does not need a response: even with a null response the session is cleared and
        // callback runs.
        if(statusCode == RC().SUCCESS){
            // runBlocking blocks the calling thread until clearUserSession returns, so callback
            // only runs after the session is cleared.
            runBlocking {
                helper.clearUserSession(activity, flag)
            }
            callback()
        }else{
            response?.let {
                UIExtensions.showToast(activity, it.rd)
            }
        }
    }

}
