/*
 * Wraps a lambda that takes a BaseResponse in a private class that forwards each call to it
 * unchanged.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import com.selrizo.lorneto.core.data.response.BaseResponse

private class BaseResponseCallback(
    private val callback: (BaseResponse) -> Unit,
) : (BaseResponse) -> Unit {
    override fun invoke(it: BaseResponse) {
        callback(it)
    }

}
