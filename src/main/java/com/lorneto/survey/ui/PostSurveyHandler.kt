/*
 * Handles the result of posting survey answers. On RC's success code it leaves the screen through
 * the fragment's onBack; otherwise it shows the response message in a snackbar. A null response
 * does nothing in either case.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class PostSurveyHandler(
    private val fragment: SurveyFragment,
    private val activity: Activity
) : ((BaseResponseV2?, Int) -> Unit) {
    override fun invoke(response: BaseResponseV2?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                fragment.onBack()
            }
        } else {
            response?.let {
                activity.showSnackBar(it.message)
            }
        }
    }
}
