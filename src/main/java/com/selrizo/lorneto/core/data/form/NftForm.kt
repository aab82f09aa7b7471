/*
 * Pairs a user id string, which must be given, with a credential that has a default.
 */
package com.selrizo.lorneto.core.data.form

data class NftForm(
    val user_id: String,
    val primary_credential: BaseForm = BaseForm()
)
