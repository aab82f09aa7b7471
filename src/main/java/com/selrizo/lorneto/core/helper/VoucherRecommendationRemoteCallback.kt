/*
 * On a remote callback, requests a voucher recommendation with the received string and discards
 * the answer; failure callbacks are ignored.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class VoucherRecommendationRemoteCallback(private val helper: ApiHelper, private val activity: Activity) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) = helper.getVoucherRecommendation(activity, t, EmptyRecommendationCallback)

    override fun failed_callback(id: Int, t: String) {
    }
}
