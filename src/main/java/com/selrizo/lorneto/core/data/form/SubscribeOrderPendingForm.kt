/*
 * Data holder pairing a BaseForm credential with one user id, zero by default.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribeOrderPendingForm(
	val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = 0
)
