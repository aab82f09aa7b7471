/*
 * Groups a credential with text and Int fields; id_user defaults to the string "0", and the other
 * strings default to empty.
 */
package com.selrizo.lorneto.core.data.form

data class SurveyInstallListForm (
    val primary_credential: BaseForm = BaseForm(),
    val id_user:String = "0",
    val id_survey:Int = 0,
    val uuid:String = "",
    val version_code:Int = 0,
    val version_name:String = "",
    val via:String = ""
)
