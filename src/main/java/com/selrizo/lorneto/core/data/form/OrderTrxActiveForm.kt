/*
 * Pairs a BaseForm credential with id_user, which defaults to -1 when not given.
 */
package com.selrizo.lorneto.core.data.form

data class OrderTrxActiveForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = -1,
)
