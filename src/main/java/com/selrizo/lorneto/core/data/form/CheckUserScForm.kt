/*
 * Groups a nested BaseForm with a phone and a user id, both held as strings.
 */
package com.selrizo.lorneto.core.data.form

data class CheckUserScForm(
    val primary_credential: BaseForm = BaseForm(),
    val phone_user: String = "",
    val user_id: String = ""
)
