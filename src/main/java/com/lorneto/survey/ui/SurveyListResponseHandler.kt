/*
 * Handles the survey question response. On success it converts the questions with toSurveyItems,
 * appends them to surveyItems rather than replacing its contents, and passes them to the adapter
 * unnumbered. On any other code it shows the response's rd in a snackbar. A null response does
 * nothing in either case.
 */
package com.lorneto.survey.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataSurveyItem
import com.selrizo.lorneto.core.data.response.lorneto.SurveyInstallListResponse
import com.selrizo.lorneto.utils.RC

class SurveyListResponseHandler(private val fragment: SurveyInstallFragment, private val activity : Activity) :
    (SurveyInstallListResponse?, Int) -> Unit {
    override fun invoke(response: SurveyInstallListResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            response?.let { data ->
                val items: MutableList<DataSurveyItem> = ArrayList()
                items.addAll(fragment.toSurveyItems(data.data))
                fragment.surveyItems.addAll(items)
                fragment.questionAdapter.setIsNumber(false)
                fragment.questionAdapter.setData(items)
            }
        } else {
            response?.let { data ->
                UIExtensions.showSnackBar(
                    activity,
                    data.rd
                )
            }
        }
    }
}
