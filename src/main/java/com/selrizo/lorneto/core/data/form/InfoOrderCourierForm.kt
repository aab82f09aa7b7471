/*
 * Pairs a BaseForm with read-only user_id and order_id, each defaulting to zero.
 */
package com.selrizo.lorneto.core.data.form

data class InfoOrderCourierForm(
    val primary_credential: BaseForm = BaseForm(),
    val user_id: Int = 0,
    val order_id: Int = 0
)
