/*
 * Carries only a BaseForm and id_merchant, which defaults to zero when omitted.
 */
package com.selrizo.lorneto.core.data.form

data class InfoRestoForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_merchant: Int = 0
)
