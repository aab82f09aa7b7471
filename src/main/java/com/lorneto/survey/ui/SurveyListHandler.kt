/*
 * Handles the survey listing. On RC's success code it appends the mapped questions to the
 * fragment's answers, sets numbering from useNumber and gives the adapter the same list; otherwise
 * it shows a snackbar. A null response is ignored.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.lorneto.DataSurveyItem
import com.selrizo.lorneto.core.data.response.lorneto.SurveyListingResponse
import com.selrizo.lorneto.utils.RC

class SurveyListHandler(
    private val fragment: SurveyFragment,
    private val activity: Activity
) : ((SurveyListingResponse?, Int) -> Unit) {
    override fun invoke(response: SurveyListingResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                val listTemp: MutableList<DataSurveyItem> = mutableListOf()
                listTemp.addAll(fragment.mapQuestions(it.data))
                // answers gets one entry per question in adapter order, which onClickOption relies
                // on when it writes answers[pos].
                fragment.answers.addAll(listTemp)

                fragment.questionAdapter.setIsNumber(fragment.navArgs.useNumber)
                fragment.questionAdapter.setData(listTemp)
            }
        } else {
            response?.let {
                activity.showSnackBar(it.message)
            }
        }
    }
}
