/*
 * Groups a BaseForm credential with phone_user and type strings, each defaulting to empty.
 */
package com.selrizo.lorneto.core.data.form.jogjakita

import com.selrizo.lorneto.core.data.form.BaseForm

data class ValidasiUserJkForm(
    val primary_credential: BaseForm = BaseForm(),
    val phone_user: String = "",
    val type: String = ""
)
