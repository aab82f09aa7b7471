/*
 * Same shape as InfoOrderCourierForm, but the user field is named id_user.
 */
package com.selrizo.lorneto.core.data.form

data class InfoOrderForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = 0,
    val order_id: Int = 0
)
