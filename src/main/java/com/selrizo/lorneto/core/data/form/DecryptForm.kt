/*
 * Pairs a BaseForm credential with a token string, both defaulted.
 */
package com.selrizo.lorneto.core.data.form

data class DecryptForm(
    val primary_credential: BaseForm = BaseForm(),
    val token: String = ""
)
