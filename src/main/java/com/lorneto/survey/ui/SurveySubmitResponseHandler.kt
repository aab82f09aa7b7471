/*
 * Handles the submission response: a success code with a non-null response leaves the screen
 * through onBack, any other code shows the response's rd in a snackbar, and a null response does
 * nothing.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC

class SurveySubmitResponseHandler(private val fragment: SurveyInstallFragment, private val activity : Activity) :
    (BaseResponse?, Int) -> Unit {
    override fun invoke(response: BaseResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            response?.let {
                fragment.onBack()
            }
        } else {
            response?.let {
                UIExtensions.showSnackBar(
                    activity,
                    it.rd
                )
            }
        }
    }
}
