/*
 * Retry-payment form data; every field has a default, so it can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.form

data class CreateRetryPayment(
    val primary_credential: BaseForm = BaseForm(),
    val order_id: Int = 0,
    val id_user: Int = 0,
)
