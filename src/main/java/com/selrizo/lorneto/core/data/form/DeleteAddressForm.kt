/*
 * Pairs a BaseForm credential with two ids that default to -1 rather than zero.
 */
package com.selrizo.lorneto.core.data.form

data class DeleteAddressForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user:Int = -1,
    val id_address:Int=-1

)
