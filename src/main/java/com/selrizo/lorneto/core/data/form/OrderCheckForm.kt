/*
 * Pairs a BaseForm credential with an email string, and both have defaults.
 */
package com.selrizo.lorneto.core.data.form

data class OrderCheckForm(
    val primary_credential: BaseForm = BaseForm(),
    val email: String = "",
)
