/*
 * Wraps a list of DataSurveyItem, defaulting to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataQuestionList(
    val list_pertanyaan: List<DataSurveyItem> = arrayListOf()
)
