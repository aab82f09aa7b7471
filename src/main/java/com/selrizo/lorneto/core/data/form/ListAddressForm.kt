/*
 * Pairs BaseForm credentials with id_user, which defaults to -1 rather than 0.
 */
package com.selrizo.lorneto.core.data.form

data class ListAddressForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = -1
)
