/*
 * Turns a delete-address result into a UI response. The success code runs the caller's onSuccess,
 * and any other code shows the server message as a toast.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class DeleteAddressResultHandler(
    val onSuccess: () -> Unit,
    private val activity: BaseActivity
) : (BaseResponseV2?, Int) -> Unit
{
    override fun invoke(vBaseResponse: BaseResponseV2?, responseCode: Int)
    {
        handleDeleteResult(vBaseResponse, responseCode)
    }

    private fun handleDeleteResult(vBaseResponse: BaseResponseV2?, responseCode: Int)
    {
        if (responseCode == RC().SUCCESS)
        {
            onSuccess()
        }
        else
        {
            // If the code is a failure and the body is null, nothing is shown, so the failure
            // stays silent.
            vBaseResponse?.let { response ->
                UIExtensions.showToast(activity, response.message)
            }
        }
    }
}
