/*
 * Pairs a credential and a String id_user, defaulting to "0", with a mutable answer list.
 */
package com.selrizo.lorneto.core.data.form

data class SurveyInstallSubmitForm (
    val primary_credential: BaseForm = BaseForm(),
    val id_user:String = "0",
    val answer_list:MutableList<ListAnswerForm> = mutableListOf()
)
