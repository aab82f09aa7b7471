/*
 * Callback that takes an interest request's response and result code. On success it logs a
 * "user_apply_setting" analytics event built from the device info map, tagged with the interest
 * picker page and status, and shows a confirmation snackbar; on any other code it shows an error
 * snackbar.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.RC

class ResponseHandler(private val activity: InterestActivity) : (InterestResponse?, Int) -> Unit {
    override fun invoke(response: InterestResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            FirebaseHelper. sendLogEventMap(activity, activity.apiHelper, "user_apply_setting", Device.getDeviceInfoMap(activity).also {
                it["page"] = "interest_picker"
                it["status"] = "recommendation_interest_sent"
            })
            UIExtensions.showSnackBar(activity, "Request kategorimu sudah di terima")

        } else {
            // A null response or null rd falls back to the generic retry message.
            UIExtensions.showSnackBar(activity,response?.rd ?: "Terjadi kesalahan, silakan coba lagi")
        }
    }
}
