/*
 * Continues after a boolean check, and a false result does nothing. When the result is true and
 * SCHelper reports the session invalid, it checks the user by phone number and lets
 * ResponseHandler choose the next screen. With a valid session it reloads, runs all services with
 * true, and then launches, in that order.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.helper.SCHelper

class SessionCheckHandler(
    private val activity: Activity,
    private val phoneNumber: String,
    private val fragment: FoodFragment,
    private val item: DataEncryptItem
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            val scHelper = SCHelper()
            if (!scHelper.sessionValid(activity)) {
                SCHelper().checkUserv2(
                    activity, phoneNumber,
                    ResponseHandler(phoneNumber, fragment, item, activity)
                )
            } else {
                SCHelper().reload(activity)
                SCHelper.runAllServices(activity, true)
                SCHelper.launch(activity)
            }
        }
    }
}
