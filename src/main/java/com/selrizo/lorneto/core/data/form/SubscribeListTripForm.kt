/*
 * Data holder bundling a BaseForm credential with two integer ids, each zero by default.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribeListTripForm(
    val primary_credential : BaseForm = BaseForm(),
    val id_user: Int = 0,
    val id_langganan: Int = 0,
)
