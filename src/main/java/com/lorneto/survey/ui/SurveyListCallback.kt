/*
 * Retries or abandons the survey question request: a token callback reloads the survey with the
 * given string as token, and a failure navigates up.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class SurveyListCallback(private val fragment: SurveyInstallFragment, private val activity : Activity) :
    RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.loadSurvey(activity, t)
    }
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
