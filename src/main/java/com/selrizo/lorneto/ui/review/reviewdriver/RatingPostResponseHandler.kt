/*
 * Handles the reply to a driver rating post by branching on the response code. Success logs an
 * analytics event, then either returns home or, in silent order mode, deep-links to the survey
 * screen and removes the review screen from the back stack. CREATED reopens the PIN retry dialog
 * with the same comment, order, driver, rating and tip. ACCEPTED shows a blocked dialog,
 * NON_AUTHORITATIVE shows an insufficient balance dialog with the current balance, and any other
 * code shows the server message.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.RateDriverResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport

class RatingPostResponseHandler(private val fragment: ReviewDriverFragment, private val activity: BaseActivity,
                                 private val orderId: String, private val driverId: String,
                                 private val comment: String, private val rating: Int, private val tip: String) : ((RateDriverResponse?, Int)->Unit) {
    override fun invoke(body: RateDriverResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            // The event is logged before the body is checked, so it is sent even when the success
            // body is null.
            FirebaseHelper.sendLogEventMap(fragment.binding.root.context, fragment.apiHelper, "user_apply_setting", Device.getDeviceInfoMap(fragment.binding.root.context).apply{
                put("page", fragment.pageName)
                put("status", "review_sent")
            })
            body?.run {
                // A survey_status of 1 skips the survey and goes straight home, whatever the order
                // mode.
                if(body.data.survey_status == 1){
                    fragment.navigateBackToHome()
                }else {
                    if (fragment.orderMode == OrderMode.SILENT_MODE.value) {
                        // The title stays empty for service ids other than RIDE and CAR, so the
                        // deep link then carries an empty title parameter.
                        var title = ""
                        when(fragment.serviceId){
                            Transport.RIDE.value->{
                                title = activity.resources.getString(R.string.label_title_survey_ride)
                            }
                            Transport.CAR.value ->{
                                title = activity.resources.getString(R.string.label_title_survey_car)
                            }
                        }

                        // Popping up to and including reviewDriverFragment means Back from the
                        // survey does not return to the review screen.
                        val options = NavOptions.Builder()
                            .setPopUpTo(R.id.reviewDriverFragment, true)
                            .build()
                        val uri =
                            "android-app://com.selrizo.lorneto/surveyFragment/$orderId?title=$title&driverid=$driverId&useNumber=false"
                                .toUri()
                        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        fragment.findNavController().navigate(request,options)
                    } else {
                        fragment.navigateBackToHome()
                    }
                }
            }

        }else if (code == RC().CREATED) {

            body?.run {
                // The original post's values are handed back so a retry can resend the same
                // rating, and a null body shows no dialog.
                fragment.showRetryPinDialog(activity, comment, orderId, driverId, rating, tip,body.rd)
            }

        }else if(code == RC().ACCEPTED){

            body?.run {
                fragment.showBlockedDialog(activity,body.rd)
            }

        }else if(code == RC().NON_AUTHORITATIVE){

            // Unlike the other non-success branches, this one shows its dialog even when the body
            // is null.
            fragment.showInsufficientBalanceDialog(
                activity,
                fragment.speedcashBalance.toString()
            )

        }else{
            body?.run {
                UIExtensions.showSnackBar(activity, body.rd)
            }
        }
    }

}
