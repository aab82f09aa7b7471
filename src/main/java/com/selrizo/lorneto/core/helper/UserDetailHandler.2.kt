package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.runBlocking

class UserDetailHandler(
    private val apiHelper: ApiHelper,
    private val callback: (Any?) -> Unit,
    private val activity: Activity
) {
    /**
     * A null response does nothing for either code. runBlocking holds the calling thread until
     * saveUserDetail returns. Other codes toast the response's rd.
     */
    fun handleResponse(response: UserResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                runBlocking {
                    saveUserDetail(apiHelper, it, callback, activity)
                }
            }
        } else {
            response?.let {
                UIExtensions.showToast(activity, it.rd)
            }
        }
    }
}
