/*
 * Carries a credential, two Int ids and a mutable ListAnswerForm list that is empty by default.
 */
package com.selrizo.lorneto.core.data.form

data class SurveyForm (
    val primary_credential: BaseForm = BaseForm(),
    val order_id:Int = 0,
    val id_driver:Int = 0,
    val answer_list:MutableList<ListAnswerForm> = mutableListOf()
)
