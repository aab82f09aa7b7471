/*
 * Lets handleApiCallback retry the survey fetch: do_callback re-runs observeSurvey with t as the
 * token, and failed_callback calls onBack.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class SurveyRemoteCallback(
    private val fragment: SurveyFragment,
    private val activity: Activity
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.observeSurvey(activity, t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
