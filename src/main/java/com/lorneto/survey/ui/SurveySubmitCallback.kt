/*
 * Retries or abandons the survey submission: a token callback resubmits the same answers with the
 * given string as token, and a failure navigates up from the survey screen.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.form.ListAnswerForm
import com.selrizo.lorneto.core.utils.RemoteCallback

class SurveySubmitCallback(private val fragment: SurveyInstallFragment, private val activity: Activity, private val answers: MutableList<ListAnswerForm>) :
    RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.submitSurvey(activity, answers, t)
    }
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
