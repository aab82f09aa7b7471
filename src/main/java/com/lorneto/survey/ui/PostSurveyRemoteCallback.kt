/*
 * Lets handleApiCallback retry a survey post by calling postSurvey again with the same order,
 * driver and forms, using t as the token. On failure it leaves the screen through onBack.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.form.ListAnswerForm
import com.selrizo.lorneto.core.utils.RemoteCallback

class PostSurveyRemoteCallback(
    private val fragment: SurveyFragment,
    private val activity: Activity,
    private val orderId: Int,
    private val driverId: Int,
    private val forms: List<ListAnswerForm>
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.postSurvey(activity, orderId, driverId, forms, t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
