/*
 * Reacts to the result of posting interests: success logs a user_apply_setting event with device
 * info, then opens MainActivity and closes this screen; the forbidden code navigates the same way
 * without logging; any other code shows the response's rd message when a response exists.
 */
package com.selrizo.lorneto.ui.auth

import android.content.Intent
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.RC

class PostInterestResultHandler(private val interestActivity: InterestActivity):(InterestResponse?, Int) -> Unit{
    override fun invoke(data: InterestResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            val log = interestActivity.apiHelper
            // The device info map is tagged with page and status before it is sent.
            val deviceInfo = Device.getDeviceInfoMap(interestActivity).apply {
                put("page", "interest_picker")
                put("status", "interests_saved")
            }
            FirebaseHelper.sendLogEventMap(interestActivity, log, "user_apply_setting", deviceInfo)
            interestActivity.startActivity(Intent(interestActivity,MainActivity::class.java))
            interestActivity.finish()
        }else if(code == RC().FORBIDDEN){
            interestActivity.startActivity(Intent(interestActivity,MainActivity::class.java))
            interestActivity.finish()
        } else if (data != null) {
            // A null response with a failing code gives no feedback.
            UIExtensions.showSnackBar(interestActivity, data.rd)
        }
    }
}
