/*
 * After a short pause, starts RabbitService for the user's phone when both the interests and the
 * phone are non-empty, then saves the selected interests with the current access token.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.service.RabbitService
import kotlinx.coroutines.delay

suspend fun startInterestServiceCoroutine(interStr:String,interestActivity: InterestActivity) {
    "serviceStartInterest: $interStr"
    delay(300)

    if (interStr.isNotEmpty() && interestActivity.apiHelper.dataUser.phone.isNotEmpty()) {
        val rs = RabbitService()
        rs.startService(
            interestActivity,
            interestActivity,
            interestActivity.apiHelper.dataUser.phone,
            ""
        )
    }
    // This runs whether or not the service started.
    interestActivity.saveSelectedInterests(interestActivity.apiHelper.accessToken)

}
